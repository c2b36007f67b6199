/*
 * Captures only the first record: endRecord returns true, so parsing stops there and getRecord
 * returns the fields collected up to that point.
 */
package com.appspot.nagasaki.yuichi.dietviewer.csv;

import java.util.ArrayList;
import java.util.List;

// CHECKSTYLE:OFF
class SingleRecordCSVHandler implements CSVHandler {

    private StringBuffer valueBuffer;
    private List<String> valueList;

    public boolean startDocument() {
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
        return true;
    }

    public String[] getRecord() {
        // Null when no record was started, as with empty input; a blank first line gives an empty
        // array instead.
        if (valueList == null) {
            return null;
        } else {
            return valueList.toArray(new String[0]);
        }
    }

    public boolean endDocument() {
        return false;
    }
}
