package com.zenrora.libgdxextension.assets.resize;

import com.badlogic.gdx.graphics.Pixmap;

import java.nio.ByteBuffer;

public class ImageUtils {
	
	/**
	 * Cached raw bytes of a source pixmap, one array per row.
	 */
	public static byte[][] buffer;
	private static Pixmap source;
	
	/**
	 * Bytes per pixel of the pixmap's format, e.g. 4 for RGBA8888 and 3 for RGB888.
	 */
	public static int nrChannels(Pixmap pixmap) {
        return pixmap.getPixels().capacity() / (pixmap.getWidth() * pixmap.getHeight());
	}
	   
	/**
	 * Row j starts at byte j * srcWidth * nrChannels. With width 100 in RGBA8888, row 1 starts at
	 * byte 400.
	 */
	public static void createImg(Pixmap pixmap, int srcWidth, int srcHeight) {
        int nrChans = ImageUtils.nrChannels(pixmap);
        int wt = (srcWidth * nrChans);
        buffer = new byte[srcHeight][wt];
        ByteBuffer bb = pixmap.getPixels();
        for (int j = 0; j < srcHeight; j++) {
            bb.position(j * srcWidth * nrChans);
            bb.limit(bb.position() + wt);
            bb.get(buffer[j]);
        }
	}
	
	public static byte[] getPixelsBGR(Pixmap pixmap, int y, final int w, final int h,
	        byte[] pixels) {
		// Built on the first call for each pixmap. Later calls for the same pixmap return the
		// cached rows.
		if (buffer == null || pixmap != source) {
			createImg(pixmap, w, h);
			source = pixmap;
		}
        return buffer[y];
	}

	public static void setBGRPixels(byte[] buffer,
    		Pixmap pixmap) {
		ByteBuffer bb = pixmap.getPixels();
		bb.position(0);
		bb.limit(buffer.length);
		// Clearing resets position and limit so the whole buffer can be written from byte 0.
		bb.clear();
		bb.put(buffer);
		bb.position(0);
		
	}

}
