/*
 * Pair of click listeners for a RateViewHolder, with kind 0 and kind 1 as the two buttons. When
 * the holder is in the first RateState constant (ordinal 0), kind 0 moves to the rate state and
 * kind 1 moves to the feedback state. In any later state, both report the current state to
 * onRateAction, kind 0 with true and kind 1 with false. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.rating.list.RateViewHolder;

public final class ViewClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Comparing the ordinal to 0 ties this branch to the declaration order of
                // RateState, so reordering the enum changes which branch runs.
                if (((RateViewHolder)target).getState().ordinal() != 0) {
                    RateViewHolder rateViewHolder = (RateViewHolder)target;
                    kotlin.jvm.functions.Function2<RateViewHolder.RateState, Boolean, kotlin.Unit> onRateAction = rateViewHolder.getOnRateAction();
                    // Without an onRateAction set, clicks in the later states do nothing.
                    if (onRateAction != null) {
                        kotlin.Unit unit = onRateAction.invoke(rateViewHolder.getState(), Boolean.TRUE);
                    }
                } else {
                    ((RateViewHolder) target).showRateState();
                }
                return;
            case 1:
                if (((RateViewHolder)target).getState().ordinal() != 0) {
                    RateViewHolder rateViewHolder2 = (RateViewHolder)target;
                    kotlin.jvm.functions.Function2<RateViewHolder.RateState, Boolean, kotlin.Unit> onRateAction = rateViewHolder2.getOnRateAction();
                    if (onRateAction != null) {
                        kotlin.Unit unit = onRateAction.invoke(rateViewHolder2.getState(), Boolean.FALSE);
                    }
                } else {
                    ((RateViewHolder) target).showFeedbackState();
                }
                return;
            default:
                throw null;
        }
    }

    public ViewClickListener(final int i, final Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
