/*
 * Delay policies; ValidatedField treats a delay equal to NEVER's -1 as turning its timeout step
 * off.
 */
package app.forms;

public enum RetryPolicy {
    IMMEDIATE(0),
    NEVER(-1);

    public final int delayMs;

    RetryPolicy(int delayMs) {
        this.delayMs = delayMs;
    }
}
