/*
 * Base binding whose only exposed view is the root constraint layout, stored once at construction
 * for subclasses such as SimpleRootBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRootBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public BaseRootBinding(Object bindingComponent, View view, int viewId, ConstraintLayout rootLayout) {
        super(bindingComponent, view, viewId);
        this.rootLayout = rootLayout;
    }
}
