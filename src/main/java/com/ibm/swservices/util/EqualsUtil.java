/*
 * Null-safe, typed equality helpers with one overload per kind of value, for use inside equals
 * methods.
 */
package com.ibm.swservices.util;

public final class EqualsUtil
{	
	/***
	 * quick equals which works for null and is typed. (Saves writing repetitive code for Equals())
	 */
	public static  boolean areEqual(boolean aThis, boolean aThat)
	{
		if (aThis == aThat)
		{
			return true;
		}
		return false;
	}
	public static  boolean areEqual(char aThis, char aThat)
	{
		if (aThis == aThat)
		{
			return true;
		}
		return false;
	}
	public static  boolean areEqual(long aThis, long aThat)
	{
		if (aThis == aThat)
		{
			return true;
		}
		return false;
	}
	public static  boolean areEqual(float aThis, float aThat)
	{
		// Comparing bits makes NaN equal to NaN and tells 0.0f from -0.0f, unlike ==.
		if (Float.floatToIntBits(aThis) == Float.floatToIntBits(aThat))
		{
			return true;
		}
		return false;
	}
	public static  boolean areEqual(double aThis, double aThat)
	{
		// Same bit rule as the float overload: NaN matches NaN, while 0.0 differs from -0.0.
		if (Double.doubleToLongBits(aThis) == Double.doubleToLongBits(aThat))
		{
			return true;
		}
		return false;
	}
	public static  boolean areEqual(Object aThis, Object aThat)
	{
		if(aThis==null)
			return aThat==null;
		// The result depends on the first argument's equals, so argument order matters if that
		// equals is not symmetric.
		return aThis.equals(aThat);
	}
}
