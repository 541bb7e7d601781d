/*
 * Pins the exact toString text of the library's exceptions, so any change to their message layout
 * breaks these string comparisons.
 */
package com.ibm.swservices.exception;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExceptionsTest
{
	@Test
	public void toStringShowsTheCauseOrNone()
	{
		// The cause's own toString follows the message with no separator; without a cause the text
		// ends in "[none]" instead.
		assertEquals("com.ibm.swservices.exception.TransientException: lookupjava.io.IOException: down",
				new TransientException("lookup", new java.io.IOException("down")).toString());
		assertEquals("com.ibm.swservices.exception.NoRecordException: not found[none]",
				new NoRecordException("not found").toString());
	}

	@Test
	public void fieldExceptionsShowTheFieldOnceAndTheValue()
	{
		assertEquals("com.ibm.swservices.exception.InvalidFieldException: bad amount, field amount",
				new InvalidFieldException("bad amount", "amount").toString());
		assertEquals("com.ibm.swservices.exception.InvalidFormatException: bad amount, field amount, value 12x",
				new InvalidFormatException("bad amount", "12x", "amount").toString());
		// Without a value the value part still appears, printed as null.
		assertEquals("com.ibm.swservices.exception.InvalidFormatException: bad amount, field amount, value null",
				new InvalidFormatException("bad amount", "amount").toString());
	}
}
