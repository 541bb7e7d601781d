/*
 * The store built for this test class answers the stored "find" query with its stored JSON reply
 * and raises TestFailedException for a query it holds no answer for.
 */
package com.ibm.swservices.test.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class MockDataStoreTest
{
	@Test
	public void answersStoredQueryAndFailsOnUnknownOne() throws Exception
	{
		MockDataStore store = new MockDataStore(MockDataStoreTest.class);
		assertEquals("{\"id\": 1, \"name\": \"one\"}", store.runAMock("find", "{\"id\": 1}"));
		assertThrows(TestFailedException.class, () -> store.runAMock("find", "{\"id\": 2}"));
	}
}
