/*
 * Callback with a single click method that implementers fill in.
 */
package com.zenrora.slotmachine.objects;

public interface AdAction {
    void click();
}
