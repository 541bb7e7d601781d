/*
 * BaseException subtype whose constructors only forward the reason and optional cause, so toString
 * shows the cause or "[none]".
 */
package com.ibm.swservices.exception;

import java.io.Serializable;

public class InvalidRequestException extends BaseException implements Serializable 
{
    public InvalidRequestException (String reason, Throwable t) 
    {
        super (reason, t);
    }
    public InvalidRequestException (String reason) 
    {
        super (reason);
    }
}
