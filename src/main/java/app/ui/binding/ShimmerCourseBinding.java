/*
 * Declares a binding with no view fields or variables, only the root view handed to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ShimmerCourseBinding extends ViewDataBinding {

    public ShimmerCourseBinding(Object bootstrapComponent, View nativeView, int viewId) {
        super(bootstrapComponent, nativeView, viewId);
    }

}
