package app.ads;

/**
 * Marker type with no methods; RewardedVideoState implements it.
 */
public interface RewardedVideoHandler {
}
