/*
 * Connects the profile name screen's back button to a PageClosedListener and runs two ViewUtils
 * calls during binding. The constructor maps nine view slots, builds one ClickListener and calls
 * invalidateAll. The executeBindings that follows calls ViewUtils.hide on the name button,
 * attaches the back click listener and calls ViewUtils.show on the app bar. Clicks reach onClick2,
 * which calls onPageClosed on the listener stored at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.task.ViewUtils;
import app.ui.callback2.PageClosedListener;
import app.ui.listener.ClickListener;

public class ProfileNameBindingImpl extends ProfileNameBinding implements ClickListener.ClickCallback {
    
    /**
     * Slots 4 to 8 are found by id. Slots 0 to 3 are the root layout, app bar, back button and
     * name button, found by binding tags.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Bit 1 marks a listener change and bit 2 a full rebind. The value -1 keeps every bit set
     * until invalidateAll assigns 2.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener backClickListener;
    
    static {
        viewIndexes.put(R.id.toolbar, 4);
        viewIndexes.put(R.id.toolbarLogo, 5);
        viewIndexes.put(R.id.profileNameHint, 6);
        viewIndexes.put(R.id.profileNameLayout, 7);
        viewIndexes.put(R.id.profileNameInput, 8);
    }
    
    public ProfileNameBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIndexes));
    }
    
    private ProfileNameBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 becomes nameButton, slot 2 backButton, slot 1 appBar and slot 8 nameInput.
        super(bindingComponent, view, 0, (MaterialButton) bindings[3], (TextView) bindings[6], (AppCompatEditText) bindings[8], (TextInputLayout) bindings[7], (Toolbar) bindings[4], (ImageButton) bindings[2], (AppBarLayout) bindings[1], (ImageView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameButton.setTag(null);
        this.backButton.setTag(null);
        this.appBar.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // onClick2 ignores the flag, since this is the only click listener.
        this.backClickListener = new ClickListener(this, 1);
        // Called after the click listener exists, because the first pass attaches it to the back
        // button.
        invalidateAll();
    }
    
    @Override
    public final void onClick2(int flag, View view) {
        // listener
        PageClosedListener listenerJavaLangObjectNullCheck = listener;
        // listener != null
        boolean listenerJavaLangObjectNullCheck1 = (listenerJavaLangObjectNullCheck != null);
        // listener != null
        if (listenerJavaLangObjectNullCheck1) {
            
             // listener.onPageClosed()
             listenerJavaLangObjectNullCheck.onPageClosed();
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Tests only bit 2, so the ViewUtils calls and the listener attachment repeat on each
        // invalidateAll but not after setListener.
        if ((dirtyFlagsLocal & 2) != 0) {
            ViewUtils.hide(nameButton, false, true);
            this.backButton.setOnClickListener(this.backClickListener);
            ViewUtils.show(appBar, true, false);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is absorbed by the full rebind.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public void setListener(PageClosedListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Uses property id 3, where the confirm and forget bindings use 10. The rebind it requests
        // finds only bit 1 and changes no view.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    
}
