package com.zenrora.slotmachine;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import app.ads.ActivityHolder;
import app.ads.ConsentFormLoadCallback;
import app.ads.ConsentErrorLogger;
import app.ads.AdEventListener;
import app.ads.ContextActor;
import app.ads.FirebaseEventTracker;
import app.ads.Game;
import app.ads.InterstitialAdManager;
import app.ads.RewardedVideoLoadTask;
import app.ads.RewardedVideoState;
import c.c.a.Application;
import c.c.a.Gdx;
import c.c.a.n.a.AndroidApplication;
import c.c.a.n.a.AndroidApplicationConfiguration;
import c.c.a.n.a.AndroidApplicationLogger;
import c.c.a.n.a.AndroidGraphics;
import c.c.a.n.a.AndroidInput;
import c.c.a.n.a.AndroidAudio;
import c.c.a.n.a.AndroidFiles;
import c.c.a.n.a.AndroidNet;
import c.e.b.a.a.b0.a.w2;
import c.e.b.a.a.b0.a.x;
import c.e.b.a.a.b0.a.x2;
import c.e.b.a.a.b0.a.y2;
import c.e.b.a.a.b0.a.z2;
import c.e.b.a.h.a.ap;
import c.e.b.a.h.a.j90;
import c.e.b.a.h.a.on;
import c.e.b.a.h.a.ry;
import c.e.b.a.h.a.y80;
import c.e.b.a.h.f.b2;
import c.e.b.a.h.f.j2;
import c.e.b.a.h.f.k2;
import c.e.b.a.h.f.m0;

