/*
 * Binds a menu screen made of a scroll view, a container holding an included header layout, a
 * recycler view and a version text. Its own work is only applying window insets as padding to the
 * scroll view on a full invalidation. Everything else goes to the included header binding, whose
 * pending state, invalidation, rebind pass and lifecycle owner all follow this binding's.
 */
package app.ui.binding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;

import app.task.ViewUtils;

public class MenuBinding extends ContentEmptyBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The header layout is included inside the container at slot 2, and its binding fills slot
        // 3 of the 6-slot array. The menu items and version text are found by id at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[] { "layout_header"}, new int[] { 3}, new int[] { R.layout.layout_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menuItems, 4);
        sViewsWithIds.put(R.id.menuVersionNameInfo, 5);
    }


    public final ConstraintLayout mboundView0;
    public final NestedScrollView mboundView1;
    public final ConstraintLayout mboundView2;

    /**
     * Overwritten to 0x2 by invalidateAll in the constructor. 0x1 marks a change reported by the
     * header binding.
     */
    public long mDirtyFlags = -1;
    public MenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[4]
                , (AbstractThreeTextBinding) bindings[3]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // Only invalidateAll sets 0x2, so the inset padding is applied once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.applyInsetsAsPadding(this.mboundView1, false, true);
        }

        // Runs the header's own pending bindings in the same pass, after this binding's.
        executeBindingsOn(mEmptyStateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header counts as pending work here, so a caller waiting on this binding also waits
        // for the header.
        if (mEmptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the header as well makes a full rebind cover the whole screen.
        mEmptyStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyFlagsLocal) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyStateBinding((AbstractThreeTextBinding) object, mDirtyFlagsLocal);
        }
        return false;
    }
    private boolean onChangeEmptyStateBinding(AbstractThreeTextBinding EmptyStateBinding, int mDirtyFlagsLocal) {
        // Only field id 0 marks bit 0x1 and returns true, which asks for a rebind. Other ids
        // return false.
        if (mDirtyFlagsLocal == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the header's LiveData observations follow the same lifecycle.
        mEmptyStateBinding.setLifecycleOwner(lifecycleOwner);
    }
}
