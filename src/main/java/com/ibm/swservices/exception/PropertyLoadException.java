/*
 * Invalid-value exception that only forwards a message to its parent.
 */
package com.ibm.swservices.exception;

public class PropertyLoadException extends InvalidValueException
{
    public PropertyLoadException( String msg ) 
    {
        super( msg );
    }
}
