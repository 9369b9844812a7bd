/*
 * Holds a floating action button and a RecyclerView for a generated binding subclass that builds
 * this base from an inflated layout. Both views are passed into the constructor once and kept in
 * final fields, so callers can reach them directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListBaseBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public FabListBaseBinding(Object object, View root, int localFieldCount, FloatingActionButton floatingActionButton, RecyclerView recyclerView) {
        super(object, root, localFieldCount);
        this.fab = floatingActionButton;
        this.recyclerView = recyclerView;
    }
}
