/*
 * Binds an item layout of an image and two text views, placed at slots 1 to 3 by viewIdMap, with
 * the root at slot 0, to the fields of BaseWelcomeBinding. No data is bound here. invalidateAll
 * sets the one dirty bit and requests a rebind, and executeBindings only clears it, so a rebind
 * just marks the layout as up to date.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;

public class ItemContainerBinding extends BaseWelcomeBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root
     * layout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.itemContainerImage, 1);
        viewIdMap.put(R.id.itemContainerName, 2);
        viewIdMap.put(R.id.itemContainerDescription, 3);
    }

    public ItemContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped views, and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private ItemContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[3], (ImageView)bindings[1], (TextView)bindings[2], (ConstraintLayout)bindings[0]);
        this.rootLayout.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
