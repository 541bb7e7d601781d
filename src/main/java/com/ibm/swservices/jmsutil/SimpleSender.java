/*
 * Sends one text message per call to a JMS queue, looking up both the queue and its connection
 * factory by JNDI name through a new ServiceLocator. Each send opens a connection and a
 * non-transacted, auto-acknowledge session, sends, and closes both in finally, so no JMS state
 * outlives the call. Any failure along the way surfaces as a TransientException.
 */
package com.ibm.swservices.jmsutil;

import com.ibm.swservices.exception.InvalidRequestException;
import com.ibm.swservices.exception.TransientException;
import com.ibm.swservices.locator.ServiceLocator;

import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SimpleSender {

	private Log m_log = LogFactory.getLog(getClass());
	private String m_qcfName;
	private String m_qName;

	public SimpleSender(String qcfName, String qName) {
		m_qcfName = qcfName;
		m_qName = qName;
	}

	public void sendTranformRequest(String request) throws TransientException,
			InvalidRequestException {
		// A fresh locator per call means its cached initial context is also rebuilt on every send.
		ServiceLocator locator = new ServiceLocator();
        
		m_log.info("send "+request);
		QueueConnection connection = null;
		QueueSession session = null;

		try {
            Queue requestQueue = locator.getQueue(m_qName);
            QueueConnectionFactory qcf = locator.getQcf(m_qcfName);
			connection = qcf.createQueueConnection();
			connection.start();
			session = connection.createQueueSession(false,
					Session.AUTO_ACKNOWLEDGE);
			TextMessage outMessage = session.createTextMessage(request);
			QueueSender sender = session.createSender(requestQueue);
			sender.send(outMessage);
		} catch (Exception e) {
            // Any exception, including a failed lookup or a cast failure, is logged and rewrapped
            // with the original kept as cause.
            m_log.error("Exception "+e);
			throw new TransientException("Failed to connect to queue manager", e);
		} finally {
			// Runs on success and failure alike; closing the session also closes the sender
			// created from it.
			tidyResources(connection,session);
		}
	}

	/**
	 * Tidy up connection and session
	 * @param connection
	 * @param session
	 */
	private void tidyResources(QueueConnection connection,
			QueueSession session) {
		// Either handle may still be null when the failure came before it was created; close
		// errors are only printed, so they never replace the send's exception.
		if (session != null) {
			try {
				session.close();
			} catch (JMSException e) {
				System.out.println("session close failed " + e);
			}
		}
        if ( connection != null ) {
			try {
				connection.close();
			} catch (JMSException e) {
				System.out.println("connection close failed " + e);
			}
        }
    }
}
