package com.zenrora.libgdxextension.ui;

/**
 * Visual states of a button
 */
public enum ButtonState {
    /**
     * DOWN shows the pressed texture; DEFAULT shows the normal one.
     */
    DEFAULT, DOWN
}
