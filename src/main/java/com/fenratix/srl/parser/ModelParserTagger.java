package com.fenratix.srl.parser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;

import opennlp.maxent.MaxentModel;
import opennlp.maxent.io.BinaryGISModelReader;
import opennlp.maxent.io.GISModelReader;
import opennlp.tools.ngram.Dictionary;
import opennlp.tools.parser.ParserTagger;
import opennlp.tools.postag.POSTaggerME;
import opennlp.tools.postag.TagDictionary;
import opennlp.tools.util.Sequence;

/**
 * Wraps OpenNLP's POSTagger for use with the Parser.
 */
public class ModelParserTagger extends POSTaggerME implements ParserTagger {

    /**
     * Instantiates a maximum entropy POS tagger using the default built in OpenNLP model.
     * @throws IOException
     */
    public ModelParserTagger() throws IOException {
        // The default model is read from the "tag.bin.gz" resource next to this class.
        this(getDefaultModel(),new DataStreamDictionary(),new ReaderBackedDictionary());
    }

    /**
     * Creates a maximum entropy POS tagger using the model in mod.
     * @param mod
     */
    public ModelParserTagger(MaxentModel mod, Dictionary dict, TagDictionary tagdict) {
        super(mod,dict,tagdict);
    }

    /**
     * Returns at most 10 best tag sequences from the beam search, with no additional context.
     */
    public Sequence[] topKSequences(List sentence) {
        return beam.bestSequences(10, sentence.toArray(), null);
    }
    
    public Sequence[] topKSequences(String[] sentence) {
        return beam.bestSequences(10, sentence, null);
    }
    
    /**
     * Returns the default tagger model included with OpenNLP.
     * @return
     */
    public static MaxentModel getDefaultModel() {
        
        // Resolved relative to this class's package. The resource must be a gzip-compressed binary
        // GIS model.
        URL url = ModelParserTagger.class.getResource("tag.bin.gz");
        
        try (InputStream is = new GZIPInputStream(url.openStream())) {
            GISModelReader reader = new BinaryGISModelReader(new DataInputStream(is));
            return reader.getModel();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
