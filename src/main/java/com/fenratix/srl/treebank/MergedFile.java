package com.fenratix.srl.treebank;

import com.fenratix.doc.reader.UTF8ByteBufferReader;

import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import opennlp.tools.parser.Parse;

/**
 * MergedFile is a wrapper for the parse trees contained within an OntoNotes
 * merged parse document.
 *
 * @see MergedFileIterator
 */
public class MergedFile implements IMergedFile {

    private final URL url;
    private final String key;
    private final List<Parse> parses;

    /**
     * Construct a new instance.
     *
     * @param url the URL of the merged or raw parse file.
     * @param key the OntoNotes key for this document.
     * @param parses a list of Parse instances.
     */
    public MergedFile(URL url, String key, Parse... parses) {
        if (url == null) {
            throw new NullPointerException();
        }

        // A null key fails here with a NullPointerException. A blank key is rejected.
        if (key.trim().length() == 0) {
            throw new IllegalArgumentException();
        }

        // An instance always holds at least one tree, so parse returns null instead of building an
        // empty one.
        if (parses.length == 0) {
            throw new IllegalArgumentException();
        }

        this.url = url;
        this.key = key;
        // The list is a read-only view over the given array.
        this.parses = Collections.unmodifiableList(Arrays.asList(parses));
    }

    /**
     * URL accessor.
     *
     * @return the url.
     */
    public URL getURL() {
        return url;
    }

    /**
     * Key accessor.
     *
     * @return the key.
     */
    public String getKey() {
        return key;
    }

    /**
     * Parse trees accessor.
     *
     * @return the list of parse trees read from the merged parse file.
     */
    public List<Parse> getParses() {
        return parses;
    }

    /**
     * Parse the merged parse URL and iterate over all trees contained therein.
     *
     * @param url the URL of the merged parse file.
     * @param key the OntoNotes key for this document.
     * @return a new instance with documents read from the indicated file, or null if none were read.
     * @throws IOException if fail to read file.
     * @see MergedFileIterator
     */
    public static MergedFile parse(URL url, String key) throws IOException {

        Reader reader = UTF8ByteBufferReader.getReaderForURL(url);
        Iterator<Parse> itr = new MergedFileIterator(reader);

        List<Parse> parses = new LinkedList<Parse>();
        while (itr.hasNext()) {
            parses.add(itr.next());
        }

        // Null when the file yields no tree, since the constructor rejects an empty array.
        return parses.isEmpty() ? null : new MergedFile(url, key, parses.toArray(new Parse[parses.size()]));
    }
}
