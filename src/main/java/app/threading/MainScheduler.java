/*
 * Holds a dispatcher built around the executor passed to the constructor, plus an executor that
 * posts each command to a Handler bound to the main looper, so commands run later on the main
 * thread.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import b.u.x.t.j;

import java.util.concurrent.Executor;

public class MainScheduler implements Scheduler
{
    public final j dispatcher;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // Runs the given tasks on the main thread.
    public final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            mainHandler.post(command);
        }
    };

    public MainScheduler(Executor executor) {
        dispatcher = new j(executor);
    }
}
