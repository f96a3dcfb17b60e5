package com.zenrora.libgdxextension.ad;

/**
 * a basic ad strategy; currently defines no configurations.
 *
 */
public enum BasicAdStrategy {
	/**
	 * No constants are declared, so this enum has no values.
	 */
	;
}
