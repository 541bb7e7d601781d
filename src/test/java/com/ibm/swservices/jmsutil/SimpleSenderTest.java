/*
 * Checks that SimpleSender looks up its factory and queue by JNDI name and puts the given text on
 * the queue unchanged, and that an unbound name comes back as TransientException.
 */
package com.ibm.swservices.jmsutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.ibm.swservices.exception.TransientException;

import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.junit.Test;

public class SimpleSenderTest
{
	@Test
	public void sentRequestArrivesOnTheQueue() throws Exception
	{
		ActiveMQConnectionFactory qcf = new ActiveMQConnectionFactory("vm://sender?broker.persistent=false");
		ActiveMQQueue queue = new ActiveMQQueue("SENDER");
		InitialContext host = new InitialContext();
		host.rebind("test/SenderQCF", qcf);
		host.rebind("test/SenderQueue", queue);
		// Opened before sending and held to the end so the non-persistent embedded vm broker stays
		// up after the sender's own connection closes, keeping the queued message until it is
		// received.
		QueueConnection connection = qcf.createQueueConnection();
		try
		{
			connection.start();
			QueueReceiver receiver = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE).createReceiver(queue);
			new SimpleSender("test/SenderQCF", "test/SenderQueue").sendTranformRequest("<request id=\"1\"/>");
			assertEquals("<request id=\"1\"/>", ((TextMessage) receiver.receive(5000)).getText());
		}
		finally
		{
			connection.close();
		}
	}

	@Test
	public void unknownQueueGivesTransientException()
	{
		// "test/NoQueue" is never bound, so a failed lookup must surface wrapped as
		// TransientException.
		assertThrows(TransientException.class,
				() -> new SimpleSender("test/SenderQCF", "test/NoQueue").sendTranformRequest("<request/>"));
	}
}
