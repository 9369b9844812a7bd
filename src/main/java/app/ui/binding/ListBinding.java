/*
 * Binds a list screen layout with an app bar and a toolbar. Its only binding work is a fixed pair
 * of ViewUtils visibility calls on the recycler view and the app bar, run when bit 2 is set.
 * Nothing is observed, so a later rebind happens only after another invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;
import com.google.android.material.appbar.AppBarLayout;
import app.task.ViewUtils;

public class ListBinding extends BaseListBinding

{

    /**
     * Only the toolbar and the logo are mapped by id; slots 0 to 2 come from the root and the
     * layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray;
        sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbarLogo, 4);
    }

    public ListBinding(DataBindingComponent bindingComponent,
                       View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (Toolbar) bindings[3], (AppBarLayout) bindings[1], (ImageView) bindings[4]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        // Clears the binding tags on the tagged views once mapping has used them.
        this.recyclerView.setTag(null);
        this.appBarLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 2, including the call in the constructor, so these calls run
        // on the first bind and after each full invalidation.
        if ((flags & 2L) != 0) {
            ViewUtils.toggleViewVisibilityAnimated(this.recyclerView, false, true);
            ViewUtils.toggleViewVisibilityAnimated(this.appBarLayout, true, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 2 because that is the exact bit executeBindings tests.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
