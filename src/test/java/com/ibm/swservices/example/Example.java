package com.ibm.swservices.example;

import com.ibm.swservices.exception.NoRecordException;
import com.ibm.swservices.jmsutil.SimpleSender;
import com.ibm.swservices.locator.ServiceLocator;
import com.ibm.swservices.xmlutil.XmlUtilities;

import javax.jms.QueueConnection;
import javax.jms.QueueReceiver;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.w3c.dom.Document;

/**
 * The library's one short start. It plays the host, binding an embedded ActiveMQ broker's factory,
 * a queue and a setting into the in-memory naming service, then the caller: it sends the XML given
 * as the first argument, receives it, and prints the node the XPath in the second argument picks.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		InitialContext host = new InitialContext();
		host.rebind("jms/RequestQCF", new ActiveMQConnectionFactory("vm://localhost?broker.persistent=false"));
		host.rebind("jms/RequestQueue", new ActiveMQQueue("REQUEST"));
		host.rebind("config/greeting", "hello");

		ServiceLocator locator = new ServiceLocator();
		System.out.println("config/greeting = " + locator.getProperty("config/greeting", "none"));
		System.out.println("config/missing = " + locator.getProperty("config/missing", "the default"));

		// Held open so the embedded broker, and the message on its queue, live until it is received.
		QueueConnection connection = locator.getQcf("jms/RequestQCF").createQueueConnection();
		try
		{
			connection.start();
			QueueReceiver receiver = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE)
					.createReceiver(locator.getQueue("jms/RequestQueue"));
			new SimpleSender("jms/RequestQCF", "jms/RequestQueue").sendTranformRequest(args[0]);
			TextMessage received = (TextMessage) receiver.receive(5000);
			Document document = XmlUtilities.parseXmlString(received.getText());
			System.out.println(XmlUtilities.documentToXmlString(XmlUtilities.getUniqueNodeForXpath(document, args[1])));
		}
		catch (NoRecordException e)
		{
			System.err.println(e);
			throw e;
		}
		finally
		{
			connection.close();
		}
	}
}
