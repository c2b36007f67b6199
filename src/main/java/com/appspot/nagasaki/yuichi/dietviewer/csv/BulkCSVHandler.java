/*
 * Collects every parsed record in memory as an array of field strings and never asks the parser to
 * stop; getRecords returns them in input order.
 */
package com.appspot.nagasaki.yuichi.dietviewer.csv;

import java.util.ArrayList;
import java.util.List;

// CHECKSTYLE:OFF
class BulkCSVHandler implements CSVHandler {

    /**
     * Created by startDocument, so getRecords needs a parse to have started; it holds String
     * arrays, which lets toArray build a String[][].
     */
    private List<Object[]> recordList;
    private StringBuffer valueBuffer;
    private List<String> valueList;

    public boolean startDocument() {
        recordList = new ArrayList<Object[]>();
        return false;
    }

    public boolean startRecord() {
        valueList = new ArrayList<String>();
        return false;
    }

    public boolean startValue() {
        valueBuffer = new StringBuffer();
        return false;
    }

    public boolean character(char chr) {
        valueBuffer.append(chr);
        return false;
    }

    public boolean endValue() {
        valueList.add(valueBuffer.toString());
        return false;
    }

    public boolean endRecord() {
        recordList.add(valueList.toArray(new String[0]));
        return false;
    }

    public String[][] getRecords() {
        return recordList.toArray(new String[recordList.size()][]);
    }

    public boolean endDocument() {
        return false;
    }
}
