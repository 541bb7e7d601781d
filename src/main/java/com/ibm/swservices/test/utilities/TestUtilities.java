package com.ibm.swservices.test.utilities;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.Scanner;
import java.util.logging.Logger;

public class TestUtilities extends TestAssert
{	
	private static Logger m_logger = Logger.getLogger(TestUtilities.class.getName());

	

	
	/***
	 * Get list of files whose names end with the given text from a resource directory
	 * @param resourceClass class used to load the root resource directory, like any class in the project
	 * @param directoryName root directory
	 * @param fileExtension ending the file names must have, like "-Query.txt"
	 * @return array of files
	 * @throws TestFailedException if the directory is missing or is not a directory
	 */
	public static File[]  getResourceFileList(Class resourceClass, String directoryName, String fileExtension) throws TestFailedException
	{
		URL dataDirectoryUrl =resourceClass.getResource(directoryName);
		assertNotNull("missing data directory "+directoryName,dataDirectoryUrl);
		m_logger.fine("Using data directory "+dataDirectoryUrl.getFile());
		//	Open directory
		File directory = new File(dataDirectoryUrl.getFile());
		assertTrue("The file "+directoryName+" should be a dirtectory", directory.isDirectory());
		assertTrue(directory.isDirectory());
		//	Get files
		File[]  testDataArray	= directory.listFiles(new FileFilter()
		{
			@Override
			public boolean accept(File file)
			{
				// Plain case-sensitive suffix match on the name, with no wildcard handling.
				return file.getName().endsWith(fileExtension);
			}
		}		
				);
		m_logger.fine("Found "+  testDataArray.length);
		return testDataArray;
	}
	/*****
	 * Read file into a string
	 * @param f the file to read
	 * @return the file contents, each line ending with the line separator
	 */
	public static String readFile(File f) throws FileNotFoundException
	{
		try (Scanner reader = new Scanner(f))
		{
		StringBuilder sb = new StringBuilder();
		while(reader.hasNextLine())
		{
		  sb.append(reader.nextLine());
		  // Every line, including the last, gets the platform line separator appended, so an empty
		  // file gives "" and a one-line file ends with a separator.
		  sb.append(System.getProperty("line.separator"));
		}
		return sb.toString();
		}
		catch(FileNotFoundException e)
		{
			m_logger.info("failed to read "+e);
			// Logged, then rethrown unchanged to the caller.
			throw e;
		}		
	}			
			

}
