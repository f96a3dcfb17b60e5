package app.ads;

import android.util.Log;

import com.zenrora.slotmachine.MainActivity;

/**
 * Has no state, so the single shared INSTANCE serves every caller.
 */
public final class ConsentErrorLogger implements c.e.b.b.b_2.a_2 {
    public static final ConsentErrorLogger INSTANCE = new ConsentErrorLogger();

    public final void a(c.e.b.b.d dVar) {
        int unused = MainActivity.tag;
        // Logs both fields of dVar as "a: b" under the MainActivity tag.
        Log.w("MainActivity", String.format("%s: %s", Integer.valueOf(dVar.a), dVar.b));
    }
}
