/*
 * Base binding for a pattern-lock screen. It keeps the LockPatternView, title and message text,
 * positive and negative buttons, and an included NumberPadBaseBinding. It leaves setPresenter for
 * a TouchCallbacks presenter to a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import i.a.a.b.touch.TouchCallbacks;

import com.sellenia.edlock.component.widget.LockPatternView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class LockPatternBinding extends ViewDataBinding {

    /**
     * Not assigned by this class, so it is null until a presenter is stored in it.
     */
    public TouchCallbacks mPresenter;
    public final LockPatternView patternView;
    public final MaterialButton negativeButton;
    public final TextView messageText;
    public final TextView titleText;
    public final MaterialButton positiveButton;
    public final NumberPadBaseBinding toolbarBinding;

    public LockPatternBinding(Object bindingComponent, View root, int localFieldCount, LockPatternView patternView, NumberPadBaseBinding toolbarBinding, TextView titleText, MaterialCardView lockCard, MaterialButton positiveButton, MaterialButton negativeButton, TextView messageText) {
        super(bindingComponent, root, localFieldCount);


        this.patternView = patternView;
        this.toolbarBinding = toolbarBinding;
        // Null is allowed here; only a present included binding is registered as contained in this
        // one.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.titleText = titleText;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.messageText = messageText;
    }

    public abstract void setPresenter(TouchCallbacks presenter);
}
