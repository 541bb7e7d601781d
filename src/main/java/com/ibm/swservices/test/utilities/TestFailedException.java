/*
 * Checked exception that carries only a message describing the failed check.
 */
package com.ibm.swservices.test.utilities;

public class TestFailedException extends Exception
{
  public TestFailedException(String  problem)
  {
  	super(problem);
  }

}
