/*
 * Connects the language screen's button to the model's onLanguageApplied through one click
 * listener. mapBindings fills five slots, and the constructor clears the tags on the button and
 * the RelativeLayout root. Bit 0x1 is set after setLanguageModel and bit 0x2 after invalidateAll.
 * executeBindings attaches the listener only when 0x2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;

import app.profile.language.LanguageActions;
import app.ui.listener.ClickListener;

public class PlayerLanguageBindingImpl extends PlayerLanguageBinding implements ClickListener.ClickCallback {

    /**
     * Slots 2 to 4 are found by id. Slot 0 (the root) and slot 1 (the button) are located by tag.
     */
    public static final SparseIntArray playerIdMap;

    static {
        playerIdMap = new SparseIntArray();
        playerIdMap.put(R.id.playerRootLanguage, 2);
        playerIdMap.put(R.id.profileLanguageHint, 3);
        playerIdMap.put(R.id.playerProfileLanguage, 4);
    }

    public final View.OnClickListener languageClickListener;
    public long mDirtyFlags = -1L;
    /**
     * Kept here because the superclass constructor does not store the root.
     */
    public final RelativeLayout playerRoot;

    public PlayerLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, playerIdMap));
    }

    private PlayerLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (RecyclerView) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[3]
        );
        this.playerButton.setTag(null);
        this.playerRoot = (RelativeLayout) bindings[0];
        this.playerRoot.setTag(null);
        View view = root;
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must exist before the first executeBindings, which attaches it to playerButton.
        this.languageClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg) {
        // sourceId is ignored because only one listener routes here. The model is copied into a
        // local before the null check.
        LanguageActions vm = this.languageModel;
        boolean viewModelNotNull = (null != vm);
        if (viewModelNotNull) {
            vm.onLanguageApplied();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For example, after setLanguageModel alone the flags are 0x1, 0x1 & 0x2 is 0, and the
        // listener is not reattached. It still reaches the new model, because the model is read at
        // click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.playerButton.setOnClickListener(this.languageClickListener);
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
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setLanguageModel(LanguageActions viewModel) {
        this.languageModel = viewModel;
        synchronized (this) {
            // Bit 0x1 only marks a pending rebind; no view depends on it.
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies property observers under id 10.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
