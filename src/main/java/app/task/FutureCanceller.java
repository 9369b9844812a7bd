package app.task;

import i.f.b.a.a.a;

/**
 * When run, calls cancel(true) on the held object.
 */
public final class FutureCanceller implements Runnable {

    public final a future;

    public final void run() {
        this.future.cancel(true);
    }

    public FutureCanceller(a future) {
        this.future = future;
    }
}
