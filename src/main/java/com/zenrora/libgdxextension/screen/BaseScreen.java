package com.zenrora.libgdxextension.screen;

import com.zenrora.libgdxextension.AbstractGame;
import com.zenrora.libgdxextension.controller.Controller;
import com.zenrora.libgdxextension.renderer.Renderer;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;

import game.runtime.ScreenMode;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

/**
 * Base class for all games' screens
 *
 */
public class BaseScreen<T extends AbstractGame> implements Screen, InputProcessor {

	private static final String TAG = BaseScreen.class.getSimpleName();

	/**
	 * Device size and virtual game size, shared by every screen. The static conversions below read
	 * them.
	 */
	public static int screenWidth;
	public static int screenHeight;
	public static int width;
	public static int height;

	protected T game;

	protected Controller controller;
	protected Renderer renderer;
	protected ScreenMode fps;

	/**
	 * Starts with no permits, so the first render blocks until the timer's first tick. Each tick
	 * adds one permit when none is waiting.
	 */
	protected final Semaphore mutexRefresh = new Semaphore(0);
	/**
	 * Held while a frame updates and draws. The timer only probes it and never keeps it.
	 */
	protected final Semaphore mutexRefreshing = new Semaphore(1);

	/**
	 * False until the timer is scheduled; it keeps the timer from being scheduled twice.
	 */
	protected boolean rendered;
	Timer timRefresh;

	/**
	 * controller and renderer are not set here. A subclass must assign them before the first
	 * render, resize or dispose.
	 */
	public BaseScreen(T g) {
		game = g;
		timRefresh = new Timer();
		// Read only when the timer is first scheduled, so a subclass can change fps at any time
		// before its first render.
		fps = ScreenMode.DEFAULT;
	}

	/**
	 * Sets the game's input processor to be the instance of the current screen.
	 * 
	 */
	@Override
	public void show() {
		// Catching the back and menu keys keeps Android from handling them itself, so they reach
		// keyDown.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
	}

	/**
	 * Converts X coordinate from device's global coordinates to local virtual
	 * game coordinates
	 * 
	 * @param screenX
	 *            X coordinate in device's global coordinates
	 * @return Converted X coordinate from device's global coordinates to local
	 *         virtual game coordinates
	 */
	public static int getWorldX(int screenX) {
		// Removes the centering margin. Example: screenWidth 1080 and width 960 give a margin of
		// 60, so screenX 100 becomes 40. Integer division drops half a pixel when the difference
		// is odd.
		return screenX - (screenWidth - width) / 2;
	}

	/**
	 * Converts Y coordinate from device's global coordinates to local virtual
	 * game coordinates
	 * 
	 * @param screenY
	 *            Y coordinate in device's global coordinates
	 * @return Converted Y coordinate from device's global coordinates to local
	 *         virtual game coordinates
	 */
	public static int getWorldY(int screenY) {
		// Also flips the axis, since screen Y grows downward and world Y upward. Example:
		// screenHeight 1920, height 1600, margin 160; screenY 200 becomes 1600 - 40 = 1560.
		return height - (screenY - (screenHeight - height) / 2);
	}

	/**
	 * Converts X coordinate from local virtual game coordinates to device's
	 * global coordinates
	 * 
	 * @param worldX
	 *            X coordinate in virtual game coordinates
	 * @return Converted X coordinate from local virtual game coordinates to
	 *         device's global coordinates
	 */
	public static int getScreenX(int worldX) {
		return worldX + (screenWidth - width) / 2;
	}

	/**
	 * Converts Y coordinate from local virtual game coordinates to device's
	 * global coordinates
	 * 
	 * @param worldY
	 *            Y coordinate in local virtual game coordinates
	 * @return Converted Y coordinate from local virtual game coordinates to
	 *         device's global coordinates
	 */
	public static int getScreenY(int worldY) {
		// Inverse of getWorldY: height - worldY + margin. With the numbers above, worldY 1560
		// gives back 200.
		return height - (worldY - (screenHeight - height) / 2);
	}

