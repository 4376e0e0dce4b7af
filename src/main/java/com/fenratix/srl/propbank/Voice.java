package com.fenratix.srl.propbank;

import com.fenratix.srl.parser.ParseUtils;

import java.util.HashMap;
import java.util.Map;

import opennlp.tools.parser.Parse;

/**
 * Voice identifies the predicate use.  Either active or passive.
 */
public enum Voice implements IInflection {
    NONE(None_char, None_name),
    ACTIVE('a', "Active"),
    PASSIVE('p', "Passive");

    /**
     * Built on the first call to get, not at class load; get never reads it before initMap has
     * run.
     */
    private static Map<Character, Voice> voiceMap = null;

    private final char c;
    private final String name;

    private Voice(char c, String name) {
        this.c = c;
        this.name = name;
    }

    @Override
    public char getIdentifier() {
        return c;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Get the voice for a given character.
     *
     * @param c the character representation of the voice.
     * @return The voice.
     */
    public static Voice get(char c) {
        // Returns null for a character no constant uses.
        if (voiceMap == null)
            initMap();
        return voiceMap.get(c);
    }

    protected static void initMap() {
        // Each identifier is distinct ('-', 'a', 'p'), so no entry overwrites another.
        Voice values[] = Voice.class.getEnumConstants();
        voiceMap = new HashMap<>(values.length);
        for (Voice voice : values)
            voiceMap.put(voice.getIdentifier(), voice);
    }

    /**
     * Static method to extract the voice of the predicate.  This method
     * only identifies the passive voice, otherwise active voice is implied.
     *
     * @param predicate the parse leaf of the predicate.
     * @return the voice of the predicate.
     */
    public static Voice extractVoice(Parse predicate) {

        // Not a past tense participle tag, predicate must be active
        if (!ParseUtils.isPastParticipleLeaf(predicate))
            return Voice.ACTIVE;

        // Get the predicate part of speech
        Parse predPos = predicate.getParent();

        // predicate is a token leaf and predPos is its POS node, so each pattern's first
        // getParent() reaches the phrase holding the verb. The first matching pattern wins; every
        // match gives PASSIVE, so the order only decides how many checks run.
        if (isPassivePattern01(predPos))
            return Voice.PASSIVE;

        if (isPassivePattern02(predPos))
            return Voice.PASSIVE;

        if (isPassivePattern03(predPos))
            return Voice.PASSIVE;

        if (isPassivePattern04(predPos))
            return Voice.PASSIVE;

        if (isPassivePattern05(predPos))
            return Voice.PASSIVE;

        if (isPassivePattern06(predPos))
            return Voice.PASSIVE;

        if (isPassivePattern07(predPos))
            return Voice.PASSIVE;

        if (isPassivePattern08(predPos))
            return Voice.PASSIVE;

        if (isPassivePattern09(predPos))
            return Voice.PASSIVE;

        if (isPassivePattern10(predPos))
            return Voice.PASSIVE;

        // A past participle that no pattern matches counts as active, as in a perfect tense with
        // "have".
        return Voice.ACTIVE;
    }

    /**
     *
     *   preconditions:
     *     1.  The stem p is past tense.
     *     2.  The stem p is an immediate child of a VP.
     *     3.  The parent VP is not a child of an NP.
     *     4.  The patient A1 is to the left of p.
     *     5.  The parent VP has an adjunct child for passive.
     *
     * @param predPos the parse element for the predicate.
     * @return always false; this check is not implemented.
     **/
    public static boolean isPassivePattern01(Parse predPos) {
        return false;
    }

    /**
     *
     *   preconditions:
     *     1.  The stem p is past tense.
     *     2.  The stem p is an immediate child of a VP.
     *     3.  The parent VP is not a child of an NP.
     *     4.  The patient A1 is to the right of p.
     *     5.  The parent VP has an adjunct child for passive.
     *
     * @param predPos the parse element for the predicate.
     * @return always false; this check is not implemented.
     **/
    public static boolean isPassivePattern02(Parse predPos) {
        return false;
    }

    /**
     *
     *   preconditions:
     *     1.  The stem p has adjoined adverb(s) (at least one child
     *         of VP is not in {VBN, VBD, VBP, VBZ, VB, VBG}).
     *     2.  There are no modal verbs preceeding p within the parent VP.
     *     3.  The head verb of the parent of stem p
     *
     * @param predPos the parse element for the predicate.
     * @return always false; this check is not implemented.
     **/
    public static boolean isPassivePattern03(Parse predPos) {
        return false;
    }

    /**
     *
     *   preconditions:
     *     1.  The predicate is past tense.
     *     2.  The stem p is an immediate child of a VP.
     *     4.  The parent element of the head is NOT an NP.
     *     5.  There is an immediate sister to the head which is a form of "be" (POS prefix VB, get).
     *
     * @param predPos the parse element for the predicate.
     * @return true if this voice check is valid, otherwise false.
     **/
    public static boolean isPassivePattern04(Parse predPos) {
        // head is the phrase holding the participle; the be/get must be one of its sisters, e.g.
        // (VP (VBD was) (VP (VBN eaten))).
        Parse head = predPos.getParent();

        if (!ParseUtils.isVerbPhrase(head))
            return false;

        // A participle VP inside a noun phrase is not counted as a passive clause.
        if (ParseUtils.isNounPhrase(head.getParent()))
            return false;

        for (Parse sister : ParseUtils.getSisters(head)) {
            if (ParseUtils.isAuxiliaryBeGetPOS(sister))
                return true;
        }

        return false;
    }

    /**
     *
     *   This pattern applies pattern 04 one level further up the tree.
     *
     *   preconditions:
     *     1.  The predicate is past tense.
     *     2.  The stem p is an immediate child of a VP.
     *     2.  The head has a VP parent.
     *     4.  The parent element of the head is NOT an NP.
     *     5.  There is an immediate sister to the head which is a form of "be" (POS prefix VB, get).
     *
     * @param predPos the parse element for the predicate.
     * @return true if this voice check is valid, otherwise false.
     **/
    public static boolean isPassivePattern05(Parse predPos) {
        // Shifts the check up one level: pattern 04 then treats the grandparent of predPos as the
        // head and looks for be/get beside it.
        Parse predParent = predPos.getParent();

        if (!ParseUtils.isVerbPhrase(predParent))
            return false;

        return isPassivePattern04(predParent);
    }

    /**
     *
     *   preconditions:
     *     1.  The stem p is an immediate child of an adjectival phrase (ADJP.)
     *     2.  The ADJP's parent node is not NP.
     *     3.  There is an immediate sister to the ADJP which is a form of "be" (POS prefix VB, get).
     *
     * @param predPos the parse element for the predicate.
     * @return true if this voice check is valid, otherwise false.
     **/
    public static boolean isPassivePattern06(Parse predPos) {
        // Same shape as pattern 04, with an ADJP in place of the VP, e.g. (VP (VBD was) (ADJP (VBN
        // pleased))).
        Parse head = predPos.getParent();

        if (!ParseUtils.isAdjectivalPhrase(head))
            return false;

        if (ParseUtils.isNounPhrase(head.getParent()))
            return false;

        for (Parse sister : ParseUtils.getSisters(head)) {
            if (ParseUtils.isAuxiliaryBeGetPOS(sister))
                return true;
        }

        return false;
    }

    /**
     *
     *   preconditions:
     *     1.  The stem p is an immediate child of a VP.
     *     2.  The VP's parent node is not NP.
     *     3.  One of the VP's children is a VP node.
     *     4.  One of the VP's children is an auxiliary be/get.
     *
     * @param predPos the parse element for the predicate.
     * @return true if this voice check is valid, otherwise false.
     **/
    public static boolean isPassivePattern07(Parse predPos) {
        Parse head = predPos.getParent();

        if (!ParseUtils.isVerbPhrase(head))
            return false;

        if (ParseUtils.isNounPhrase(head.getParent()))
            return false;

        // The VP child and the be/get child may come in any order and need not be adjacent; the
        // loop visits every child and sets each flag on its own.
        boolean foundVPChild = false, foundVBChild = false;
        for (Parse child : head.getChildren()) {

            if (ParseUtils.isVerbPhrase(child))
                foundVPChild = true;

            if (ParseUtils.isAuxiliaryBeGetPOS(child))
                foundVBChild = true;
        }

        if (foundVPChild && foundVBChild)
            return true;

        return false;
    }

    /**
     *
     *   preconditions:
     *     1.  The predicate is past tense.
     *     2.  The stem p is an immediate child of a VP.
     *     3.  The head has a VP parent.
     *     4.  The parent element of the head is NOT an NP.
     *     5.  One of the head's children is a VP.
     *     6.  One of the head's children is an auxiliary be/get.
     *
     * @param predPos the parse element for the predicate.
     * @return true if this voice check is valid, otherwise false.
     **/
    public static boolean isPassivePattern08(Parse predPos) {
        // Same test as pattern 07, but on the grandparent VP. The parent of predPos must also be a
        // VP, or the check stops here.
        Parse predParent = predPos.getParent();

        if (!ParseUtils.isVerbPhrase(predParent))
            return false;

	    Parse head = predParent.getParent();

        if (!ParseUtils.isVerbPhrase(head))
           return false;

        if (ParseUtils.isNounPhrase(head.getParent()))
            return false;

        boolean foundVPChild = false, foundVBChild = false;
        for (Parse child : head.getChildren()) {
            if (ParseUtils.isVerbPhrase(child)) {
                foundVPChild = true;
            }

            if (ParseUtils.isAuxiliaryBeGetPOS(child)) {
                foundVBChild = true;
            }
        }

        if (foundVPChild && foundVBChild) {
            return true;
        }

        return false;
    }

    /**
     *
     *   preconditions:
     *     1.  The stem p is an immediate child of a VP.
     *     3.  The parent element of the head is NOT an NP.
     *     5.  The head has a sibling which is a VP.
     *     6.  The VP sibling has a child which is an auxillary "be."
     *
     * @param predPos the parse element for the predicate.
     * @return true if this voice check is valid, otherwise false.
     **/
    public static boolean isPassivePattern09(Parse predPos) {
        Parse head = predPos.getParent();

        if (!ParseUtils.isVerbPhrase(head))
            return false;

        if (ParseUtils.isNounPhrase(head.getParent()))
            return false;

        // Non-VP sisters are skipped. The be/get must be a child of a VP sister, not the sister
        // itself.
        for (Parse sister : ParseUtils.getSisters(head)) {
            if (!ParseUtils.isVerbPhrase(sister))
                continue;

            for (Parse child : sister.getChildren()) {
                if (ParseUtils.isAuxiliaryBeGetPOS(child))
                    return true;
            }
        }

        return false;
    }

    /**
     *
     *   This pattern applies pattern 09 one level further up the tree.
     *
     *   preconditions:
     *     1.  The stem p is an immediate child of a VP.
     *     2.  That VP is itself the child of a VP head.
     *     3.  The head's parent node is not NP.
     *     4.  The head has a VP sibling with an auxiliary be/get child.
     *
     * @param predPos the parse element for the predicate.
     * @return true if this voice check is valid, otherwise false.
     **/
    public static boolean isPassivePattern10(Parse predPos) {
        // Applies pattern 09 with the grandparent of predPos as the head, so that VP's own sisters
        // are searched.
        Parse predParent = predPos.getParent();

        if (!ParseUtils.isVerbPhrase(predParent))
            return false;

        return isPassivePattern09(predParent);
    }

}
