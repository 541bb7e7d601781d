/*
 * Checked exception that the value-validation exceptions extend, holding only a context message.
 */
package com.ibm.swservices.exception;

public class InvalidValueException extends java.lang.Exception
{
    public InvalidValueException( String context ) { super( context ); }
}
