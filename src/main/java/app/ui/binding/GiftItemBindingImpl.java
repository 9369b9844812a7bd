/*
 * Binds the gift item layout, which has no data expressions. The constructor maps six views,
 * passes them to GiftItemBinding and registers itself on the root. A single dirty bit records that
 * a rebind is pending, and executeBindings clears it without changing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.edplus.times.tables.R;
import com.google.android.material.card.MaterialCardView;

public class GiftItemBindingImpl extends GiftItemBinding {

    /**
     * Slots 1 to 5 are found by id. Slot 0, the card, has no entry and is located by tag.
     */
    public static final SparseIntArray giftIdMap;

    static {
        giftIdMap = new SparseIntArray();
        giftIdMap.put(R.id.giftItemLayout, 1);
        giftIdMap.put(R.id.giftTitle, 2);
        giftIdMap.put(R.id.giftDescription, 3);
        giftIdMap.put(R.id.giftIconLayout, 4);
        giftIdMap.put(R.id.giftIcon, 5);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public GiftItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, giftIdMap));
    }

    private GiftItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[4]
                , (ConstraintLayout) bindings[1]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[3]
        );
        // The card is the only view without an id entry, so its tag is cleared once it has been
        // mapped.
        this.giftCard.setTag(null);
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
        // No local fields were declared, so this always reports no change.
        return false;
    }

}
