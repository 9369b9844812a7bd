/*
 * Binding base for a layout that exposes no views beyond its root.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEmptyBinding extends ViewDataBinding {

    public BaseEmptyBinding(Object bindingComponent, View root, int viewId) {
        super(bindingComponent, root, viewId);
    }
}
