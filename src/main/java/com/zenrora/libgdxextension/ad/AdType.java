/*
 * Kinds of ad placement, including rewarded variants of video and offerwall.
 */
package com.zenrora.libgdxextension.ad;

public enum AdType {

	INTERSTITIAL,
	
	VIDEO,
	
	OFFERWALL,
	
	REWARDE_VIDEO,
	
	REWARDED_OFFERWALL,
	
}
