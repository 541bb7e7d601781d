/*
 * Invalid-request exception carrying only a message, with no cause attached.
 */
package com.ibm.swservices.exception;

public class DuplicateException extends InvalidRequestException
{
    public DuplicateException( String msg ) { super( msg ); }
}
