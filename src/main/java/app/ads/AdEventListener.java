/*
 * Declares an empty marker interface; InterstitialAdManager implements it without adding methods.
 */
package app.ads;

public interface AdEventListener {
}
