/*
 * Stand-in for libGDX's Android backend (the real one needs EGL and GLES and cannot run here).
 * It sets the Gdx globals from libGDX's headless mocks with a GL20 that draws nothing, shows one
 * View, drives the listener (create, resize, a frame about every 20 ms on the main looper while
 * resumed, pause, resume, dispose), turns the view's touch and key events into InputProcessor
 * calls, reads internal files from the class path (the app's assets) and local files under
 * getFilesDir().
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessNet;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashSet;
import java.util.Set;

public class AndroidApplication extends Activity implements Application {

    static {
        GdxNativesLoader.load();
    }

    private static final int FRAME_MILLIS = 20;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Array<LifecycleListener> lifecycleListeners = new Array<>();
    private final Set<Integer> pressedKeys = new HashSet<>();
    private final Set<Integer> caughtKeys = new HashSet<>();
    private InputProcessor processor;
    private ApplicationListener listener;
    private GameView view;
    private MockGraphics graphics;
    private Input input;
    private Audio audio;
    private Files files;
    private Net net;
    private ApplicationLogger logger;
    private int logLevel = LOG_INFO;
    private boolean created;
    private boolean resumed;
    private boolean paused;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!resumed || !created) {
                return;
            }
            graphics.updateTime();
            listener.render();
            graphics.incrementFrameId();
            handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        view = new GameView(this);
        GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
                (proxy, method, args) -> {
                    if (args != null) {
                        for (Object arg : args) {
                            if (arg instanceof IntBuffer) {
                                ((IntBuffer) arg).put(((IntBuffer) arg).position(), 1);
                            }
                        }
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == String.class) return "";
                    if (type == int.class) {
                        // A new shader, program, texture or buffer gets a non-zero handle.
                        String name = method.getName();
                        return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
                    }
                    if (type == float.class) return 0f;
                    if (type == long.class) return 0L;
                    return null;
                });
        graphics = new MockGraphics() {
            @Override public int getWidth() { return view.getWidth(); }
            @Override public int getHeight() { return view.getHeight(); }
            @Override public int getBackBufferWidth() { return view.getWidth(); }
            @Override public int getBackBufferHeight() { return view.getHeight(); }
        };
        graphics.setGL20(gl);
        input = new MockInput() {
            @Override public boolean isKeyPressed(int key) { return pressedKeys.contains(key); }
            @Override public void setCatchKey(int keycode, boolean catchKey) {
                if (catchKey) caughtKeys.add(keycode); else caughtKeys.remove(keycode);
            }
            @Override public void setInputProcessor(InputProcessor processor) { AndroidApplication.this.processor = processor; }
            @Override public InputProcessor getInputProcessor() { return processor; }
        };
        audio = new MockAudio();
        files = new AppFiles(getFilesDir());
        net = new HeadlessNet(new HeadlessApplicationConfiguration());
        logger = new AndroidLogger();
        Gdx.app = this;
        Gdx.graphics = graphics;
        Gdx.gl = gl;
        Gdx.gl20 = gl;
        Gdx.input = input;
        Gdx.audio = audio;
        Gdx.files = files;
        Gdx.net = net;
        setContentView(view);
    }

    /** Creates the listener once the view has its size; later sizes are resizes. */
    void sizeChanged(int width, int height) {
        if (!created) {
            graphics.updateTime();
            listener.create();
            created = true;
            listener.resize(width, height);
            if (resumed) {
                handler.post(frame);
            }
        } else {
            listener.resize(width, height);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (created) {
            if (paused) {
                paused = false;
                graphics.updateTime();
                for (LifecycleListener l : lifecycleListeners) l.resume();
                listener.resume();
            }
            handler.removeCallbacks(frame);
            handler.post(frame);
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        handler.removeCallbacks(frame);
        if (created) {
            paused = true;
            for (LifecycleListener l : lifecycleListeners) l.pause();
            listener.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (created) {
            created = false;
            for (LifecycleListener l : lifecycleListeners) l.dispose();
            listener.dispose();
        }
        super.onDestroy();
    }

    /** The one view: its size starts the game, its touches and keys become input events. */
    static final class GameView extends View implements View.OnKeyListener {
        private final AndroidApplication app;

        GameView(AndroidApplication app) {
            super(app);
            this.app = app;
            setFocusable(true);
            setFocusableInTouchMode(true);
            setOnKeyListener(this);
            requestFocus();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (w > 0 && h > 0) {
                app.sizeChanged(w, h);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            InputProcessor processor = app.input.getInputProcessor();
            int index = event.getActionIndex();
            int pointer = event.getPointerId(index);
            int x = (int) event.getX(index);
            int y = (int) event.getY(index);
            if (processor != null) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN:
                        processor.touchDown(x, y, pointer, Input.Buttons.LEFT);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        processor.touchDragged(x, y, pointer);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_CANCEL:
                        processor.touchUp(x, y, pointer, Input.Buttons.LEFT);
                        break;
                    default:
                        break;
                }
            }
            return true;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            InputProcessor processor = app.input.getInputProcessor();
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                app.pressedKeys.add(keyCode);
                if (processor != null) processor.keyDown(keyCode);
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                app.pressedKeys.remove(keyCode);
                if (processor != null) processor.keyUp(keyCode);
            }
            return app.caughtKeys.contains(keyCode);
        }
    }

    /** Internal files come from the class path, local files from the activity's files dir. */
    static final class AppFiles implements Files {
        private final String localPath;

        AppFiles(File filesDir) {
            localPath = filesDir.getAbsolutePath() + File.separator;
        }

        @Override
        public FileHandle getFileHandle(String path, FileType type) {
            return new FileHandle(path, type) {
                @Override
                public File file() {
                    return type == FileType.Local ? new File(localPath, file.getPath()) : super.file();
                }
            };
        }

        @Override public FileHandle classpath(String path) { return getFileHandle(path, FileType.Classpath); }
        @Override public FileHandle internal(String path) { return getFileHandle(path, FileType.Internal); }
        @Override public FileHandle external(String path) { return getFileHandle(path, FileType.External); }
        @Override public FileHandle absolute(String path) { return getFileHandle(path, FileType.Absolute); }
        @Override public FileHandle local(String path) { return getFileHandle(path, FileType.Local); }
        /**
         * Here external storage is the local files dir, unlike the Android backend, which gives
         * the device's external storage path.
         */
        @Override public String getExternalStoragePath() { return localPath; }
        /**
         * Always false here, while the Android backend reports whether external storage is
         * mounted.
         */
        @Override public boolean isExternalStorageAvailable() { return false; }
        @Override public String getLocalStoragePath() { return localPath; }
        @Override public boolean isLocalStorageAvailable() { return true; }
    }

    static final class AndroidLogger implements ApplicationLogger {
        @Override public void log(String tag, String message) { Log.i(tag, message); }
        @Override public void log(String tag, String message, Throwable e) { Log.i(tag, message, e); }
        @Override public void error(String tag, String message) { Log.e(tag, message); }
        @Override public void error(String tag, String message, Throwable e) { Log.e(tag, message, e); }
        @Override public void debug(String tag, String message) { Log.d(tag, message); }
        @Override public void debug(String tag, String message, Throwable e) { Log.d(tag, message, e); }
    }

    @Override public ApplicationListener getApplicationListener() { return listener; }
    @Override public Graphics getGraphics() { return graphics; }
    @Override public Audio getAudio() { return audio; }
    @Override public Input getInput() { return input; }
    @Override public Files getFiles() { return files; }
    @Override public Net getNet() { return net; }

    @Override public void log(String tag, String message) { if (logLevel >= LOG_INFO) logger.log(tag, message); }
    @Override public void log(String tag, String message, Throwable e) { if (logLevel >= LOG_INFO) logger.log(tag, message, e); }
    @Override public void error(String tag, String message) { if (logLevel >= LOG_ERROR) logger.error(tag, message); }
    @Override public void error(String tag, String message, Throwable e) { if (logLevel >= LOG_ERROR) logger.error(tag, message, e); }
    @Override public void debug(String tag, String message) { if (logLevel >= LOG_DEBUG) logger.debug(tag, message); }
    @Override public void debug(String tag, String message, Throwable e) { if (logLevel >= LOG_DEBUG) logger.debug(tag, message, e); }
    @Override public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
    @Override public int getLogLevel() { return logLevel; }
    @Override public void setApplicationLogger(ApplicationLogger logger) { this.logger = logger; }
    @Override public ApplicationLogger getApplicationLogger() { return logger; }

    @Override public ApplicationType getType() { return ApplicationType.Android; }
    @Override public int getVersion() { return Build.VERSION.SDK_INT; }
    @Override public long getJavaHeap() { return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory(); }
    @Override public long getNativeHeap() { return Debug.getNativeHeapAllocatedSize(); }

    @Override
    public Preferences getPreferences(String name) {
        // Here preferences are a file of that name under the files dir, whereas the Android
        // backend keeps them in SharedPreferences.
        return new HeadlessPreferences(files.local(name));
    }

    @Override
    public Clipboard getClipboard() {
        // Null here, unlike the Android backend, which returns a clipboard backed by the system
        // one.
        return null;
    }

    @Override
    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void exit() {
        // Finishes at once here, whereas the Android backend posts the finish to its handler.
        finish();
    }

    @Override
    public void addLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    @Override
    public void removeLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.removeValue(listener, true);
    }
}
