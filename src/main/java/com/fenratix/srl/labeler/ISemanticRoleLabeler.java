package com.fenratix.srl.labeler;

import com.fenratix.srl.iterators.ISentenceInfo;

import opennlp.tools.parser.Parse;

/**
 * Labels the semantic roles of a sentence, given the parse
 * of this sentence.
 */

public interface ISemanticRoleLabeler 
{
	/**
	 * Find and label semantic roles (arguments, predicates and modifiers) in a {@code sentence}.
	 * @param sentence parsing of a sentence.
	 * @return information about the sentence's semantic roles.
	 */
	
    public ISentenceInfo labelRoles(Parse sentence);    
}
