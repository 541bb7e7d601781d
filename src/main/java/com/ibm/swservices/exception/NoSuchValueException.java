/*
 * Invalid-field exception adding nothing beyond the context and field name.
 */
package com.ibm.swservices.exception;

public class NoSuchValueException extends InvalidFieldException
{
    public NoSuchValueException( String context, String fld ) { super( context, fld ); }
}
