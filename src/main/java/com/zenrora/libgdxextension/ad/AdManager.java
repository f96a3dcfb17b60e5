package com.zenrora.libgdxextension.ad;

/**
 * class to manage the ads. Holds flags for which ad networks
 * are enabled.
 *
 */
public class AdManager {
	
	/**
	 * All flags start false, so no network shows ads until one is set.
	 */
	public static boolean SHOW_ADMOB_ADS = false;
	public static boolean SHOW_APPNEXT_ADS = false;
	public static boolean SHOW_SUPERSONIC_ADS = false;
	public static boolean SHOW_MOBILECORE_ADS = false;

	public static void initialize() {}
	
}
