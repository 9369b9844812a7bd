/*
 * Base binding for a layout that hosts a navigation fragment container; it keeps no view fields of
 * its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class BaseVideoHostBinding extends ViewDataBinding {

    public BaseVideoHostBinding(Object bindingComponent, View root, int viewId, FragmentContainerView videoHostNavFragment) {
        super(bindingComponent, root, viewId);
    }
}
