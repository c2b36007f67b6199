/*
 * Splits character input into CSV records and fields with a five-state machine, reporting record
 * starts, field starts, characters, field ends and record ends to a CSVHandler as it reads. A
 * quoted field keeps the delimiter, CR and LF as data, and a doubled quote inside it yields one
 * quote; a quote in an unquoted field is kept as it is. LF, CR LF and a lone CR each end a record.
 * Any callback that returns true ends parsing at once and skips the rest, including endDocument.
 */
package com.appspot.nagasaki.yuichi.dietviewer.csv;

import java.io.IOException;
import java.io.Reader;

// CHECKSTYLE:OFF
class BasicCSVParser implements CSVParser {

    /**
     * The field separator is compared against every character; the public constructor sets a
     * comma, and setDelimiter can change it between parses.
     */
    private char delimiter;

    public BasicCSVParser() {
        this(',');
    }

    private BasicCSVParser(char delimiter) {
        this.delimiter = delimiter;
    }

    public void parse(Reader reader, CSVHandler handler)
            throws IOException {

        // CHECKSTYLE:OFF
        final int NEW_RECORD = 1;
        // NEW_RECORD is at a line start, DELIMITED just after a separator, VALUE inside an
        // unquoted field, QUOTED inside quotes, and ESCAPED just after a quote met inside quotes.
        final int DELIMITED = 2;
        final int VALUE = 3;
        final int QUOTED = 4;
        final int ESCAPED = 5;
        // CHECKSTYLE:ON

        if (handler.startDocument()) {
            return;
        }

        int state = NEW_RECORD;

        // One character is held in currChar; branches that must look past a CR read the next
        // character themselves and use continue, so that character is handled in the next pass
        // instead of being lost to the read at the loop end.
        int currChar = reader.read();
        while (currChar != -1) {
            switch (state) {
            case NEW_RECORD: //--------------------
                // A separator at a line start means the first field is empty, so a whole empty
                // field is reported at once.
                if (currChar == delimiter) {
                    if (handler.startRecord()) {
                        return;
                    }
                    if (handler.startValue()) {
                        return;
                    }
                    if (handler.endValue()) {
                        return;
                    }
                    state = DELIMITED;
                } else if (currChar == '"') {
                    if (handler.startRecord()) {
                        return;
                    }
                    if (handler.startValue()) {
                        return;
                    }
                    state = QUOTED;
                } else if (currChar == '\r') {
                    // For CR LF the LF is handled on the next pass as a line end; for a lone CR
                    // the empty record is reported here and the peeked character starts the next
                    // line, so a blank line yields a record with no fields.
                    currChar = reader.read();
                    if (currChar != '\n') {
                        if (handler.startRecord()) {
                            return;
                        }
                        if (handler.endRecord()) {
                            return;
                        }
                    }
                    continue;
                } else if (currChar == '\n') {
                    if (handler.startRecord()) {
                        return;
                    }
                    if (handler.endRecord()) {
                        return;
                    }
                } else {
                    if (handler.startRecord()) {
                        return;
                    }
                    if (handler.startValue()) {
                        return;
                    }
                    if (handler.character((char) currChar)) {
                        return;
                    }
                    state = VALUE;
                }
                break;
            case DELIMITED: //--------------------
                // Two separators in a row give an empty field between them.
                if (currChar == delimiter) {
                    if (handler.startValue()) {
                        return;
                    }
                    if (handler.endValue()) {
                        return;
                    }
                } else if (currChar == '"') {
                    if (handler.startValue()) {
                        return;
                    }
                    state = QUOTED;
                } else if (currChar == '\r') {
                    // A line ending right after a separator closes an empty last field, so
                    // a,<CR><LF> gives ["a", ""].
                    currChar = reader.read();
                    if (currChar != '\n') {
                        if (handler.startValue()) {
                            return;
                        }
                        if (handler.endValue()) {
                            return;
                        }
                        if (handler.endRecord()) {
                            return;
                        }
                        state = NEW_RECORD;
                    }
                    continue;
                } else if (currChar == '\n') {
                    if (handler.startValue()) {
                        return;
                    }
                    if (handler.endValue()) {
                        return;
                    }
                    if (handler.endRecord()) {
                        return;
                    }
                    state = NEW_RECORD;
                } else {
                    if (handler.startValue()) {
                        return;
                    }
                    if (handler.character((char) currChar)) {
                        return;
                    }
                    state = VALUE;
                }
                break;
            case VALUE: //--------------------
                if (currChar == delimiter) {
                    if (handler.endValue()) {
                        return;
                    }
                    state = DELIMITED;
                } else if (currChar == '"') {
                    // A quote inside an unquoted field is ordinary data, so ab"c stays ab"c.
                    if (handler.character((char) currChar)) {
                        return;
                    }
                } else if (currChar == '\r') {
                    currChar = reader.read();
                    if (currChar != '\n') {
                        if (handler.endValue()) {
                            return;
                        }
                        if (handler.endRecord()) {
                            return;
                        }
                        state = NEW_RECORD;
                    }
                    continue;
                } else if (currChar == '\n') {
                    if (handler.endValue()) {
                        return;
                    }
                    if (handler.endRecord()) {
                        return;
                    }
                    state = NEW_RECORD;
                } else {
                    if (handler.character((char) currChar)) {
                        return;
                    }
                }
                break;
            case QUOTED: //--------------------
                if (currChar == delimiter) {
                    if (handler.character((char) currChar)) {
                        return;
                    }
                } else if (currChar == '"') {
                    // This quote either closes the field or starts a doubled quote; ESCAPED
                    // decides on the next character.
                    state = ESCAPED;
                } else if (currChar == '\r') {
                    // CR and LF inside quotes are field data, so one quoted field can span several
                    // lines.
                    if (handler.character((char) currChar)) {
                        return;
                    }
                    // stay in QUOTED mode
                } else if (currChar == '\n') {
                    if (handler.character((char) currChar)) {
                        return;
                    }
                    // stay in QUOTED mode
                } else {
                    if (handler.character((char) currChar)) {
                        return;
                    }
                }
                break;
            case ESCAPED: //--------------------
                if (currChar == delimiter) {
                    if (handler.endValue()) {
                        return;
                    }
                    state = DELIMITED;
                } else if (currChar == '"') {
                    // A second quote makes "" stand for one quote character, and parsing returns
                    // to the quoted field.
                    if (handler.character((char) currChar)) {
                        return;
                    }
                    state = QUOTED;
                } else if (currChar == '\r') {
                    currChar = reader.read();
                    if (currChar != '\n') {
                        if (handler.endValue()) {
                            return;
                        }
                        if (handler.endRecord()) {
                            return;
                        }
                        state = NEW_RECORD;
                    }
                    continue;
                } else if (currChar == '\n') {
                    if (handler.endValue()) {
                        return;
                    }
                    if (handler.endRecord()) {
                        return;
                    }
                    state = NEW_RECORD;
                } else {
                    // Text after a closing quote is appended unquoted, so "ab"c reads as abc and
                    // goes on as VALUE.
                    if (handler.character((char) currChar)) {
                        return;
                    }
                    state = VALUE;
                }
                break;
            } // end switch
            // This read is skipped by continue in the CR branches, whose peeked character is
            // already in currChar.
            currChar = reader.read();
        }

        // At end of input a trailing separator still counts as one empty last field, and any open
        // field and record are closed, even an unterminated quoted one, so the last line needs no
        // line break.
        if (state == DELIMITED) {
            if (handler.startValue()) {
                return;
            }
        }
        if (state != NEW_RECORD) {
            if (handler.endValue()) {
                return;
            }
            if (handler.endRecord()) {
                return;
            }
        }
        // Reached only if no earlier callback asked to stop.
        if (handler.endDocument()) {
            return;
        }
    }

    public char getDelimiter() {
        return delimiter;
    }

    public void setDelimiter(char delimiter) {
        this.delimiter = delimiter;
    }
}
