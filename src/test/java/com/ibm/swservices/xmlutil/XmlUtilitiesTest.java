/*
 * Runs parsing, XPath selection, serialising and XSL transformation over a two-item order,
 * checking that lookups needing exactly one node fail with NoRecordException while unreadable
 * input fails with TransientException.
 */
package com.ibm.swservices.xmlutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ibm.swservices.exception.NoRecordException;
import com.ibm.swservices.exception.TransientException;

import org.junit.Test;
import org.w3c.dom.Document;

public class XmlUtilitiesTest
{
	private static final String ORDER = "<order><item>a</item><item>b</item></order>";

	@Test
	public void picksAndSerialisesTheOneNode() throws Exception
	{
		Document document = XmlUtilities.parseXmlString(ORDER);
		String item = XmlUtilities.documentToXmlString(XmlUtilities.getUniqueNodeForXpath(document, "/order/item[2]"));
		// Only the ending is checked, so whatever serialisation puts before the element, such as a
		// declaration, is left open.
		assertTrue(item, item.endsWith("<item>b</item>"));
	}

	@Test
	public void noneManyOrBadXpathGiveNoRecordException() throws Exception
	{
		Document document = XmlUtilities.parseXmlString(ORDER);
		// No match, two matches and an unparsable expression all give the same exception.
		assertThrows(NoRecordException.class, () -> XmlUtilities.getUniqueNodeForXpath(document, "/order/price"));
		assertThrows(NoRecordException.class, () -> XmlUtilities.getUniqueNodeForXpath(document, "/order/item"));
		assertThrows(NoRecordException.class, () -> XmlUtilities.getUniqueNodeForXpath(document, "/order/["));
	}

	@Test
	public void parsesResourceFile() throws Exception
	{
		Document document = XmlUtilities.parseXmlFile("/xml/order.xml");
		assertEquals("a", XmlUtilities.getUniqueNodeForXpath(document, "/order/item[1]").getTextContent());
	}

	@Test
	public void missingTemplateOrMalformedXmlGiveTransientException()
	{
		assertThrows(TransientException.class, () -> XmlUtilities.parseXmlFile("/xml/none.xml"));
		assertThrows(TransientException.class, () -> XmlUtilities.parseXmlString("<order><item></order>"));
	}

	@Test
	public void appliesStylesheetOrReturnsInputWhenMissing()
	{
		// The stylesheet is given as a URL string, here of a test resource; count.xsl turns the
		// two items into "items: 2".
		String xsl = XmlUtilitiesTest.class.getResource("/xml/count.xsl").toString();
		assertEquals("items: 2", XmlUtilities.applyStylesheet(ORDER, xsl));
		// A stylesheet that cannot be loaded returns the input unchanged instead of throwing.
		assertEquals(ORDER, XmlUtilities.applyStylesheet(ORDER, "none.xsl"));
	}
}
