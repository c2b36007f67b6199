package com.appspot.nagasaki.yuichi.dietviewer.csv;

import java.io.IOException;
import java.io.Reader;

/**
 * BasicCSVParser で1レコードずつ読む CSVUtility です。
 */
public class BasicCSVUtility implements CSVUtility {

    public CSVReader createCSVReader(Reader reader) {
        return new BasicCSVReader(reader);
    }

    private static class BasicCSVReader extends CSVReader {

        BasicCSVReader(Reader in) {
            super(in);
        }

        /**
         * 次のレコードを返します。ファイルの終わりでは null を返します。
         */
        public String[] readRecord() throws IOException {
            // A new handler per call: a reused one would keep returning its last record at the
            // end of the file.
            SingleRecordCSVHandler handler = new SingleRecordCSVHandler();
            new BasicCSVParser().parse(in, handler);
            return handler.getRecord();
        }
    }
}
