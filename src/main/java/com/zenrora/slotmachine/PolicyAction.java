/*
 * Declares an action with a single tap method, called to run it.
 */
package com.zenrora.slotmachine;

public interface PolicyAction {

    void tap();

}
