/*
 * Abstract base for a placeholder layout. The constructor accepts five placeholder views and one
 * further view, but keeps only the root ConstraintLayout as a field.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public PlaceholderBaseBinding(Object bindingComponent, View root, int localFieldCount
        ,View placeholder1 ,View placeholder2 ,View placeholder3 ,View placeholder4
        ,View placeholder5 ,ConstraintLayout rootLayout ,View view) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
