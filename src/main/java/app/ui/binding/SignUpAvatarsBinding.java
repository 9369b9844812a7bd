/*
 * Binds a layout holding an avatar recycler view and a floating close button, passing both to
 * FabListBinding. It has no variables or click handlers. Construction maps three slots, clears the
 * root tag and registers the binding on the view. executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SignUpAvatarsBinding extends FabListBinding {
    
    /**
     * Slot 1 is the recycler view and slot 2 the close button, both found by id; slot 0 is the
     * root layout.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    public final RelativeLayout rootLayout;
    
    static {
        viewIndexes.put(R.id.signUpAvatars, 1);
        viewIndexes.put(R.id.dialogClose, 2);
    }
    
    public SignUpAvatarsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIndexes));
    }
    
    private SignUpAvatarsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // FabListBinding receives the close button before the recycler view.
        super(bindingComponent, view, 0, (FloatingActionButton) bindings[2], (RecyclerView) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 2 and requests a rebind whose only effect is clearing them.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only resets the flags, so hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
   
    /**
     * Although declared after the methods, this is still initialized to -1 once the super
     * constructor returns, before invalidateAll assigns 2.
     */
    public long dirtyFlags = -1;
}
