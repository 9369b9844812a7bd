/*
 * Binds a topic card: an image, info text, a current label, a progress bar, and a completion
 * value, icon and hint inside a container. All are mapped by id into a nine-slot bindings array.
 * The layout has no binding expressions, so this binding sets none of the values these views show.
 * After the constructor's invalidateAll, each pass only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.google.android.material.card.MaterialCardView;

public class TopicItemBinding extends CardBinding {

    /**
     * Maps the card's view ids to slots 1 to 8. Slot 0 is the root, which the constructor casts to
     * MaterialCardView as cardView.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topicItemContainer, 1);
        sViewsWithIds.put(R.id.topicItemImage, 2);
        sViewsWithIds.put(R.id.topicItemInfo, 3);
        sViewsWithIds.put(R.id.topicItemCurrent, 4);
        sViewsWithIds.put(R.id.topicProgressBar, 5);
        sViewsWithIds.put(R.id.topicItemCompleteValue, 6);
        sViewsWithIds.put(R.id.topicItemCompleteIcon, 7);
        sViewsWithIds.put(R.id.topicItemCompleteHint, 8);
    }
    public TopicItemBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the array size, one slot for each index 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private TopicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // CardBinding takes its views in this order: hint 8, icon 7, value 6, container 1, current
        // 4, image 2, info 3, card 0, progress 5. Swapping two slots of the same type, such as
        // TextViews 8 and 6, compiles but binds the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (MaterialCardView) bindings[0]
            , (ProgressBar) bindings[5]
            );
        this.cardView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        // There is nothing to bind, so a pass only resets the flags that invalidateAll set.
        synchronized (this) {
            mDirtyFlags = 0;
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
