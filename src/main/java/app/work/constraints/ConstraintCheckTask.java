package app.work.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Runs under the worker's lock and passes the given future on to the worker's result future.
 */
public class ConstraintCheckTask implements Runnable
{
    public final ConstraintTrackingWorker worker;
    public final c.e.c.a.a.a_2 completer;

    public ConstraintCheckTask(
            ConstraintTrackingWorker worker,
            c.e.c.a.a.a_2 completer)
    {
        this.worker = worker;
        this.completer = completer;
    }

    @Override
    public void run()
    {
        // The flag check and the chaining run under one lock, so no other block synchronized on
        // worker.r can run between them.
        synchronized (worker.r) {
            // When the flag is set, the given future is not chained.
            if (worker.s) {
                worker.b();
            } else {
                // Chain the given future into the worker's result.
                worker.t.m(completer);
            }
        }
    }
}
