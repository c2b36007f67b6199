/*
 * Parses a header line and two quoted records. A doubled quote inside quotes becomes one quote, a
 * quoted line break stays in the field, a trailing comma yields an empty last field, and null
 * marks the end.
 */
package com.appspot.nagasaki.yuichi.dietviewer.csv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.io.StringReader;

public class BasicCSVUtilityTest {

	@Test
	public void quotedFieldsKeepCommasQuotesAndLineBreaks() throws Exception {
		CSVReader reader = new BasicCSVUtility().createCSVReader(
				new StringReader("Comment1.0.0\n\"1\",\"a, \"\"b\"\"\nc\",\n\"2\",\"d\",\n"));
		assertArrayEquals(new String[] {"Comment1.0.0"}, reader.readRecord());
		assertArrayEquals(new String[] {"1", "a, \"b\"\nc", ""}, reader.readRecord());
		assertArrayEquals(new String[] {"2", "d", ""}, reader.readRecord());
		assertNull(reader.readRecord());
	}
}
