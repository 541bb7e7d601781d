/*
 * Invalid-value exception that stores a field name and appends it to toString as ", field <name>"
 * after the standard text.
 */
package com.ibm.swservices.exception;

public class InvalidFieldException extends InvalidValueException
{
    public String m_field;
    
    public InvalidFieldException( String context, String fld )
    {
        super( context );
        m_field = fld;
    }
    public String toString()
    {
        String msg = super.toString();
        msg += ", field " + m_field;
        return msg;
    }
}
