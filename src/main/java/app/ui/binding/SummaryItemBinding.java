/*
 * Abstract holder for a small text item layout, exposing its ConstraintLayout root and its
 * TextView. ItemMediaCourseBinding embeds two of these and forwards rebinds, invalidation and
 * lifecycle owners to them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryItemBinding extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView textView;

    public SummaryItemBinding(Object bindingComponent, View root, int localFieldCount,
                              ConstraintLayout constraintLayout,
                              View childView,
                              TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = constraintLayout;
        this.textView = text;
    }
}
