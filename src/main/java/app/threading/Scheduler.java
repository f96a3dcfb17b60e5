/*
 * Marker interface with no methods, implemented by MainScheduler.
 */
package app.threading;

public interface Scheduler {}