	/**
	 * Initializes game's refreshing timer.
	 * 
	 */
	public void initialiseTimer() {
		// At a fixed rate, ticks missed while the thread was late run in quick succession.
		// java.util.Timer takes the period in milliseconds.
		timRefresh.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				// Only if we are still rendering and no permit is waiting
				if (mutexRefresh.availablePermits() == 0 && mutexRefreshing.tryAcquire()) {
					// The lock is taken only to test that no frame is in progress, then handed
					// straight back. A tick that lands mid-frame is dropped, and so is one while a
					// permit waits, so ticks during a pause don't pile up into a burst of frames.
					mutexRefreshing.release();
					// Release the mutex so we can update
					mutexRefresh.release();
				}
			}
			// 0 delay and get update timing from ScreenMode
		}, 0, fps.frameDelay);
		rendered = true;
	}

	/**
	 * The game's loop. Updates game's data and renders data to device's screen
	 * 
	 * @param delta
	 *            Duration of last frame
	 */
	public void semaphoreLoop(float delta) {
		if (!rendered) {
			initialiseTimer();
		}

		// Blocks the render thread until a tick arrives, which caps the frame rate at the fps
		// period.
		try {

			// Wait for mutex from timer
			mutexRefresh.acquire();

			// Taken so a tick arriving while this frame updates and draws is skipped.
			mutexRefreshing.acquire();
			// Update controller
			controller.update(delta);
			// Get renderer to update screen
			renderer.render(delta);
			// Release so timer can set again
			mutexRefreshing.release();
		} catch (InterruptedException e) {
			// An interrupt skips this frame; the loop carries on at the next render call.
			e.printStackTrace();
		}
	}

	/**
	 * The game's loop. Updates game's data and renders data to device's screen
	 * 
	 * @param delta
	 *            Duration of last frame
	 */
	@Override
	public void render(float delta) {
		semaphoreLoop(delta);
	}

	/**
	 * Redistributes virtual game coordinates for the game's current screen
	 * resolution
	 * 
	 * @param newWidth
	 *            New screen width
	 * @param newHeight
	 *            New screen height
	 */
	@Override
	public void resize(int newWidth, int newHeight) {
		if (AbstractGame.DEBUG_MODE) {
			Gdx.app.log(TAG, "Resizing game");
		}
		renderer.resize(newWidth, newHeight);
	}

	/**
	 * Stops all events received by this screen
	 * 
	 */
	@Override
	public void hide() {
		// No input reaches a hidden screen until another screen's show sets a processor.
		Gdx.input.setInputProcessor(null);
	}

	/**
	 * Actions for the android event "paused"
	 * 
	 */
	@Override
	public void pause() {
		if (AbstractGame.DEBUG_MODE) {
			Gdx.app.log(TAG, "Pausing game");
		}
	}

	/**
	 * Actions for the android event "resumed"
	 * 
	 */
	@Override
	public void resume() {
		if (AbstractGame.DEBUG_MODE) {
			Gdx.app.log(TAG, "Resuming game");
		}
	}

	/**
	 * Dispose the games assets
	 * 
	 */
	@Override
	public void dispose() {
		timRefresh.cancel();
		renderer.dispose();
	}

	/**
	 * Goes to the main menu when the menu key is pressed
	 * 
	 * @return false
	 */
	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Input.Keys.MENU) {
			game.goToMainMenu();
		}
		// Never consumes the event.
		return false;
	}

	/**
	 * Does nothing
	 * 
	 * @param character
	 *            the character
	 * @return false
	 */
	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	/**
	 * Does nothing
	 * 
	 * @param keycode
	 *            the key code
	 * @return false
	 */
	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	/**
	 * Does nothing
	 * 
	 * @param screenX
	 *            device global screen's X coordinate of click's point
	 * @param screenY
	 *            device's global screen's Y coordinate of click's point
	 * @param pointer
	 *            screen touch's point code
	 * @param button
	 *            mouse button type
	 * @return false
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	/**
	 * Does nothing
	 * 
	 * @param screenX
	 *            device's global screen's X coordinate
	 * @param screenY
	 *            device's global screen's Y coordinate
	 * @param pointer
	 *            screen touch's point code
	 * @param button
	 *            mouse button code
	 * @return false
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	/**
	 * Does nothing
	 * 
	 * @param screenX
	 *            device's global screen's X coordinate
	 * @param screenY
	 *            device's global screen's Y coordinate
	 * @param pointer
	 *            screen touch's point code
	 * @return false
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	/**
	 * Does nothing
	 * 
	 * @param screenX
	 *            device's global screen's X coordinate
	 * @param screenY
	 *            device's global screen's Y coordinate
	 * @return false
	 */
	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	/**
	 * Does nothing
	 * 
	 * @param amountX
	 *            Horizontal scroll amount.
	 * @param amountY
	 *            Vertical scroll amount.
	 * @return false
	 */
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
}
