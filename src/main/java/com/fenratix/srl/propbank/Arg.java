package com.fenratix.srl.propbank;

/**
 * A Propbank Argument consisting of a role label, possibly a modifying label,
 * and location within the syntax tree. Represents annotations A0, AM-TMP, or
 * A1-DSP from the Propbank argument list.
 * 
 */
public class Arg implements IArg {
	private final String label;
	private final String feature; // can be null
	private final IArgLoc loc;

	public Arg(String label, IArgLoc loc) {
		this(label, null, loc);
	}

	/**
	 * The label must be non-blank, since a whitespace-only label is rejected, and the location
	 * must be non-null. The feature may be null.
	 */
	public Arg(String label, String feature, IArgLoc loc) {
		if (label.trim().length() == 0)
			throw new IllegalArgumentException();
		if (loc == null)
			throw new NullPointerException();

		this.label = label;
		this.feature = feature;
		this.loc = loc;
	}

	public String getLabel() {
		return label;
	}

	public String getFeature() {
		return feature;
	}

	public IArgLoc getLocation() {
		return loc;
	}

	/**
	 * Converts to the form from the raw data files: [location]-[label]-[feature],
	 * where the feature part is omitted if absent.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.loc.toString());
		sb.append(dash);
		sb.append(this.label);
		if (this.feature != null) {
			sb.append(dash);
			sb.append(feature);
		}
		return sb.toString();
		
	}

	/**
	 * Parses from an argument in the propbank form.
	 * @see #toString()
	 */
	public static Arg parseArg(String text) {
		// Splits on every dash. For example, "0:1-A1-DSP" gives location "0:1", label "A1" and
		// feature "DSP". Parts after the third are ignored, and text without a dash throws
		// ArrayIndexOutOfBoundsException.
		String[] parts = dashPattern.split(text);

		IArgLoc argLoc = ArgLoc.parseArgLoc(parts[0]);

		if (parts.length == 2) {
			return new Arg(parts[1], argLoc);
		} else {
			return new Arg(parts[1], parts[2], argLoc);
		}
	}
}
