package com.ibm.swservices.test.utilities;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/***
 * A little mock data store for tests. Data comes from resource files under "/testData/" plus the
 * mock API call name, ending in "-Query.txt".
 * 
 * The query file holds the input passed to the mocked API call, usually a json string.
 * 
 * Each query file has a matching file with the same name but ending in "-Response.txt",
 * holding the result the mock returns for that query.
 */
public class MockDataStore
{
	private Logger m_log = Logger.getLogger(getClass().getName());	
	private Map<String, String> m_store = new HashMap<String, String>();
	
	/**
	 * One query-to-response map per method name, filled the first time that method is asked for
	 * and reused after that.
	 */
	private Map<String,  Map<String, String>> m_storeOfStores = new HashMap<String, Map<String, String>>();
	
	private Class m_storeContext;
	
	public MockDataStore(Class context)
	{
	  m_storeContext = context;
	}
	

	/***
	 * look up the mocked response for a query
	 * @param method - API method name
	 * @param query the query to look up
	 * @return the stored response
	 * @throws TestFailedException if there is no response for the query
	 */
	private String	getData(String method, String query) throws TestFailedException
	{
		// The query must equal the trimmed query file text exactly, including any line separators
		// inside it; no trimming is done here.
		String ret = getDataStore(method).get(query);
		if(ret==null)
			throw new TestFailedException("no data");
		return ret;
	}
	

	

	private Map<String, String> getDataStore(String method)
	{	
		Map<String, String> store  = m_storeOfStores.get(method);
		if(store==null)
		{
			m_log.info("Reading store for "+method);
		  // The map is cached before reading, so a failed or partial load is not retried on later
		  // calls for the same method.
		  store = new HashMap<String, String>();
			m_storeOfStores.put(method,  store);
			//		read data files
			try
			{	
				String tail = "-Query.txt";		  
	      File[] files = TestUtilities.getResourceFileList(m_storeContext, "/testData/"+method ,tail);
	      for (File queryFile : files)
	      {
	      	String queryFileName = queryFile.getPath();
	      	m_log.info("load "+queryFileName);	
	      	// \z anchors the suffix at the end only, so "find-Query.txt" becomes
	      	// "find-Response.txt".
	      	String responseFileName =  queryFileName.replaceAll(tail+"\\z", "")+"-Response.txt";
	      	m_log.info("response file  "+responseFileName);
	      	File responseFile = new File(responseFileName);
	      	String query = TestUtilities.readFile(queryFile).trim();
	      	String response = TestUtilities.readFile(responseFile).trim();
	      	m_log.info("Query "+query);
	      	m_log.info("Response "+response);
	        // If two query files hold the same text, the one listed later wins, and the listing
	        // order is not fixed.
	        store.put(query, response);
	      }
				return store;
			}
			catch(Exception e) { m_log.warning("failed to load data "+e);}
		}
		return store;
	}
	
	public String runAMock(String method, String in) throws TestFailedException
	{
	  return getData(method, in );
	}

}
