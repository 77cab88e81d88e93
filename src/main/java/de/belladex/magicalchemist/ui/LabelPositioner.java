package de.belladex.magicalchemist.ui;

import de.belladex.hasi.ExtendedLabel;

public class LabelPositioner {
	/**
	 * The x that puts the given part of the label left of centerX: a divisor of 2 centres it.
	 */
	public static float centerPosition(ExtendedLabel label, float divisor, float centerX) {
		return centerX - label.getWidth() / divisor;
	}
}