import java.lang.reflect.Constructor;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AndroidApplication {
    public RewardedVideoState rewardedVideoHelper;

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public ContextActor rewardedAdLoader;
    public AdEventListener adLoadManager;
    public FirebaseEventTracker consentHelper;
    public ActivityHolder lifecycleTracker;
    public c.e.b.b.b_2 consentInformation;

    public final void initializeAds() {
        // onResume also checks an initialized flag before reloading the interstitial, so this flag
        // is set before any ad loading starts.
        if (initialized.getAndSet(true)) {
            // If the current value is true, we exit and do nothing.
            return;
        }
        c.e.b.a.a.a0.c_2 listener = new c.e.b.a.a.a0.c_2() {
            @Override
            public void a(c.e.b.a.a.a0.b_2 status) {
            }
        };
        z2 settingManager = z2.b();
        // Only the first caller starts the initialization; later callers are queued or notified.
        boolean startInitialization = false;
        // Only the check and the marking on settingManager happen under lock b. The start-up work
        // below runs after this lock is released, so callers that only queue their listener are
        // not held up by it.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                settingManager.c_4.add(listener);
            } else if (!settingManager.e) {
                settingManager.d = true;
                settingManager.c_4.add(listener);
                startInitialization = true;
            } else {
                settingManager.a();
            }
        }
        if (startInitialization) {
            synchronized (settingManager.f) {
                try {
                    settingManager.e(this);
                    settingManager.g.X0(new y2(settingManager));
                    settingManager.g.C1(new ry());
                } catch (RemoteException e) {
                    j90.h("MobileAdsSettingManager initialization failed", e);
                }
                on.c(this);
                // Both executor branches also need on.F8. If the first condition is false, the
                // second is tried. Otherwise start-up runs on this thread.
                if ((Boolean) ap.a.e() && (Boolean) x.a.d.a(on.F8)) {
                    j90.b("Initializing on bg thread");
                    y80.a.execute(new w2(settingManager, this));
                } else if ((Boolean) ap.b.e() && (Boolean) x.a.d.a(on.F8)) {
                    y80.b.execute(new x2(settingManager, this));
                } else {
                    j90.b("Initializing on calling thread");
                    settingManager.d(this);
                }
            }
        }
        ((InterstitialAdManager) adLoadManager).loadAd();
        Log.d("AndroidRewardedVideo", "initialize()");
        // The loaded flag and elapsed time are reset before the load task is posted to the UI
        // thread, so the task starts from not-loaded and zero.
        rewardedVideoHelper.loaded = false;
        rewardedVideoHelper.elapsedTime = 0.0F;
        rewardedVideoHelper.activity.runOnUiThread(new RewardedVideoLoadTask(rewardedVideoHelper));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.a = false;
        config.b = false;

        consentHelper = new FirebaseEventTracker(this);
        rewardedAdLoader = new ContextActor(this, getApplicationContext(), consentHelper);
        adLoadManager = new InterstitialAdManager(this, consentHelper);
        rewardedVideoHelper = new RewardedVideoState(this, consentHelper);
        lifecycleTracker = new ActivityHolder(this);

        c.e.b.b.c_2.a_2 adRequestBuilderConfig = new c.e.b.b.c_2.a_2();
        c.e.b.b.c_2 requestBuilder = new c.e.b.b.c_2(adRequestBuilderConfig);
        b2 information = m0.a(this).b();
        consentInformation = information;
        ConsentFormLoadCallback consentFormLoadCallback = new ConsentFormLoadCallback(this);

        ConsentErrorLogger consentErrorLogger = ConsentErrorLogger.INSTANCE;
        synchronized (information.d) {
            information.e = true;
        }
        k2 consentStore = information.b;
        // The request is passed to the store's execute. initializeAds is called below only if a()
        // already returns true when this line returns.
        consentStore.c_4.execute(new j2(consentStore,
                this, requestBuilder, consentFormLoadCallback, consentErrorLogger));
        Log.w(getClass().getSimpleName(), "Consent has been gathered! ---");
        if (((b2) consentInformation).a()) {
            initializeAds();
        }

        Game game = new Game(consentHelper, rewardedAdLoader, adLoadManager, rewardedVideoHelper, lifecycleTracker);
        applicationLogger = new AndroidApplicationLogger();

        // A null config.c falls back to a new default instance.
        graphics = new AndroidGraphics(this, config, config.c == null ? new c.c.a.n.a.t.a_2() : config.c);
        try {
            // The constructor is looked up by this exact parameter list. Any lookup or
            // construction failure becomes a RuntimeException, and onCreate stops here.
            Class<?> imlpClass = Class.forName("c.c.a.n.a.m");
            Constructor<?> constructor = imlpClass.getConstructor(Application.class, Context.class, Object.class,
                    AndroidApplicationConfiguration.class);
            input = (AndroidInput) constructor.newInstance(this, this, graphics.view, config);
        } catch (Exception e) {
            throw new RuntimeException("Couldn't construct AndroidInput, this should never happen", e);
        }
        audio = new AndroidAudio(this, config);
        getFilesDir();
        Context context = this;
        files = new AndroidFiles(context.getAssets(), context.getFilesDir().getAbsolutePath());
        net = new AndroidNet(this, config);
        AndroidGraphics g = graphics;

        listener = game;
        handler = new Handler();
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        c.c.a.n.a.a_2 lifecycleListener = new c.c.a.n.a.a_2(this);
        synchronized (lifecycleListeners) {
            lifecycleListeners.add(lifecycleListener);
        }
        // The static Gdx fields are assigned only after every backend exists. A later instance of
        // this activity overwrites them.
        Gdx.app = this;
        Gdx.input = input;
        Gdx.audio = audio;
        Gdx.files = files;
        Gdx.graphics = g;

        try {
            // This request fails once content is shown, so it must stay before setContentView. The
            // failure is only logged, and only when logLevel is at least 2.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception ex) {
            if (logLevel >= 2) {
                Log.i("AndroidApplication", "Content already displayed, cannot request FEATURE_NO_TITLE", ex);
            }
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        View view = g.view;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setContentView(view, layoutParams);

        k(false);
        l(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        InterstitialAdManager interstitialAdManager = (InterstitialAdManager) adLoadManager;
        // Before initializeAds has run, resuming does not trigger an interstitial load.
        if (interstitialAdManager.activity.initialized.get()) {
            interstitialAdManager.loadAd();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i("AndroidRewardedVideo", "onStart()");
        // Elapsed time restarts at zero each time the activity starts, the same reset that
        // initializeAds performs.
        rewardedVideoHelper.elapsedTime = 0.0F;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static final int MODE_NONE = 0;
}
