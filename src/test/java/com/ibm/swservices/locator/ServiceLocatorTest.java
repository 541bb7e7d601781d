/*
 * Binds objects into the naming context as a host would and checks that ServiceLocator hands each
 * back by name, turns a missing name into TransientException or, for settings, the default, and
 * builds its provider URL from a host and port.
 */
package com.ibm.swservices.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.ibm.swservices.exception.TransientException;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.Hashtable;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;
import javax.sql.DataSource;

import org.junit.Test;

public class ServiceLocatorTest
{
	/**
	 * JUnit makes a new test instance per method, so each test gets a fresh locator.
	 */
	private ServiceLocator m_locator = new ServiceLocator();

	/** A caller's object of the given interface, as the host would bind it. */
	private static Object bind(String name, Class<?> type) throws NamingException
	{
		// The proxy implements only the given interface and answers every call with null; it
		// serves only as an identity for assertSame to compare.
		Object bound = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> null);
		new InitialContext().rebind(name, bound);
		return bound;
	}

	@Test
	public void boundObjectsComeBack() throws Exception
	{
		// assertSame, not assertEquals, proves the locator returns the bound object itself rather
		// than a copy or wrapper.
		assertSame(bind("test/Home", EJBHome.class), m_locator.getServiceHome("test/Home"));
		assertSame(bind("test/LocalHome", EJBLocalHome.class), m_locator.getLocalServiceHome("test/LocalHome"));
		assertSame(bind("test/DataSource", DataSource.class), m_locator.getDataSource("test/DataSource"));
		assertSame(bind("test/QCF", QueueConnectionFactory.class), m_locator.getQcf("test/QCF"));
		assertSame(bind("test/Queue", Queue.class), m_locator.getQueue("test/Queue"));
		URL url = new URL("http://localhost/service");
		new InitialContext().rebind("test/Url", url);
		assertSame(url, m_locator.getUrl("test/Url"));
		new InitialContext().rebind("test/Setting", "on");
		assertEquals("on", m_locator.getProperty("test/Setting", "off"));
	}

	@Test
	public void missingNamesGiveTransientExceptionOrTheDefault()
	{
		assertThrows(TransientException.class, () -> m_locator.getServiceHome("test/None"));
		assertThrows(TransientException.class, () -> m_locator.getLocalServiceHome("test/None"));
		assertThrows(TransientException.class, () -> m_locator.getDataSource("test/None"));
		assertThrows(TransientException.class, () -> m_locator.getQcf("test/None"));
		assertThrows(TransientException.class, () -> m_locator.getQueue("test/None"));
		assertThrows(TransientException.class, () -> m_locator.getUrl("test/None"));
		// In this test getProperty alone falls back to its default; the six other getters throw.
		assertEquals("off", m_locator.getProperty("test/None", "off"));
	}

	/** Keeps the environment it is handed and makes no context. */
	public static class RecordingFactory implements InitialContextFactory
	{
		/**
		 * Static because JNDI creates the factory itself from the class name, so the test never
		 * holds the instance.
		 */
		static Hashtable<?, ?> s_env;

		public Context getInitialContext(Hashtable<?, ?> env) throws NamingException
		{
			s_env = env;
			// Throwing stops any context being made; the test passes only if this failure does not
			// escape the constructor or getProperty.
			throw new NamingException("recorded");
		}
	}

	@Test
	public void hostAndPortGoToTheInitialContext()
	{
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, RecordingFactory.class.getName());
		try
		{
			new ServiceLocator("otherhost", 9810).getProperty("test/Setting", null);
		}
		finally
		{
			// Cleared in finally so later tests build their contexts with the default factory
			// again.
			System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
		}
		assertEquals("iiop://otherhost:9810", RecordingFactory.s_env.get(Context.PROVIDER_URL));
	}
}
