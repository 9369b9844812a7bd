/*
 * Base for bindings over a constraint layout that holds one rounded-background text view. The
 * generated subclass passes the views in, and the text and layout are kept in final fields for
 * callers to reach directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.sellenia.edlock.component.widget.view.text.RoundedBgTextView;

public abstract class RoundedTextBaseBinding extends ViewDataBinding {
    public final RoundedBgTextView text;
    public final ConstraintLayout root;
    public RoundedTextBaseBinding(Object object, View rootView, int localFieldCount, Guideline guideline, RoundedBgTextView roundedBgTextView, ConstraintLayout constraintLayout) {
        super(object, rootView, localFieldCount);
        this.text = roundedBgTextView;
        this.root = constraintLayout;
    }
}
