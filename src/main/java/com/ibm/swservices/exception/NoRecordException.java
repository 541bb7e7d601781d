/*
 * BaseException subtype forwarding a reason and optional cause; toString appends the cause text or
 * "[none]".
 */
package com.ibm.swservices.exception;

import java.io.Serializable;

public class NoRecordException extends BaseException implements Serializable
{
    public NoRecordException (String reason, Throwable t) 
    {
        super (reason, t);
    }
    public NoRecordException (String reason) 
    {
        super (reason);
    }
}
