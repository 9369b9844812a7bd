/*
 * Binds a badge list item layout that has no data expressions. The constructor maps the inflated
 * views into a seven-slot array and hands them to the parent class. The binding methods only set
 * or clear a single dirty bit, so executeBindings changes no views; it just marks the binding
 * clean so that hasPendingBindings returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;

public class ChildBadgeBinding extends CoordinatorBinding
 {

    /**
     * Maps view ids to slots in the array built by mapBindings; slot 0 is the root and is found
     * without an entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.childBadgesLayout, 1);
        sViewsWithIds.put(R.id.childBadgesImageLayout, 2);
        sViewsWithIds.put(R.id.childBadgesImage, 3);
        sViewsWithIds.put(R.id.childBadgesTitle, 4);
        sViewsWithIds.put(R.id.childBadgesOverlay, 5);
        sViewsWithIds.put(R.id.childBadgesProgressPercent, 6);
    }

    public ChildBadgeBinding(DataBindingComponent bindingComponent,
                             View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ChildBadgeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[3], (FrameLayout) bindings[2], (ConstraintLayout) bindings[1], (FrameLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (CoordinatorLayout) bindings[0]);
        // Clears the tag used while mapping the root. The next line attaches this binding to the
        // view, so it can later be looked up from the view.
        this.rootCoordinator.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
