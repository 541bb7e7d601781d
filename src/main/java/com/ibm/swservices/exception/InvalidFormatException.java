/*
 * Invalid-field exception that can also hold an offending value, appended after the field name in
 * toString.
 */
package com.ibm.swservices.exception;

public class InvalidFormatException extends InvalidFieldException
{
    public String m_value;
    
    /**
     * Leaves m_value null, so toString ends with ", value null".
     */
    public InvalidFormatException( String context, String fld )
    {
        super( context, fld );
    }
    public InvalidFormatException( String context, String val, String fld )
    {
        super( context, fld );
        m_value = val;
    }
    
    public String toString()
    {
        String msg = super.toString();
        msg += ", value " + m_value;
        return msg;
    }
}
