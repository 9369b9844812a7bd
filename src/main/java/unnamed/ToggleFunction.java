/*
 * No-argument Kotlin lambda over a VideoQuestionViewHolder that turns off one tip preference: kind
 * 0 clears the video tip and kind 1 clears the clap tip. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import app.quiz.camera.holder.VideoQuestionViewHolder;

public final class ToggleFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((VideoQuestionViewHolder) target).getPreferences().setVideoTip(false);
                // Returns the shared Unit value rather than a result.
                return kotlin.Unit.INSTANCE;
            case 1:
                ((VideoQuestionViewHolder) target).getPreferences().setClapTip(false);
                return kotlin.Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public ToggleFunction(int i, Object obj) {
        // Arity 0 matches Function0, the interface through which invoke is called.
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
