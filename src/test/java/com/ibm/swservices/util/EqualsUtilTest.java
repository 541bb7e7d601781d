/*
 * Checks areEqual's edge cases: null equals only null, strings compare by content, and floating
 * values follow Float.equals and Double.equals rather than ==.
 */
package com.ibm.swservices.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EqualsUtilTest
{
	@Test
	public void nullsEqualOnlyEachOther()
	{
		// The cast selects the Object overload.
		assertTrue(EqualsUtil.areEqual((Object) null, null));
		assertFalse(EqualsUtil.areEqual(null, "a"));
		assertFalse(EqualsUtil.areEqual("a", null));
		assertTrue(EqualsUtil.areEqual("a", new String("a")));
	}

	@Test
	public void nanEqualsNanAndZeroDiffersFromMinusZero()
	{
		assertTrue(EqualsUtil.areEqual(Float.NaN, Float.NaN));
		// Under == these two would be equal; here they differ.
		assertFalse(EqualsUtil.areEqual(0.0f, -0.0f));
		assertTrue(EqualsUtil.areEqual(Double.NaN, Double.NaN));
		assertFalse(EqualsUtil.areEqual(0.0, -0.0));
	}
}
