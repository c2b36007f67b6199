/*
 * Reader that wraps another Reader; its subclasses return one record's fields per readRecord call.
 */
package com.appspot.nagasaki.yuichi.dietviewer.csv;

import java.io.FilterReader;
import java.io.IOException;
import java.io.Reader;

public abstract class CSVReader extends FilterReader {
    protected CSVReader(Reader in) {
        super(in);
    }

    public abstract String[] readRecord() throws IOException;

}
