/*
 * Looks up EJB homes, data sources, JMS queues and factories, strings and URLs by JNDI name from a
 * naming server reached over IIOP at a configurable host and port. Every lookup goes through one
 * lazily created InitialContext per instance and then casts the bound object to the wanted type.
 * Naming failures are logged and rethrown as TransientException, except in getProperty, which
 * falls back to a caller-supplied default.
 */
package com.ibm.swservices.locator;

import com.ibm.swservices.exception.TransientException;

import java.net.URL;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.sql.DataSource;

public class ServiceLocator {

	private int m_jndiPort;
	private String m_jndiHost;

	private static final String DEFAULT_JNDI_HOST = "localhost";
	private static final int DEFAULT_JNDI_PORT = 2809;

	// provide for instances with defaults and instances with host and port
	public ServiceLocator(String host, int port) {
		m_jndiHost = host;
		m_jndiPort = port;
	}

	public ServiceLocator(int port) {
		this(DEFAULT_JNDI_HOST, port);
	}
	
	public ServiceLocator() {
		this(DEFAULT_JNDI_HOST, DEFAULT_JNDI_PORT);
	}

	private Logger m_log = Logger.getLogger(this.getClass().getName());

	/**
	 * Cached per instance and never reset, so all lookups on one locator share this context.
	 */
	private InitialContext m_initialContext = null;

	/**
	 * Points the environment at this instance's host and port; the other JNDI settings, such as
	 * the initial context factory, are the defaults. A failed creation leaves the field null, so
	 * the next call tries again.
	 */
	private InitialContext getInitialContext() throws TransientException {

		// The environment is built on every call but read only when no context is cached yet.
		Hashtable env = new Hashtable();
		env.put(Context.PROVIDER_URL, "iiop://" + m_jndiHost + ":" + m_jndiPort);

		try {
			// create the initial context once and reuse it
		 if (m_initialContext == null)
			m_initialContext = new InitialContext(env);
		} catch (NamingException e) {
			m_log.severe("Failed to get Initial context" + e);
			throw new TransientException("initial context", e);
		}
		return m_initialContext;
	}

	public EJBLocalHome getLocalServiceHome(String jndiName) throws TransientException {

		try {
			// A getInitialContext failure is already a TransientException and propagates unchanged
			// here, since only NamingException is caught.
			InitialContext namingContext = getInitialContext();
			Object fromJndi = namingContext.lookup(jndiName);
			// A binding of another type makes this cast throw ClassCastException, which no catch
			// here handles.
			return (EJBLocalHome) fromJndi;
		} catch (NamingException e) {
			m_log.severe("Failed to lookup " + jndiName + " " + e);
			throw new TransientException("initial context", e);
		}

	}

	public EJBHome getServiceHome(String jndiName) throws TransientException {

		try {
			InitialContext namingContext = getInitialContext();
			Object fromJndi = namingContext.lookup(jndiName);
			// Remote homes are narrowed through PortableRemoteObject instead of a plain cast, as
			// RMI-IIOP stubs may need.
			return (EJBHome) PortableRemoteObject.narrow(fromJndi,
					EJBHome.class);
		} catch (NamingException e) {
			m_log.severe("Failed to lookup " + jndiName + " " + e);
			throw new TransientException("initial context", e);
		}

	}
    
    public DataSource getDataSource( String jndiName ) throws TransientException
    {
        try {
            InitialContext namingContext = getInitialContext();
            Object fromJndi = namingContext.lookup(jndiName);
            return (DataSource)fromJndi;
        } catch (TransientException e) {
            // Unlike the EJB lookups, a context failure is caught here and wrapped again, so the
            // original NamingException sits two causes deep.
            m_log.severe("Failed to lookup " + jndiName + " " + e);
            throw new TransientException("initial context", e);
        } catch (NamingException e) {
            m_log.severe("Failed to lookup " + jndiName + " " + e);
            throw new TransientException("initial context", e);
        }
    }

    public QueueConnectionFactory getQcf( String jndiName ) throws TransientException
    {
        try {
            InitialContext namingContext = getInitialContext();
            Object fromJndi = namingContext.lookup(jndiName);
            return (QueueConnectionFactory)fromJndi;
        } catch (TransientException e) {
            m_log.severe("Failed to lookup " + jndiName + " " + e);
            throw new TransientException("initial context", e);
        } catch (NamingException e) {
            m_log.severe("Failed to lookup " + jndiName + " " + e);
            throw new TransientException("initial context", e);
        }
    }

    public Queue getQueue( String jndiName ) throws TransientException
    {
        try {
            InitialContext namingContext = getInitialContext();
            Object fromJndi = namingContext.lookup(jndiName);
            return (Queue)fromJndi;
        } catch (TransientException e) {
            m_log.severe("Failed to lookup " + jndiName + " " + e);
            throw new TransientException("initial context", e);
        } catch (NamingException e) {
            m_log.severe("Failed to lookup " + jndiName + " " + e);
            throw new TransientException("initial context", e);
        }
    }
    
	public String getProperty(String jndiName, String defaultValue) {
		try {
			InitialContext namingContext = getInitialContext();
			Object fromJndi = namingContext.lookup(jndiName);
			// A non-String binding fails this cast and, like a missing name or a context failure,
			// is caught below so the default is returned.
			return (String) fromJndi;
		} catch (Exception e) {
			m_log.warning("Failed to lookup " + jndiName + " " + e
					+ " using default");
		}
		// For example, getProperty("missing/name", "10") logs a warning and returns "10".
		return defaultValue;
	}

	public URL getUrl(String jndiName) throws TransientException {
		try {
			InitialContext namingContext = getInitialContext();
			Object fromJndi = namingContext.lookup(jndiName);
			return (URL) fromJndi;
		} catch (Exception e) {
			// Catches every exception, cast failures included, and rethrows it as a
			// TransientException whose message names the JNDI name.
			m_log.warning("Failed to lookup " + jndiName + " " + e);

			throw new TransientException("Failed to lookup " + jndiName, e);
		}
	}
}
