/*
 * Binds an avatar card layout that has no variables. The constructor places the card root and the
 * avatar image, and a rebind pass only clears the pending flag.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.google.android.material.card.MaterialCardView;

public class AvatarCardViewBinding extends AvatarCardBaseBinding {

    public static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        // The avatar image sits at slot 1 of a 2-slot array; slot 0 is the card root.
        viewIdIndexMap.put(R.id.avatarImage, 1);
    }

    /**
     * Overwritten to 0x1 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    public AvatarCardViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndexMap));
    }
    private AvatarCardViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (MaterialCardView) bindings[0]);
        this.card.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);


        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag that hasPendingBindings reports.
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
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyFlagsLocal) {
        // No fields are observed (the count passed to super is 0), so no change can request a
        // rebind.
        return false;
    }

}
