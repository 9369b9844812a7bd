/*
 * Routes the reset password form's two buttons to two separate callbacks: the reset click goes to
 * a SignUpCallback and the back click to a PageClosedListener. Three dirty bits are used: 1 for
 * emailListener, 2 for listener and 4 for a full rebind. Construction maps nine slots, builds both
 * ClickListeners and calls invalidateAll, and the first executeBindings attaches them. Each click
 * reads the current callback field, so later setter calls take effect without rebinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.signup.social.SignUpCallback;
import app.ui.callback2.PageClosedListener;
import app.ui.listener.ClickListener;

public class ResetPasswordBindingImpl extends ResetPasswordBinding implements ClickListener.ClickCallback {
    
    /**
     * Slots 3 to 8 are found by id. Slots 0 to 2 are the root layout, reset button and back
     * button, found by binding tags.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * -1 sets every bit until invalidateAll narrows it to 4. For example, calling setEmailListener
     * and then setListener before a pass gives 1 | 2 = 3, and 3 & 4 = 0, so executeBindings does
     * nothing.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener resetClickListener;
    
    static {
        viewIndexes.put(R.id.resetPasswordTitle, 3);
        viewIndexes.put(R.id.resetPasswordPasswordDescription, 4);
        viewIndexes.put(R.id.resetPasswordEmailConstraint, 5);
        viewIndexes.put(R.id.resetPasswordEmailHint, 6);
        viewIndexes.put(R.id.resetPasswordEmailLayout, 7);
        viewIndexes.put(R.id.resetPasswordEmailInput, 8);
    }
    
    public ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIndexes));
    }
    
    private ResetPasswordBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes resetButton and slot 2 becomes backButton, matching flags 1 and 2 on
        // their click listeners.
        super(bindingComponent, view, 0, (MaterialButton) bindings[1], (ConstraintLayout) bindings[5], (TextView) bindings[6], (AppCompatEditText) bindings[8], (TextInputLayout) bindings[7], (TextView) bindings[4], (MaterialButton) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resetButton.setTag(null);
        this.backButton.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.backClickListener = new ClickListener(this, 2);
        this.resetClickListener = new ClickListener(this, 1);
        // Called after both click listeners are built, because the first pass attaches them.
        invalidateAll();
    }
    
    @Override
    public void setEmailListener(SignUpCallback emailListener) {
        this.emailListener = emailListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Property id 10 is used here, while setListener uses 3. The rebind requested finds only
        // bit 1 and leaves the buttons untouched.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    public final void onClick2(int flag, View view) {
        switch(flag) {
                default: {
                    if (flag != 1) {
                    }
                    else {
                           // emailListener
                           SignUpCallback emailListenerJavaLangObjectNullCheck2 = emailListener;
                           // emailListener != null
                           boolean emailListenerJavaLangObjectNullCheck3 = (emailListenerJavaLangObjectNullCheck2 != null);
                           // emailListener != null
                           if (emailListenerJavaLangObjectNullCheck3) {
                               
                                // emailListener.onDone()
                                emailListenerJavaLangObjectNullCheck2.onDone();
                           }
                    }
                }
                break;
                    
                case 2 : {
                    
                        // listener
                        PageClosedListener listenerJavaLangObjectNullCheck4 = listener;
                        // listener != null
                        boolean listenerJavaLangObjectNullCheck5 = (listenerJavaLangObjectNullCheck4 != null);
                        // listener != null
                        if (listenerJavaLangObjectNullCheck5) {
                            
                             // listener.onPageClosed()
                             listenerJavaLangObjectNullCheck4.onPageClosed();
                        }
                    
                }
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Snapshot and reset under the lock, so a setter during the pass schedules another.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Tests bit 4, the full-rebind bit in this class, because bit 2 marks a listener change
        // here.
        if ((dirtyFlagsLocal & 4) != 0) {
            this.resetButton.setOnClickListener(this.resetClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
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
            // Assigning 4 drops any pending 1 or 2; those bits trigger no view work anyway.
            dirtyFlags = 4;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, matching the zero local field count.
        return false;
    }
    
    @Override
    public void setListener(PageClosedListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    
}
