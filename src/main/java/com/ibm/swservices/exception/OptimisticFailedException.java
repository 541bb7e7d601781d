/*
 * Invalid-value exception carrying only a context message, adding no fields.
 */
package com.ibm.swservices.exception;

public class OptimisticFailedException extends InvalidValueException
{
    public OptimisticFailedException( String context ) { super( context ); }
}
