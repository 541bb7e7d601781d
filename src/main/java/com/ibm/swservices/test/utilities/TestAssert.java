/*
 * Static test assertions that report a failed check by throwing the checked TestFailedException,
 * whose message carries the caller's fact string.
 */
package com.ibm.swservices.test.utilities;

public class TestAssert

{
	protected static void assertTrue( boolean fact) throws TestFailedException 						 { if(!fact) throw new TestFailedException("assertTrue");}
	protected static void assertTrue( String factString, boolean fact) throws TestFailedException {if(!fact) throw new TestFailedException(factString+" = not true ");}
	
	protected static void assertEquals(String factString, Object left, Object right) throws TestFailedException
	{
		// The same reference, including both null, passes; after that a null left value fails.
		if(left==right)
			return;
		assertTrue(factString, left!=null && left.equals(right));
	}
	protected static void assertNotNull(String factString, Object thing) throws TestFailedException
	{ assertTrue(factString, thing!=null); }
	
	

}
