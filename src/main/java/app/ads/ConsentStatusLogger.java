package app.ads;

import android.util.Log;

import c.e.b.a.h.f.b2;

import com.zenrora.slotmachine.MainActivity;

import java.util.Objects;

public final class ConsentStatusLogger implements c.e.b.b.a_2.a_3 {
    public final MainActivity activity;

    public ConsentStatusLogger(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * A null dVar skips the error line, and the status lines are still logged.
     */
    @Override
    public final void a(c.e.b.b.d dVar) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        boolean z = false;
        if (dVar != null) {
            String str = dVar.b;
            Log.w("MainActivity", String.format("%s: %s", Integer.valueOf(dVar.a), str));
        }
        Object[] objArr = new Object[2];
        StringBuilder u = new StringBuilder("Can request ads: ");
        u.append(((b2) mainActivity.consentInformation).a());
        objArr[0] = u.toString();
        StringBuilder u2 = new StringBuilder(" consent status: ");
        b2 consentInfo = (b2) mainActivity.consentInformation;
        // e is read while holding the lock on d. When e is false, 0 is logged instead of the
        // stored consent_status.
        synchronized (consentInfo.d) {
            z = consentInfo.e;
        }
        objArr[1] = u2.append(z ? consentInfo.a.c_4.getInt("consent_status", 0) : 0).append(" is consent form available: ").append(((b2) mainActivity.consentInformation).c.c.get() != null).toString();
        Log.w("MainActivity", String.format("%s: %s", objArr));
        Log.w("MainActivity", "Consent has been gathered!");
        // Ads are initialized only when a() returns true; otherwise this callback ends after
        // logging.
        if (((b2) mainActivity.consentInformation).a()) {
            mainActivity.initializeAds();
        }
    }
}
