package com.zenrora.libgdxextension.ad;

/**
 * base type for ad serving strategies.
 *
 */
public class AdStrategy {}
