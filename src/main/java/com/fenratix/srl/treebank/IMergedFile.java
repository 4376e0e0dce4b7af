package com.fenratix.srl.treebank;

import java.net.URL;
import java.util.List;

import opennlp.tools.parser.Parse;

/**
 * An IMergedFile instance is a container for the contents of merged parse files in an OntoNotes collection.
 */
public interface IMergedFile {

    /**
     * The URL of the merged parse file.
     *
     * @return the url.
     */
    public URL getURL();

    /**
     * The OntoNotes key for this document.
     *
     * @return an ontonotes key.
     */
    public String getKey();

    /**
     * Get the parses contained within this file.
     *
     * @return a collection of parse nodes.
     */
    public List<Parse> getParses();
}
