/*
 * Invalid-value exception that also keeps a field name in a public field.
 */
package com.ibm.swservices.exception;

public class ChangePrimaryKeyException extends InvalidValueException
{
	public String m_fieldName;
    
    public ChangePrimaryKeyException( String context, String fld )
    {
        super( context );
        m_fieldName = fld;
    }
}
