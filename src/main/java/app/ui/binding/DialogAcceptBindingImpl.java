/*
 * Maps seven view slots and attaches ClickListener instances to the two buttons on a full rebind.
 * It forwards clicks to the PermissionWatchCallbacks presenter. No LiveData is observed, so
 * dirtyFlags only records a full invalidation (0x2) and a presenter change (0x1).
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.permission.PermissionWatchCallbacks;
import app.ui.listener.ClickListener;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;

public class DialogAcceptBindingImpl extends DialogAcceptBinding implements ClickListener.ClickCallback {

    /**
     * Slots 3 to 6 for these child ids; slots 0 to 2 hold the root layout and the two buttons cast
     * in the constructor.
     */
    public static final SparseIntArray childIds = new SparseIntArray();
    static {
        childIds.put(R.id.dialogTitle, 3);
        childIds.put(R.id.dialogDescription, 4);
        childIds.put(R.id.topLineAccept, 5);
        childIds.put(R.id.dialogImage, 6);
    }
    public final RelativeLayout dialogRoot;
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;

    // Is used to index which variables are set
    public long dirtyFlags = -1;

    public DialogAcceptBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots cover indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, DialogAcceptBindingImpl.childIds));
    }

    private DialogAcceptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields because nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[1]
                , (TextView) bindings[4]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (View) bindings[5]
        );

        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        this.dialogRoot = (RelativeLayout) bindings[0];
        this.dialogRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // In onClick2, id 1 leads to onPermissionDenied and id 2 leads to onPermissionGranted.
        primaryClickListener = new ClickListener(this, 1);
        secondaryClickListener = new ClickListener(this, 2);
        // Sets 0x2 so the first executeBindings attaches the button listeners.
        invalidateAll();
    }

    /**
     * Only bit 0x2 does work; a presenter change alone (0x1) clears the flags and leaves the views
     * unchanged. The accept button gets the listener with id 2 and the decline button the one with
     * id 1.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.acceptButton.setOnClickListener(secondaryClickListener);
            this.declineButton.setOnClickListener(primaryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags with 0x2 rather than ORing them.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view depends on the presenter, so the requested rebind only clears bit 0x1; clicks read
     * mPresenter directly.
     */
    @Override
    public void setPresenter(PermissionWatchCallbacks Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * A null presenter makes both buttons do nothing.
     */
    @Override
    public final void onClick2(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                boolean mPresenterJavaLangObjectNull = false;
                PermissionWatchCallbacks Presenter = mPresenter;

                mPresenterJavaLangObjectNull = (((Presenter) != (null)) ? true : false);
                if (mPresenterJavaLangObjectNull) {


                    Presenter.onPermissionDenied();
                }
                break;
            }
            case 2: {
                boolean mPresenterJavaLangObjectNull = false;
                PermissionWatchCallbacks Presenter = mPresenter;

                mPresenterJavaLangObjectNull = (((Presenter) != (null)) ? true : false);
                if (mPresenterJavaLangObjectNull) {


                    Presenter.onPermissionGranted();
                }
                break;
            }
        }
    }
}
