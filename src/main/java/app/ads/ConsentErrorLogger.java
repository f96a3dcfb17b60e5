package app.ads;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Has no state, so the single shared INSTANCE serves every caller.
 */
public final class ConsentErrorLogger implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public static final ConsentErrorLogger INSTANCE = new ConsentErrorLogger();

    public final void onConsentInfoUpdateFailure(FormError formError) {
        // Logs the error code and message of formError as "code: message" under the MainActivity tag.
        Log.w("MainActivity", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }
}
