/*
 * Ad networks the library can name, one constant for each.
 */
package com.zenrora.libgdxextension.ad;

public enum AdNetwork {
	
	ADMOB,
	
	MOBILECORE,
	
	APPFLOOD,
	
	APPNEXT,
	
	SUPERSONIC
}
