package unnamed;

import app.quiz.camera.holder.VideoQuestionViewHolder;

/**
 * Clears one tip flag in the holder's preferences: kind 0 clears the video tip, kind 1 clears the
 * clap tip.
 */
public final class ToggleFunction extends n.x.c.j implements n.x.b.a {

    public final int kind;
    public final Object target;

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                ((VideoQuestionViewHolder) target).getPreferences().setVideoTip(false);
                // Returns the shared n.p.a value rather than a result.
                return n.p.a;
            case 1:
                ((VideoQuestionViewHolder) target).getPreferences().setClapTip(false);
                return n.p.a;
            default:
                throw null;
        }
    }

    public ToggleFunction(int i, Object obj) {
        super(0);
        this.kind = i;
        this.target = obj;
    }
}
