/*
 * Binds a header layout that has an icon, a title and two text actions. Its only bound behaviour
 * is applying window-inset padding to the root through ViewUtils. The constructor maps the views,
 * registers itself on the root view and marks everything dirty. The data binding runtime then
 * calls executeBindings, which takes and clears the dirty bits under the object lock and reapplies
 * the padding whenever bit 1 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.task.ViewUtils;

import com.edplus.times.tables.R;

public class HeaderMenuBinding extends AbstractThreeTextBinding {
    /**
     * Maps layout view ids to slots in the bindings array: icon 1, title 2, logout 3, forget-me 4.
     * Slot 0, the root, has no entry here.
     */
    public static final SparseIntArray VIEW_IDS;
    public final ConstraintLayout root;
    public long dirtyFlags = -1L;
    static  {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.headerIcon, 1);
        VIEW_IDS.put(R.id.headerTitle, 2);
        VIEW_IDS.put(R.id.headerLogout, 3);
        VIEW_IDS.put(R.id.headerForgetMe, 4);
    }
    public HeaderMenuBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, VIEW_IDS));
    }
    private HeaderMenuBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The slot order differs from the superclass parameter order: forget-me (slot 4) comes
        // first, then icon (1), logout (3) and title (2).
        super(dataBindingComponent, view, 0, (TextView)bindings[4], (ImageView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean rebindAll = (1L & flags) != 0L;
        if (rebindAll) {
            ViewUtils.applyInsetPadding(this.root, true, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
