/*
 * Binds the menu row layout, which has no data expressions. The constructor maps six views, passes
 * them to MenuItemBinding, tags the root with this binding and marks it dirty. The single dirty
 * bit only signals a pending rebind, and executeBindings clears it without changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.edplus.times.tables.R;

public class MenuItemBindingImpl extends MenuItemBinding {

    /**
     * Slots 1 to 5 are found by id. Slot 0, the root frame, has no entry and is located by tag.
     */
    public static final SparseIntArray menuIdMap;

    static {
        menuIdMap = new SparseIntArray();
        menuIdMap.put(R.id.topLineMenu, 1);
        menuIdMap.put(R.id.itemMenuIcon, 2);
        menuIdMap.put(R.id.itemMenuTitle, 3);
        menuIdMap.put(R.id.itemMenuArrow, 4);
        menuIdMap.put(R.id.bottomLineMenu, 5);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public MenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, menuIdMap));
    }

    private MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[3]
                , (View) bindings[5]
        );
        // The root frame is the view found by tag, so its tag is cleared after mapping.
        this.menuItemLayout.setTag(null);
        View view = root;
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so this always reports no change.
        return false;
    }
}
