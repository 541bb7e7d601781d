/*
 * BaseException subtype that the locator and sender throw when a lookup or send fails, keeping the
 * cause.
 */
package com.ibm.swservices.exception;

import java.io.Serializable;

public class TransientException extends BaseException implements Serializable
{
    public TransientException (String reason, Throwable t) 
    {
        super (reason, t);
    }
    public TransientException (String reason) 
    {
        super (reason);
    }
}
