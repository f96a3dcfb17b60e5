/*
 * Platform hook that shows interstitial, exit, rewarded-video and offerwall ads, receives pause,
 * resume and destroy callbacks, and reports support.
 */
package com.zenrora.libgdxextension.ad;

public interface SuperSonicController {
	public boolean isInterstitialReady	();
	public void showInterstitialAd		();
	public void showExitAd				();
	public void showRewardedOfferwall	();
	public void showRewardedVideo		();
	public void onPause					();
	public void onResume				();
	public void onDestroy				();
	public boolean isSupported			();
}
