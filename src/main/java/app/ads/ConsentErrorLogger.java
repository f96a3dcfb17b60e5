package app.ads;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.zenrora.slotmachine.MainActivity;

/**
 * Has no state, so the single shared INSTANCE serves every caller.
 */
public final class ConsentErrorLogger implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public static final ConsentErrorLogger INSTANCE = new ConsentErrorLogger();

    public final void onConsentInfoUpdateFailure(FormError dVar) {
        int unused = MainActivity.MODE_NONE;
        // Logs the error code and message of dVar as "code: message" under the MainActivity tag.
        Log.w("MainActivity", String.format("%s: %s", Integer.valueOf(dVar.getErrorCode()), dVar.getMessage()));
    }
}
