/*
 * Builds an OpenNLP ParserME from two gzipped maxent models read from resources beside this class,
 * plus a model tagger, a model chunker and Collins head rules. Both parse methods first turn their
 * input into a flat parse, which the ParserME then expands into a full tree.
 */
package com.fenratix.srl.parser;

import com.fenratix.doc.sentence.ISentence;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;

import opennlp.maxent.MaxentModel;
import opennlp.maxent.io.BinaryGISModelReader;
import opennlp.maxent.io.GISModelReader;
import opennlp.tools.parser.Parse;
import opennlp.tools.parser.ParserME;

/**
 * A wrapper for OpenNLP's Parser.
 * 
 */
public class Parser implements IParser {
	private ParserME parser;

	/**
	 * An IOException while building the parser is thrown on as an UncheckedIOException.
	 */
	public Parser() {
		try {
			// The two model loaders catch their own exceptions and return null, so an IOException
			// reaching the catch below does not come from model loading.
			this.parser = new ParserME(getDefaultBuildModel(),
					getDefaultCheckModel(), new ModelParserTagger(),
					new ModelParserChunker(), CollinsHeadRules.getInstance());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Parse parse(List<String> tokens) {
		Parse flatParse = ParseUtils.toFlatParse(tokens);
		return this.parser.parse(flatParse);
	}

	public Parse parse(ISentence sentence) {
		Parse flatParse = ParseUtils.toFlatParse(sentence);
		return this.parser.parse(flatParse);
	}

	public static MaxentModel getDefaultBuildModel() {
		// With no leading slash, the name resolves in this class's package; a missing resource
		// gives a null URL, and the resulting NullPointerException is caught below, ending in
		// null.
		URL url = Parser.class.getResource("build.bin.gz");
		// Try-with-resources closes the gzip stream, and with it the URL stream, once the model
		// has been read or reading has failed.
		try (InputStream stream = new GZIPInputStream(url.openStream())) {
			GISModelReader reader = new BinaryGISModelReader(
					new DataInputStream(stream));
			return reader.getModel();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static MaxentModel getDefaultCheckModel() {
		URL url = Parser.class.getResource("check.bin.gz");
		try (InputStream stream = new GZIPInputStream(url.openStream())) {
			GISModelReader reader = new BinaryGISModelReader(
					new DataInputStream(stream));
			return reader.getModel();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
