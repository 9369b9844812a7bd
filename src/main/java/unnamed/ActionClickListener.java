/*
 * Click listener that switches on kind to act on an AnimatedPanel target. Kind 0 toggles its
 * ExpandableState animation. Kind 1 expands or collapses it through its animator. Kinds 2 and 3
 * forward the click to its hide or show listener with the matching view. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import panel.AnimatedPanel;
import panel.state.ExpandableState;

public final class ActionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ExpandableState state = ((AnimatedPanel) target).state;
                // Animates toward 0 when expanded and toward 1 otherwise, so each click flips the
                // state.
                state.animateTo(state.expanded ?  0.0f : 1.0f);
                return;
            case 1:
                AnimatedPanel panel = ((AnimatedPanel) target);
                if (panel.isExpanded) {
                    panel.animator.collapse();
                } else {
                    panel.animator.expand();
                }
                return;
            case 2:
                AnimatedPanel panel2 = ((AnimatedPanel) target);
                // The panel's own hideView is passed instead of the clicked view, so the hide
                // listener always sees the same view.
                panel2.hideListener.onClick(panel2.hideView);
                return;
            case 3:
                AnimatedPanel panel3 = ((AnimatedPanel) target);
                panel3.showListener.onClick(panel3.showView);
                return;
            default:
                throw null;
        }
    }

    public ActionClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
