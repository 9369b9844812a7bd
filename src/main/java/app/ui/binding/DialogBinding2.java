/*
 * Connects a dialog's primary and secondary buttons to a ConfirmCancelListener. Each button gets a
 * ClickListener built with source id 1 or 2. onClick2 reads listener at click time and calls
 * onConfirm or onCancel. The listeners are attached by the first executeBindings, driven by bit 2
 * from invalidateAll. setListener only sets bit 1, because the click path reads the field on each
 * click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.listener.ClickListener;
import app.ui.callback2.ConfirmCancelListener;

public class DialogBinding2 extends DialogBaseBinding implements ClickListener.ClickCallback {

    /**
     * Slots 3 to 7 are looked up by view id. Slots 0 to 2 (the root layout and both buttons) are
     * not in this table.
     */
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;

    public final RelativeLayout rootLayout;

    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;

    /**
     * Starts with all bits set and is replaced with 2 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    static {
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.dialogTitle, 3);
        SPARSE_VIEW_IDS.put(R.id.dialogSubtitle, 4);
        SPARSE_VIEW_IDS.put(R.id.dialogDescription, 5);
        SPARSE_VIEW_IDS.put(R.id.topLineAccept, 6);
        SPARSE_VIEW_IDS.put(R.id.dialogImage, 7);
    }

    public DialogBinding2(@NonNull DataBindingComponent databindingComponent, @NonNull View root) {
        // 8 is the array size: one more than the highest slot, 7.
        this(databindingComponent, root,
                ViewDataBinding.mapBindings(databindingComponent, root, 8, null, SPARSE_VIEW_IDS));
    }

    // Views are mapped once and picked by their binding index.
    private DialogBinding2(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        super(databindingComponent, root, 0,
                (MaterialButton) bindings[1],
                (FloatingActionButton) bindings[2],
                (TextView) bindings[5],
                (ImageView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (View) bindings[6]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        // rootLayout is read from slot 0 here, since the base class has no field for it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be found from the view alone.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // These ids must stay in step with the branches in onClick2.
        primaryClickListener = new ClickListener(this, 1);
        secondaryClickListener = new ClickListener(this, 2);
        invalidateAll();
    }


    // Source id 1 is the primary button, 2 the secondary button.
    @Override
    public final void onClick2(int sourceId, View view) {
        ConfirmCancelListener confirmCancelListener;
        boolean hasListener = false;
        if (sourceId == 1) {
            confirmCancelListener = listener;
            if (confirmCancelListener != null) {
                hasListener = true;
            }
            if (hasListener) {
                confirmCancelListener.onConfirm();
            }
        } else if (sourceId == 2) {
            confirmCancelListener = listener;
            if (confirmCancelListener != null) {
                hasListener = true;
            }
            if (hasListener) {
                confirmCancelListener.onCancel();
            }
        }
    }


    @Override
    public void executeBindings() {
        // Flags are swapped to 0 under the lock before any view work.
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 triggers work, so listeners are attached after each invalidateAll. A flags
        // value of 1 from setListener alone runs no view code.
        if ((flags & 2) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // Returns true for any set bit, including bit 1 from setListener.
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
            // Overwrites the flags instead of OR-ing, so a bit 1 left by an earlier setListener is
            // replaced by 2.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public void setListener(@Nullable ConfirmCancelListener confirmCancelListener) {
        // The new listener is used from the next click on. notifyPropertyChanged(10) reports
        // property id 10.
        this.listener = confirmCancelListener;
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
