package com.ibm.swservices.xmlutil;

import com.ibm.swservices.exception.NoRecordException;
import com.ibm.swservices.exception.TransientException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/***
 * Mostly wrappers  around org.w3c.dom, turning failures into NoRecordException and TransientException.
 *
 */
public class XmlUtilities
{
	private static Logger m_log = Logger.getLogger(XmlUtilities.class.getName());	

	
	/***
	 * find unique node for given xpath.
	 * It would otherwise be tricky to tell the difference between no object, multiple nodes and an exception.
	 * @param document the document to search
	 * @param xpath the path
	 * @return the node
	 * @throws NoRecordException if the xpath is bad, matches no node, or matches more than one node
	 */
	public static Node getUniqueNodeForXpath(Document document, String xpath) throws NoRecordException
	{	
		NodeList nodeList;
		try
		{
			nodeList = XPathAPI.selectNodeList(document, xpath);
		}
		catch (TransformerException e)
		{
			m_log.severe("xpath exception "+xpath+" "+e);
		  throw new NoRecordException("bad xpath "+xpath, e);	
		}
		// Empty and multiple matches both throw NoRecordException, as does a bad xpath; only the
		// message tells the cases apart.
		if(nodeList==null || nodeList.getLength() <=0)
		{
			m_log.fine("not found");
			throw new NoRecordException("not found"+xpath);
		}
		if(nodeList.getLength() >1)
		{
			m_log.severe("ambiguous xpath");
			throw new NoRecordException("ambiguous "+xpath);
		}
		return nodeList.item(0);
	}
	
	
		/***
		 * convert XML doc to string
		 * @param doc using type Node, not Document inplace, because this is where Document  and Element, which wraps it, come together. Document is a node, and so is element.
		 * @return the XML text
		 * @throws TransientException
		 */
	public static String documentToXmlString(Node doc) throws TransientException
	{
		Source source = new DOMSource(doc);
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		Result result = new StreamResult(outStream);
		Transformer xformer;
		try
		{
			// A transformer with no stylesheet copies the node unchanged to the output.
			xformer = TransformerFactory.newInstance().newTransformer();
		}
		catch (TransformerConfigurationException e)
		{
			m_log.severe("doc to XML "+e);
			throw new TransientException("documentToXmlString",e);
		}
		catch (TransformerFactoryConfigurationError e)
		{
			m_log.severe("doc to XML "+e);
			throw new TransientException("documentToXmlString");
		}
		try
		{
			xformer.transform(source, result);
		}
		catch (TransformerException e)
		{
			m_log.severe("doc to XML "+e);
			throw new TransientException("documentToXmlString",e);
		}
		// Decoded as UTF-8, the encoding a transformer with no stylesheet writes and declares.
		String xmlDoc = outStream.toString(StandardCharsets.UTF_8);
		m_log.fine("Retrieved "+xmlDoc);
		return xmlDoc;
	}
	/**
	 * Any failure, including a missing or invalid stylesheet, is logged and the input returned
	 * unchanged, so callers cannot tell whether the transform ran.
	 */
	public static String applyStylesheet(String xmlResult, String xslFileName)
	{
		m_log.fine("Result="+xmlResult);

		try
		{
			TransformerFactory tFactory = TransformerFactory.newInstance();
			// The file name is used as a system id, a URI or path the transformer resolves itself.
			Transformer transformer = tFactory.newTransformer(new StreamSource(xslFileName));		
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			StreamResult outStreamResult = new StreamResult(outStream);
			// Encoded as UTF-8 before parsing.
			ByteArrayInputStream inStream = new ByteArrayInputStream(xmlResult.getBytes(StandardCharsets.UTF_8));
			StreamSource inStreamSource = new StreamSource(inStream);
			transformer.transform(inStreamSource, outStreamResult);
			m_log.fine("Transformed to "+outStreamResult);
			return  outStream.toString(StandardCharsets.UTF_8);
		}
		catch(Exception e)
		{
			m_log.severe("Transormed Exception  - use original data "+e);
		  return xmlResult;
		}
	}
	public static Document parseXmlString(String value) throws TransientException
	{
		// Encoded as UTF-8, the encoding the parser assumes when the document declares none.
		return parseXmlStream(new ByteArrayInputStream(value.getBytes(StandardCharsets.UTF_8)));
	}
	
	public static Document parseXmlFile(String queryTemplateFile) throws TransientException
	{
		// Resolved relative to this class's package unless the name starts with "/".
		try (InputStream istream = XmlUtilities.class.getResourceAsStream(queryTemplateFile))
			{
			if(istream==null)
			{
				m_log.severe("no query file"+queryTemplateFile);
			  throw new TransientException("Failed open template "+queryTemplateFile);
			}
			// Zero available bytes is treated as an empty template and rejected before parsing.
			if(istream.available() <=0)
			{
				m_log.severe("no query data");
				throw new TransientException("no data in template "+queryTemplateFile);
			}
			return parseXmlStream(istream);
		}
		catch (IOException ioe)
		{
			m_log.severe("failed to read "+queryTemplateFile	+ioe);
			throw new TransientException("Failed to read template "+queryTemplateFile, ioe);
		} 
	}

	public static Document parseXmlStream(InputStream stream) throws TransientException
	{
		DocumentBuilder builder;
		try
		{
			// A parser not supporting any of these features makes setFeature throw
			// ParserConfigurationException, which surfaces as TransientException.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			//	do not resolve external entities or DTDs
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// This feature name is specific to the Apache parser; it stops the parser fetching an
			// external DTD even when not validating.
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			builder = factory.newDocumentBuilder();
		m_log.fine("got builder "+builder);
		if(builder==null)
			throw new TransientException("no builder ");
		}
		catch (ParserConfigurationException e1)
		{
			m_log.severe("ParserConfigurationException "+e1);
			throw new TransientException("ParserConfigurationException ",e1);
		}
		catch (FactoryConfigurationError e1)
		{
			m_log.severe("FactoryConfigurationError "+e1);
			throw new TransientException("FactoryConfigurationError ");
		}
		
		try
		{
			// Malformed XML gives SAXException and a read failure gives IOException; both are
			// rethrown as TransientException.
			Document document = builder.parse(stream);
			m_log.fine("got document "+document);
			return document;
		}
		catch (SAXException e2)
		{
			m_log.severe("SAXException "+e2);
			throw new TransientException("SAXException ",e2);
		}
		catch (IOException e2)
		{
			m_log.severe("IOException "+e2);
			throw new TransientException("IOException ", e2);
		}
	}
}
