/*
 * Binds a screen with an app bar, a list and a single tappable gift item to a GiftListener. The
 * item's ClickListener is built with source id 1, and its clicks reach onClick2, which calls
 * onChanged on presenter if one is set. The first executeBindings, driven by bit 2 from
 * invalidateAll, attaches that listener and sets the visibility of the item and the app bar.
 * setPresenter only records bit 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.listener.ClickListener;
import app.gift.ui.GiftListener;
import app.task.ViewUtils;

public class GiftBinding extends ToolbarListBaseBinding implements ClickListener.ClickCallback {

    /**
     * Slots 3 to 10 come from view ids. Slots 0 to 2 are the root layout, the app bar and the item
     * layout, which are read by position.
     */
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;

    public final View.OnClickListener clickListener;

    public long dirtyFlags = -1L;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.toolbar, 3);
        SPARSE_VIEW_IDS.put(R.id.toolarText, 4);
        SPARSE_VIEW_IDS.put(R.id.giftItemView, 5);
        SPARSE_VIEW_IDS.put(R.id.divider, 6);
        SPARSE_VIEW_IDS.put(R.id.giftTitle, 7);
        SPARSE_VIEW_IDS.put(R.id.giftDescription, 8);
        SPARSE_VIEW_IDS.put(R.id.giftIconLayout, 9);
        SPARSE_VIEW_IDS.put(R.id.giftIcon, 10);
    }

    public GiftBinding(@NonNull DataBindingComponent databindingComponent, @NonNull View root) {
        // 11 entries, covering slots 0 to 10.
        this(databindingComponent, root,
                ViewDataBinding.mapBindings(databindingComponent, root, 11, null, SPARSE_VIEW_IDS));
    }

    // Views are mapped once and picked by their binding index.
    private GiftBinding(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        super(databindingComponent, root, 0,
                (View) bindings[6],
                (TextView) bindings[8],
                (ImageView) bindings[10],
                (FrameLayout) bindings[9],
                (ConstraintLayout) bindings[2],
                (RecyclerView) bindings[5],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[7],
                (TextView) bindings[4],
                (Toolbar) bindings[3],
                (AppBarLayout) bindings[1]);
        this.itemLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.appBar.setTag(null);
        // Registers this binding on the root view so it can be found from the view alone.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // onClick2 does not branch on this id, so every click reaches the same presenter call.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public final void onClick2(int sourceId, View view) {
        GiftListener giftListener = presenter;
        boolean hasListener = false;
        if (giftListener != null) {
            hasListener = true;
        }
        if (hasListener) {
            giftListener.onChanged();
        }
    }


    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: right after construction flags is 2, so the listener is attached and both
        // visibility calls run. A later setPresenter leaves flags at 1, and this block is skipped.
        if ((flags & 2) != 0) {
            this.itemLayout.setOnClickListener(clickListener);
            ViewUtils.setVisible(this.itemLayout, false, true);
            ViewUtils.setVisible(this.appBar, true, false);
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
            // Replaces any pending bits with 2, so the next pass reapplies the listener and both
            // visibility calls.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public void setPresenter(@Nullable GiftListener giftListener) {
        this.presenter = giftListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
