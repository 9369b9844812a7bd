/*
 * Binds an item layout, an image inside a frame layout plus a title, placed at slots 1 to 3 by
 * viewIdMap, to the fields of BaseFrameBinding. No data is bound here. invalidateAll sets the
 * single dirty bit and requests a rebind, and executeBindings only clears it, so
 * hasPendingBindings turns false after each rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;

public class ThirdAppItemBinding extends BaseFrameBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Every bit is set at first, so the binding counts as pending until executeBindings runs.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.thirdAppImageLayout, 1);
        viewIdMap.put(R.id.thirdAppImage, 2);
        viewIdMap.put(R.id.thirdAppTitle, 3);
    }

    public ThirdAppItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at slot 0 plus the three mapped views, and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private ThirdAppItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to track and always returns false.
        super(bindingComponent, root, 0, (ImageView)bindings[2], (FrameLayout)bindings[1], (ConstraintLayout)bindings[0], (TextView)bindings[3]);
        this.rootLayout.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and schedules the first rebind.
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
