/*
 * Binds the dialog's three buttons to a ConfirmCancelListener. The constructor locates the views,
 * creates one ClickListener per button carrying a numeric flag, and calls invalidateAll, which
 * sets dirty bit 2 and requests a rebind. executeBindings then attaches the three click listeners.
 * Later clicks come back through onClick2, which switches on the flag and calls whichever listener
 * is stored at that moment. setListener only stores the listener and marks bit 1, which
 * executeBindings never tests, so changing listeners does not reattach anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.callback2.ConfirmCancelListener;
import app.ui.listener.ClickListener;

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding implements ClickListener.ClickCallback {
    
    /**
     * Maps layout view ids to slots in the bindings array; slots 4 to 7 are found by id. Slots 0
     * to 3 are the root and the three buttons, which the data binding library finds by their
     * binding tags.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Bit set of pending work: bit 1 marks a listener change and bit 2 a full rebind. It starts at
     * -1 with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll assigns 2.
     */
    public long dirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final View.OnClickListener negativeClickListener;
    public final View.OnClickListener closeClickListener;
    public final View.OnClickListener positiveClickListener;
    
    static {
        viewIndexes.put(R.id.dialogTitle, 4);
        viewIndexes.put(R.id.dialogDescription, 5);
        viewIndexes.put(R.id.topLineAccept, 6);
        viewIndexes.put(R.id.dialogImage, 7);
    }
    
    public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The array size 8 covers slots 0 through 7. mapBindings fills the array from the view
        // tree before the private constructor casts each slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexes));
    }
    
    private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order must match the base constructor's parameter order. For example, slot 2 is
        // passed first as a MaterialButton and slot 5 as the description TextView.
        super(bindingComponent, view, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[1], (FloatingActionButton) bindings[3], (TextView) bindings[5], (ImageView) bindings[7], (TextView) bindings[4], (View) bindings[6]);
        // Clears the tags that served only to locate these views during mapping.
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view under the library's dataBinding tag, so
        // DataBindingUtil.getBinding can find it from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.negativeClickListener = new ClickListener(this, 2);
        this.closeClickListener = new ClickListener(this, 3);
        this.positiveClickListener = new ClickListener(this, 1);
        // This call has to come after the three ClickListeners are built, because the first
        // executeBindings attaches them to the buttons.
        invalidateAll();
    }
    
    @Override
    public final void onClick2(int flag, View view) {
        switch(flag) {
                default: {
                    if (flag == 1) {
                           // listener
                           ConfirmCancelListener listenerJavaLangObjectNullCheck = listener;
                           // listener != null
                           boolean listenerJavaLangObjectNullCheck1 = (listenerJavaLangObjectNullCheck != null);
                           // listener != null
                           if (listenerJavaLangObjectNullCheck1) {
                               
                                // listener.onCancel()
                                listenerJavaLangObjectNullCheck.onCancel();
                           }
                    }
                }
                break;
                    
                case 2 : {
                    
                        // listener
                        ConfirmCancelListener listenerJavaLangObjectNullCheck4 = listener;
                        // listener != null
                        boolean listenerJavaLangObjectNullCheck5 = (listenerJavaLangObjectNullCheck4 != null);
                        // listener != null
                        if (listenerJavaLangObjectNullCheck5) {
                            
                             // listener.onConfirm()
                             listenerJavaLangObjectNullCheck4.onConfirm();
                        }
                    
                }
                break;
                    
                case 3 : {
                    
                        // listener
                        ConfirmCancelListener listenerJavaLangObjectNullCheck6 = listener;
                        // listener != null
                        boolean listenerJavaLangObjectNullCheck7 = (listenerJavaLangObjectNullCheck6 != null);
                        // listener != null
                        if (listenerJavaLangObjectNullCheck7) {
                            
                             // listener.onCancel()
                             listenerJavaLangObjectNullCheck6.onCancel();
                        }
                    
                }
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2, set by invalidateAll, attaches listeners. For example, flags of 1 from
        // setListener alone give 1 & 2 = 0, and this block is skipped.
        if ((dirtyFlagsLocal & 2) != 0) {
            this.negativeButton.setOnClickListener(this.negativeClickListener);
            this.positiveButton.setOnClickListener(this.positiveClickListener);
            this.closeButton.setOnClickListener(this.closeClickListener);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction until the first executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bit 1 is replaced by the full-rebind bit,
            // which covers it.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the zero local field count passed to the base
        // constructor.
        return false;
    }
    
    @Override
    public void setListener(ConfirmCancelListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Notifies observers of property id 10, then requests a rebind. That rebind does no view
        // work, since only bit 1 is set.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    
}
