/*
 * Holds a recycler view, a title view and an included AbstractThreeTextBinding used for the empty
 * state of a list screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentEmptyBinding extends ViewDataBinding {

    @NonNull
    public final AbstractThreeTextBinding mEmptyStateBinding;

    @NonNull
    public final TextView mEmptyTitleView;

    @NonNull
    public final RecyclerView mRecyclerView;

    public ContentEmptyBinding(Object bindingComponent, @NonNull View root, int index, RecyclerView recyclerView, AbstractThreeTextBinding emptyStateBinding, TextView emptyTitleView) {
        super(bindingComponent, root, index);
        this.mRecyclerView = recyclerView;
        this.mEmptyStateBinding = emptyStateBinding;
        // Registering the included binding as a contained child links it to this parent's binding
        // machinery. It must follow the field assignment, because it passes the field's value.
        setContainedBinding(this.mEmptyStateBinding);
        this.mEmptyTitleView = emptyTitleView;
    }
}
