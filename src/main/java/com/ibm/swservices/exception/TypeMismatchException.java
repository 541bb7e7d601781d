/*
 * Invalid-field exception that passes its name argument through as the field.
 */
package com.ibm.swservices.exception;

public class TypeMismatchException extends InvalidFieldException
{
    public TypeMismatchException( String context, String name ) { super( context, name ); }
}
