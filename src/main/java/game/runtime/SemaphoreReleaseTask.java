package game.runtime;

import java.util.TimerTask;

public class SemaphoreReleaseTask extends TimerTask {

    public final GameLoop owner;

    public SemaphoreReleaseTask(GameLoop loop) {
        owner = loop;
    }

    @Override public void run() {
        // A frame permit is released only if none is waiting and the update permit is free; that
        // permit is handed back at once, so ticks during a pause don't pile up into a burst.
        if(owner.frameSemaphore.availablePermits() == 0 && owner.updateSemaphore.tryAcquire()) {
            owner.updateSemaphore.release();
            owner.frameSemaphore.release();
        }
    }
}
