package com.fenratix.srl.propbank;

/**
 * A location within a syntax tree specified by a terminal and height offset to
 * a given node. The height offset begins at 0, identifying the node itself.
 * 
 */
public interface INodeRef {
	/**
	 * Separates terminal number and height in text form, as in "5:2".
	 */
	public static final char colon = ':';

	public int getTerminalNum();

	public int getHeight();
}
