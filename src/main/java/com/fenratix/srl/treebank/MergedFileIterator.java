package com.fenratix.srl.treebank;

import com.fenratix.srl.parser.ParseUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import opennlp.tools.parser.Parse;

/**
 * MergedFileIterator is a useful struct for iterating across the parses in an Ontonotes
 * merged parse document.  Each MergedFile on disk stores a set of parse trees
 * (one tree per sentence), and each parse tree consists of Token leaves.  The POSTag
 * immediately prior to each token identifies its part of speech.
 *
 * @see MergedFile
 */
public class MergedFileIterator implements Iterator<Parse> {

    private final BufferedReader reader;
    private final StringBuilder buffer = new StringBuilder(2048);
    private Parse next = null;

    /**
     * Construct a new iterator for the given reader.
     *
     * @param reader the reader for which to iterate.
     */
    public MergedFileIterator(Reader reader) {
        if (reader == null) {
            throw new NullPointerException();
        }

        // Reading is one character at a time, so a buffered wrapper is added unless one is already
        // given.
        this.reader = (reader instanceof BufferedReader) ? (BufferedReader) reader : new BufferedReader(reader);
        // Reads ahead one tree, so hasNext is already right before the first call to next.
        loadNext();
    }

    public boolean hasNext() {
        if (next != null) {
            return true;
        }

        return false;
    }

    public Parse next() {
        if (next == null) {
            throw new NoSuchElementException();
        }
        Parse result = next;
        // Loads the following tree before returning this one. A null next stays null, which ends
        // iteration.
        loadNext();
        return result;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    protected void loadNext() {
        next = null;

        try {
            if (loadNextParse(reader, buffer)) {
                Parse parse = ParseUtils.parseParse(buffer);

                // A tree with no text leaves next null. That ends iteration even if more trees
                // follow.
                if (parse.getText().trim().length() > 0) {
                    next = parse;
                }
            }
        }
        catch (IOException ioe) {
            // A read failure is thrown on, so a caller never takes a cut-off file for a whole one.
            throw new UncheckedIOException(ioe);
        }
    }

    protected boolean loadNextParse(Reader reader, StringBuilder builder) throws IOException {
        builder.setLength(0);
        int unmatched = 0;

        int code;
        // Skips any text before the first '('. That outer parenthesis is never added to the
        // builder.
        while ((code = reader.read()) != -1) {
            char c = (char) code;

            if (c == '(') {
                ++unmatched;
                break;
            }
        }

        // Read until all open parentheses have matching closed parentheses,
        // or nothing left to read.
        while (unmatched > 0 && ((code = reader.read()) != -1) ) {

            switch (code) {
                case '(':
                    builder.append((char) code);
                    ++unmatched;
                    break;

                case ')':
                    // The ')' that closes the outer parenthesis is dropped too. For "( (S x) )"
                    // the builder holds " (S x) ".
                    if (--unmatched > 0) {
                        builder.append((char) code);
                    }
                    break;
                    
                default:
                    builder.append((char) code);
            }
        }

        // An unbalanced tail at end of input, or an empty "()", returns false and ends iteration.
        if (builder.length() > 0 && unmatched == 0) {
            return true;
        }

        return false;
    }
}
