package com.fenratix.srl.labeler;

import com.fenratix.srl.finder.PotentialArgFinder;
import com.fenratix.srl.finder.PredicateFinder;
import com.fenratix.srl.identifier.ArgumentIdentifier;
import com.fenratix.srl.identifier.IArgumentIdentifier;
import com.fenratix.srl.iterators.IPredicateInfo;
import com.fenratix.srl.iterators.ISentenceInfo;
import com.fenratix.srl.iterators.ISentenceWrapper;
import com.fenratix.srl.iterators.PredicateInfo;
import com.fenratix.srl.iterators.SentenceInfo;
import com.fenratix.srl.iterators.SentenceWrapper;
import com.fenratix.srl.propbank.Arg;
import com.fenratix.srl.propbank.ArgLoc;
import com.fenratix.srl.propbank.IArg;
import com.fenratix.srl.propbank.IPredicateFeatures;
import com.fenratix.srl.propbank.Predicate;
import com.fenratix.srl.propbank.PredicateFeatures;

import java.util.LinkedList;
import java.util.List;

import opennlp.tools.parser.Parse;

/**
 * Labels the semantic roles of a parsed sentence: finds its predicates, identifies
 * the arguments among each predicate's candidate constituents, and labels them.
 * <P>
 * SemanticRoleLabeler implements ISemanticRoleLabeler.
 */

public class SemanticRoleLabeler implements ISemanticRoleLabeler
{
	private final IArgumentIdentifier identifier;
	private final IArgumentLabeler labeler;

	/**
	 * Construct this labeler with the default identifier and labeler models.
	 */
	
	public SemanticRoleLabeler()
	{
		this(new ArgumentIdentifier(), new ArgumentLabeler());
	}

	/**
	 * Construct this labeler with a given identifier and labeler.
	 * @param identifier decides which constituents are arguments.
	 * @param labeler labels the arguments found.
	 * @throws NullPointerException an argument is {@code null}.
	 */
	
	public SemanticRoleLabeler(IArgumentIdentifier identifier, IArgumentLabeler labeler)
	{
		if(identifier == null || labeler == null) throw new NullPointerException();
		this.identifier = identifier;
		this.labeler = labeler;
	}

	/**
	 * Find and label semantic roles in a {@code sentence}. Each predicate has the
	 * {@code rel} argument at its own position, as in PropBank, then its labeled
	 * arguments, nearest first.
	 * @param sentence parsing of a sentence.
	 * @return information about the sentence's semantic roles.
	 */

	public ISentenceInfo labelRoles(Parse sentence)
	{
		ISentenceWrapper wrapper = new SentenceWrapper(sentence);
		List<IPredicateInfo> predicates = new LinkedList<IPredicateInfo>();
		for(Parse predicate : PredicateFinder.getInstance().findPredicates(sentence)) {
			IPredicateFeatures features = PredicateFeatures.extractFeatures(predicate, wrapper);
			List<IArg> args = new LinkedList<IArg>();
			args.add(new Arg(PredicateInfo.REL, ArgLoc.createArgLoc(wrapper, predicate.getParent())));
			for(Parse candidate : PotentialArgFinder.getInstance().findArguments(predicate)) {
				if(identifier.isArgument(candidate, predicate, features)) {
					String label = labeler.labelArgument(candidate, predicate, features);
					args.add(new Arg(label, ArgLoc.createArgLoc(wrapper, candidate)));
				}
			}
			predicates.add(new PredicateInfo(wrapper, new Predicate(features, args)));
		}
		return new SentenceInfo(sentence, predicates);
	}
}
