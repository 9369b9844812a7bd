/*
 * Binds a layout of two answer cards and a hint, and applies window insets to the pair layout. The
 * constructor looks the views up with mapBindings, passes them to CardPairBinding and marks the
 * binding dirty through invalidateAll. invalidateAll sets bit 0x1 and requests a rebind;
 * executeBindings takes and clears the flags, then applies the insets only when that bit was set.
 * The layout observes no fields, so onFieldChange returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.google.android.material.card.MaterialCardView;
import app.task.ViewUtils;

public class AnswerDisputeBinding extends CardPairBinding {

    /**
     * Maps each view id to its slot in the array mapBindings returns: slots 1 to 5 here. Slot 0 is
     * the root, which the constructor casts to ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, which sets every bit, until the constructor's invalidateAll replaces it with
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrongAnswerLayout, 1);
        sViewsWithIds.put(R.id.wrongAnswer, 2);
        sViewsWithIds.put(R.id.correctAnswerLayout, 3);
        sViewsWithIds.put(R.id.correctAnswer, 4);
        sViewsWithIds.put(R.id.answerDisputeHint, 5);
    }
    public AnswerDisputeBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, one slot for each index 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AnswerDisputeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (MaterialCardView) bindings[3]
            , (TextView) bindings[2]
            , (MaterialCardView) bindings[1]
            );
        this.pairLayout.setTag(null);
        // Stores this binding on the root view under the library's tag, so the library can find
        // the binding again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock that invalidateAll uses. A concurrent
        // invalidate is therefore either taken by this pass or left for the next one, never lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the insets are applied on a full rebind and on
        // no other pass.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewUtils.applyInsets(
                this.pairLayout,
                false,
                true);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
