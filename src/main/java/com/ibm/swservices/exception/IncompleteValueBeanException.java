/*
 * Invalid-value exception built from a message alone, adding no fields.
 */
package com.ibm.swservices.exception;

public class IncompleteValueBeanException extends InvalidValueException
{
    public IncompleteValueBeanException( String msg ) { super( msg ); }
}
