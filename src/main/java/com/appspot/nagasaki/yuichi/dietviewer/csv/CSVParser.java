/*
 * Turns a reader's characters into CSV events for a CSVHandler.
 */
package com.appspot.nagasaki.yuichi.dietviewer.csv;

import java.io.IOException;
import java.io.Reader;

//CHECKSTYLE:OFF
interface CSVParser {

    void parse(Reader reader, CSVHandler handler) throws IOException;
}
