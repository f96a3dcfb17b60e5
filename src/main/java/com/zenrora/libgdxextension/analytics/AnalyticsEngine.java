package com.zenrora.libgdxextension.analytics;

public interface AnalyticsEngine {
	
	/**
	 * Shared boxed zero for sendEvent, whose value is documented as mandatory, with 0 as the
	 * default.
	 */
	Long ZERO_VALUE = Long.valueOf(0L);
	
	/**
	 * Send a view event to analytics module
	 * @param screenName: The name of the screen which has been viewed
	 */
	void sendView(String screenName);
	
	/**
	 * Sends a timing in milliseconds, grouped by category, name and label. AbstractGame unboxes
	 * its Long into this primitive.
	 */
	void sendTiming(final String category, final long valueInMillis, final String name, final String label);
	
	/**
	 * Send a social event to analytics module
	 * @param network: The name of the social network
	 * @param action: The action on the social network
	 * @param target: The target of the action
	 */
	void sendSocial(final String network, final String action, final String target);
	
	/**
	 * Send an event to the analytics module
	 * @param category: The category of the event
	 * @param action: The action of the event
	 * @param label: The label of the event
	 * @param value: The value of the event (mandatory=0)
	 */
	void sendEvent(final String category, final String action, final String label, final Long value);
	
	/**
	 * Send an exception to the analytics module
	 * @param description: The name of the exception
	 * @param fatal: Indicated whether or not this is a fatal exception
	 */
	void sendException(final String description, final boolean fatal);
}
