package com.zenrora.libgdxextension.assets;

import com.zenrora.libgdxextension.AbstractGame;
import com.zenrora.libgdxextension.renderer.Renderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Static, app-wide asset state, so every screen sees the same manager and atlas.
 */
public abstract class AbstractAssets {

	public static AssetManager manager;
	public static TextureAtlas atlas;
	/**
	 * Internal-file path, queued on the manager as a TextureAtlas.
	 */
	public static final String ATLAS = "packedImages/packedfile.atlas";
	
	/**
	 * Only queues the atlas and does not assign the atlas field. That field must be set before
	 * loadTextureRegion is called, or the lookup throws.
	 */
	public static void createAssetManager() {
		// Reads Gdx.graphics, so this must run after the app has started.
		initializeLoading();
		manager = new AssetManager();
		manager.load(ATLAS, TextureAtlas.class);
	}
	
	/**
	 * Loads all the textures from files (Mandatory for loading atlasses/sprites)
	 */
	public abstract void loadAllTextures();
	
	/**
	 * Looks up a region in the atlas by name; logs a missing region in debug mode.
	 */
	public static TextureRegion loadTextureRegion(String filename) {
		//If DEBUG mode is on
		if (atlas.findRegion(filename) == null && AbstractGame.DEBUG_MODE) {
			Gdx.app.log("Assets, loadManager()", "Not found file: " + filename);
		}
		// Returns null for a missing region. The miss is logged only in debug mode.
		return atlas.findRegion(filename);
	}
	
	public static void initializeLoading() {
		Renderer.setScreenDimensions(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Renderer.setAspectRatio(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}
	
	/**
	 * Looks up the asset's region in the atlas; logs a missing region in debug mode.
	 */
	public static TextureRegion loadTextureRegion(IAsset asset) {
		//If DEBUG mode is on
		if (atlas.findRegion(asset.getName()) == null && AbstractGame.DEBUG_MODE) {
			Gdx.app.log("Assets, loadManager()", "Not found file: " + asset.getName());
		}
		return atlas.findRegion(asset.getName());
	}
	
	public static BitmapFont loadFont(final String fntFile, final String pngFile) {
		BitmapFont font = new BitmapFont(Gdx.files.internal(fntFile), Gdx.files.internal(pngFile), false);
		// Linear filtering with non-integer positions keeps scaled or moving text smooth instead
		// of snapping to whole pixels.
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font.setUseIntegerPositions(false);
		return font;
	}
	
	public static Sound loadSound(final String soundfile) {
		return Gdx.audio.newSound(Gdx.files.internal(soundfile));
	}
	
	/**
	 * Creates an animation from an atlas file with multiple rows.
	 * @param atlas atlas instance in which the region is found
	 * @param region the region name
	 * @param totalFrames amount of frames
	 * @param columns amount of columns per row
	 * @param rows amount of rows
	 * @param frameDuration duration of each frame
	 * @return the animation built from the region's frames
	 */
	public static Animation getAnimationFromSingleTextureMultiRows(
			TextureAtlas atlas, 
			String region,
			int totalFrames,
			int columns, 
			int rows, 
			float frameDuration) {
		// Frames are cut row by row, top row first, at index x + y * columns. For example, 8
		// frames in 4 columns and 2 rows of a 256x128 region give 64x64 frames, and frame 5 starts
		// at (64, 64). totalFrames must be at least columns * rows. Integer division drops
		// leftover edge pixels.
		TextureRegion tr = atlas.findRegion(region);
		TextureRegion[] frames = new TextureRegion[totalFrames];
		int frameWidth = tr.getRegionWidth() / columns;
		int frameHeight = tr.getRegionHeight() / rows;
		for (int y = 0; y < rows; y++)
			for (int x = 0; x < columns; x++)
				frames[x + y * columns] = new TextureRegion(tr, x * frameWidth, 
						y * frameHeight, frameWidth, frameHeight);
		return new Animation(frameDuration, frames);
	}
	
	/**
	 * Each field is checked for null, so this can be called before loading finishes.
	 */
	public static void dispose() {
		if (atlas != null) {
			atlas.dispose();
		}
		if (manager != null) {
			manager.dispose();			
		}
	}
}
