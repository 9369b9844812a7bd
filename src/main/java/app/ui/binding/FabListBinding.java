/*
 * Holds the floating action button and list of a layout for its subclasses. It declares no model
 * and passes the root and field count to ViewDataBinding unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabListBinding extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final RecyclerView list;

    public FabListBinding(Object immersive, View root, int localFieldCount, FloatingActionButton fab, RecyclerView list) {
        super(immersive, root, localFieldCount);
        this.fab = fab;
        this.list = list;
    }
}
