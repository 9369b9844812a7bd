/*
 * Runnable run against an AnimatedFragmentState: kind 0 records that the delay has elapsed, kind 1
 * starts the animation, and any other kind throws NullPointerException.
 */
package unnamed;

import animation.AnimatedFragmentState;

public final class DelayedRunnable implements Runnable {

    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((AnimatedFragmentState) target).delayElapsed = true;
                return;
            case 1:
                ((AnimatedFragmentState) target).startAnimation();
                return;
            default:
                throw null;
        }
    }

    /**
     * target must be an AnimatedFragmentState for both kinds.
     */
    public DelayedRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
