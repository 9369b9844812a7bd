/*
 * Base binding with no variables and no view fields; its constructor hands the component, root
 * view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding2 extends ViewDataBinding {

    public PlaceholderBinding2(Object bindingComponent, View root, int localFieldCount, View leadingView, ConstraintLayout contentLayout, View trailingView) {
        super(bindingComponent, root, localFieldCount);
    }
}
