/*
 * Runnable that cancels the wrapped future when run, passing true so a task already running may be
 * interrupted.
 */
package app.task;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCanceller implements Runnable {

    public final ListenableFuture future;

    public final void run() {
        this.future.cancel(true);
    }

    public FutureCanceller(ListenableFuture future) {
        this.future = future;
    }
}
