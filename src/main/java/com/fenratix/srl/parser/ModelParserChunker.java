package com.fenratix.srl.parser;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import opennlp.maxent.MaxentModel;
import opennlp.maxent.io.BinaryGISModelReader;
import opennlp.maxent.io.GISModelReader;
import opennlp.tools.chunker.ChunkerME;
import opennlp.tools.parser.ParserChunker;
import opennlp.tools.util.Sequence;

/**
 * Wraps OpenNLP's Chunker for use with the Parser.
 */
public class ModelParserChunker extends ChunkerME implements ParserChunker {

    /**
     * Instantiates a maximum entropy chunker using the default built in model.
     */
    public ModelParserChunker() {
        // The default model is read from the "chunk.bin.gz" resource next to this class.
        this(getDefaultModel());
    }

    /**
     * Creates a maximum entropy chunker using the model in mod.
     * @param mod
     */
    public ModelParserChunker(MaxentModel mod) {
        super(mod);
    }

    /**
     * Returns at most 10 best chunk sequences from the beam search, given the words and their tags.
     */
    public Sequence[] topKSequences(String[] words, String[] tags) {
        return beam.bestSequences(10, words, tags);
    }

    /**
     * Returns the default chunker model.
     * @return
     */
    public static MaxentModel getDefaultModel() {

        URL url = ModelParserChunker.class.getResource("chunk.bin.gz");

        try (InputStream is = new GZIPInputStream(url.openStream())) {
            GISModelReader reader = new BinaryGISModelReader(new DataInputStream(is));
            return reader.getModel();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
