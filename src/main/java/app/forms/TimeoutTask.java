/*
 * Decides, after each validation result, whether to wait until the field's deadline or announce
 * property 6 now, rescheduling itself on the field's executor while time remains and nothing
 * changed.
 */
package app.forms;

import java.util.concurrent.TimeUnit;

public class TimeoutTask implements Runnable {
    public final ValidatedField owner;


    public TimeoutTask(ValidatedField val) {
        owner = val;
    }

    @Override
    public void run() {
        long delay = owner.delayMs > 0 ?
                owner.deadline - System.currentTimeMillis() : 0;

        boolean changed = (owner.previousError != null && owner.errorMessage != null && owner.previousError != owner.errorMessage);

        // Example: delayMs 500 sets a deadline 500 ms out, so the first run finds about 500 ms
        // left and, if valid and the message are unchanged, waits that long before notifying.
        if (delay > 0 && owner.lastValid == owner.valid && !changed) {
            owner.setTimeoutFuture(owner.getExecutor().schedule(owner.timeoutTask,
                    delay, TimeUnit.MILLISECONDS));
        } else {
            owner.deadline = -1;
            owner.notifyPropertyChanged(6);
            owner.setTimeoutFuture(null);
        }

        // Recorded after the decision, so the next run compares against this run's state.
        owner.previousError = owner.errorMessage;
        owner.lastValid = owner.valid;
    }
}
