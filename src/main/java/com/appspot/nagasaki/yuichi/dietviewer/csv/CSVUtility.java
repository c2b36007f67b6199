/*
 * Factory that wraps a plain Reader in a record-reading CSVReader.
 */
package com.appspot.nagasaki.yuichi.dietviewer.csv;

import java.io.Reader;

/**
 * Creates CSV readers.
 */
public interface CSVUtility  {

    public CSVReader createCSVReader(Reader reader);
}
