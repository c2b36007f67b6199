/*
 * Receives parse events in order; each call returns true to stop parsing immediately, false to
 * continue.
 */
package com.appspot.nagasaki.yuichi.dietviewer.csv;

  // CHECKSTYLE:OFF
interface CSVHandler {

    //!!!!! returns boolean: stop yes/no

    boolean startDocument();

    boolean startRecord();

    boolean startValue();

    boolean character(char chr);

    boolean endValue();

    boolean endRecord();

    boolean endDocument();
}
