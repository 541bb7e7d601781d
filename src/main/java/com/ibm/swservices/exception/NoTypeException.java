/*
 * Invalid-field exception whose second argument is stored as the field name.
 */
package com.ibm.swservices.exception;

public class NoTypeException extends InvalidFieldException
{
    public NoTypeException( String context, String name ) { super( context, name ); }
}
