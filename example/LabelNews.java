import com.fenratix.srl.iterators.IPredicateInfo;
import com.fenratix.srl.labeler.DocumentLabeler;
import com.fenratix.srl.labeler.IAnalyzedSentence;
import com.fenratix.srl.labeler.IArgParsePair;
import com.fenratix.srl.parser.ParseUtils;

import java.io.File;
import java.io.IOException;

/**
 * Labels the semantic roles of a Newsedge news file, printing each sentence's parse and each
 * predicate with its labeled arguments. Run after the build:
 * java -cp target/srl-1.0-SNAPSHOT.jar example/LabelNews.java example/news.txt
 */
public class LabelNews {

	public static void main(String[] args) throws IOException {
		for (IAnalyzedSentence sentence : new DocumentLabeler().analyze(new File(args[0]).toURI().toURL())) {
			StringBuffer sb = new StringBuffer();
			ParseUtils.append(sentence.getWrappedSentence().getSentence(), sb);
			System.out.println(sb);
			for (IPredicateInfo predicate : sentence.getSentenceAnalysis().getPredicates()) {
				System.out.println("  " + predicate.getPredicate());
				for (IArgParsePair pair : predicate.getArguments()) {
					System.out.println("    " + pair.getArgument().getLabel() + ": "
							+ ParseUtils.getNormalizedString(pair.getParse()));
				}
			}
		}
	}
}
