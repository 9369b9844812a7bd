/*
 * Wires the two buttons of the password recovery screen to a ForgetListener. Construction maps
 * fifteen view slots, builds a ClickListener for each button with flags 1 and 2, and calls
 * invalidateAll. The executeBindings that follows attaches those listeners and calls
 * ViewUtils.show on the app bar. Clicks return through onClick2, which picks a ForgetListener
 * method by flag and calls it on whatever listener is stored at that moment. setListener marks
 * only bit 1, which executeBindings does not test, so it changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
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

import app.forget.ForgetListener;
import app.task.ViewUtils;
import app.ui.listener.ClickListener;

public class ForgetPasswordBindingImpl extends ForgetPasswordBinding implements ClickListener.ClickCallback {
    
    /**
     * Slots 4 to 14 are found by view id. Slots 0 to 3 are the root, the app bar and both buttons,
     * located by binding tags.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Bit 1 marks a listener change and bit 2 a full rebind. The initial -1 has every bit set
     * until invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1;
    public final View.OnClickListener codeClickListener;
    public final View.OnClickListener emailClickListener;
    
    static {
        viewIndexes.put(R.id.toolbar, 4);
        viewIndexes.put(R.id.toolbarLogo, 5);
        viewIndexes.put(R.id.infoBar, 6);
        viewIndexes.put(R.id.infoText, 7);
        viewIndexes.put(R.id.forgetEmailAuthLayout, 8);
        viewIndexes.put(R.id.forgetEmailHint, 9);
        viewIndexes.put(R.id.forgetEmailLayout, 10);
        viewIndexes.put(R.id.forgetEmailInput, 11);
        viewIndexes.put(R.id.forgetCodeAuthLayout, 12);
        viewIndexes.put(R.id.forgetCodeLayout, 13);
        viewIndexes.put(R.id.forgetCodeInput, 14);
    }
    
    public ForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Fifteen slots, 0 through 14, one per mapped view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIndexes));
    }
    
    private ForgetPasswordBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts each slot to the matching base constructor parameter in order; for example, slot
        // 12 becomes codeAuthLayout and slot 3 becomes codeButton. A slot passed out of order
        // would fail its cast or store the wrong view.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[12], (AppCompatEditText) bindings[14], (TextInputLayout) bindings[13], (MaterialButton) bindings[3], (ConstraintLayout) bindings[8], (TextView) bindings[9], (AppCompatEditText) bindings[11], (TextInputLayout) bindings[10], (MaterialButton) bindings[2], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6], (TextView) bindings[7], (Toolbar) bindings[4], (AppBarLayout) bindings[1], (ImageView) bindings[5]);
        // These tags served only to locate the four views during mapping.
        this.codeButton.setTag(null);
        this.emailButton.setTag(null);
        this.rootLayout.setTag(null);
        this.appBar.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.codeClickListener = new ClickListener(this, 2);
        this.emailClickListener = new ClickListener(this, 1);
        // Called last, so the bit 2 rebind finds both click listeners already built.
        invalidateAll();
    }
    
    @Override
    public final void onClick2(int flag, View view) {
        switch(flag) {
                default: {
                    if (flag != 1) {
                    }
                    else {
                           // listener
                           ForgetListener listenerJavaLangObjectNullCheck2 = listener;
                           // listener != null
                           boolean listenerJavaLangObjectNullCheck3 = (listenerJavaLangObjectNullCheck2 != null);
                           // listener != null
                           if (listenerJavaLangObjectNullCheck3) {
                               
                                // listener.onRequestVerified()
                                listenerJavaLangObjectNullCheck2.onRequestVerified();
                           }
                    }
                }
                break;
                    
                case 2 : {
                    
                        // listener
                        ForgetListener listenerJavaLangObjectNullCheck4 = listener;
                        // listener != null
                        boolean listenerJavaLangObjectNullCheck5 = (listenerJavaLangObjectNullCheck4 != null);
                        // listener != null
                        if (listenerJavaLangObjectNullCheck5) {
                            
                             // listener.onRequestSent()
                             listenerJavaLangObjectNullCheck4.onRequestSent();
                        }
                    
                }
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Snapshot and reset under the lock, so bits set during this pass schedule another one.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Tests only bit 2, so this block runs on the first pass and after each invalidateAll, but
        // not after setListener. Both click listeners and the ViewUtils call on the app bar are
        // reapplied on every full rebind.
        if ((dirtyFlagsLocal & 2) != 0) {
            this.codeButton.setOnClickListener(this.codeClickListener);
            this.emailButton.setOnClickListener(this.emailClickListener);
            ViewUtils.show(this.appBar, true, false);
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
            // Assigning drops a pending bit 1; that bit triggers no view work anyway.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, matching the zero local field count.
        return false;
    }
    
    @Override
    public void setListener(ForgetListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Announces property id 10 to observers. The rebind requested next finds only bit 1 and
        // does nothing.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
}
