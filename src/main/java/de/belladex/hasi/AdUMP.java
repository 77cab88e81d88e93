package de.belladex.hasi;

/**
 * Base of the platform consent holders.
 */
public abstract class AdUMP {

	/**
	 * Reads an IAB TCF string of '0' and '1': true when position id (1-based) is '1'. A position
	 * past the end of the string means no consent.
	 */
	public static boolean hasConsent(int id, String bits) {
		return id <= bits.length() && bits.charAt(id - 1) == '1';
	}
}
