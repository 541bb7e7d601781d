package com.ibm.swservices.exception;

import java.io.Serializable;

/**
*    Base exception that carries an optional cause
*/
public class BaseException extends java.lang.Exception implements Serializable
{
   /**
    * Kept here rather than passed to the superclass, so toString below is where the cause is
    * reported.
    */
   protected Throwable m_cause;

    /**
     * constructs an exception with reason string and 
     * cause.
     */
    protected BaseException (String reason, Throwable cause) {
        super (reason);
        m_cause = cause;
    }

    /**
     * constructs an exception with reason string and 
     * no cause. cause = null
     */
    protected BaseException (String reason) {
        super (reason);
        m_cause = null;
    }


    /**
     * returns a summary of the cause in string format
     */
    public String toString ()
    {
        // Appends the cause text, or "[none]" when no cause was given, with no separator after the
        // reason.
        return super.toString() +
              (m_cause == null ? "[none]" : m_cause.toString());
    }
}
