/*
 * Base for pixmap resize filters; filter hands the subclass's doFilter the stored destination
 * size, so dstWidth and dstHeight must be set before filtering.
 */
package com.zenrora.libgdxextension.assets.resize;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * Abstract filter - provides outline for other filters.
 *
 */
public abstract class AbstractResize {
	protected int srcWidth;
	protected int dstHeight;
	protected int dstWidth;
	protected int nrChannels;
	protected int srcHeight;

    public final Pixmap filter(Pixmap src, Pixmap dst) {
		return doFilter(src, dst, dstWidth, dstHeight);
    }

	protected abstract Pixmap doFilter(Pixmap src, Pixmap dst, final int width, final int height);
}
