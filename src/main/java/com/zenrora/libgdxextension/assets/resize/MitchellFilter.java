/*
 * Mitchell–Netravali cubic kernel with B = C = 1/3, symmetric and zero from |x| = 2, matching its
 * sampling radius.
 */
package com.zenrora.libgdxextension.assets.resize;

public class MitchellFilter implements ResampleFilter {
	
	private static final float B = (1.0f / 3.0f);
	private static final float C = (1.0f / 3.0f);
	
	public float getSamplingRadius() {
		return 2;
	}

	public float apply(float x) {
		if (x < 0.0f) {
			x = -x;
		}
		float tt = x * x;
		// At x = 0 this gives 8/9; both pieces give 1/18 at x = 1.
		if (x < 1.0f) {
			return ((12 - 9 * B - 6 * C) * (x * tt)
					+ (-18 + 12 * B + 6 * C) * tt + (6 - 2 * B)) / 6;
		} else if (x < 2.0f) {
			return ((-B - 6 * C) * (x * tt) + (6 * B + 30 * C) * tt
					+ (-12 * B - 48 * C) * x + (8 * B + 24 * C)) / 6;
		} else {
			return 0.0f;
		}
	}

	public String getName() {
		return "BSpline";
	}

}
