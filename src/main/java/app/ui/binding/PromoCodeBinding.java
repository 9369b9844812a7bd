/*
 * Binds the promo-code screen. It locates ten views, wires the submit button to a click listener
 * and sets up the app bar. A click on submit reaches onClick2, which reads the view model at that
 * moment and asks it to hide the keyboard. State lives in mDirtyFlags: setViewModel sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock, then
 * redoes the view setup only when 0x2 was set.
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
import app.ui.promo.KeyboardListener;
import app.ui.listener.ClickListener;
import app.task.ViewUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PromoCodeBinding extends PromoCodeBaseBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    @NotNull
    public final View.OnClickListener submitClickListener;
    /**
     * Starts at -1 so the binding reads as pending; the constructor's invalidateAll replaces it
     * with 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 3 to 9 come from these IDs. Slots 0 to 2, the container, app bar and submit
        // button, are tagged views whose tags are cleared below.
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.toolbarLogo, 4);
        viewIds.put(R.id.infoBar, 5);
        viewIds.put(R.id.infoText, 6);
        viewIds.put(R.id.promoLayout, 7);
        viewIds.put(R.id.promoCodeLayout, 8);
        viewIds.put(R.id.promoInput, 9);
    }

    public PromoCodeBinding(@Nullable DataBindingComponent component, @NotNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root,
                10, null, viewIds));
    }

    private PromoCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                0,
                (ConstraintLayout) bindings[5],
                (TextView) bindings[6],
                (TextInputLayout) bindings[8],
                (AppCompatEditText) bindings[9],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[0],
                (MaterialButton) bindings[2],
                (Toolbar) bindings[3],
                (AppBarLayout) bindings[1],
                (ImageView) bindings[4]);

        this.promoContainer.setTag(null);
        this.submitButton.setTag(null);
        this.appBar.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Created before invalidateAll so it exists when the scheduled executeBindings installs it
        // on the submit button.
        this.submitClickListener =  new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable KeyboardListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Only 0x1 is set, and executeBindings does not test that bit. The listener reads
            // this.viewModel on every click, so a new model takes effect without view updates. For
            // example, flags 0 become 0x1; executeBindings sees 0x1 & 0x2 == 0 and just resets
            // them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View v) {
        KeyboardListener viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.hideKeyboard();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0L) {
            this.submitButton.setOnClickListener(submitClickListener);

            ViewUtils.configureLayout(this.appBar, true, false);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
