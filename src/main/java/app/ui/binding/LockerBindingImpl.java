package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.edplus.times.tables.R;
import com.sellenia.edlock.component.widget.LockPatternView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import i.a.a.b.touch.TouchCallbacks;
import app.ui.listener.ClickListener;

/**
 * Binds the lock screen, its included number layout and two button listeners.
 */
public class LockerBindingImpl extends LockerBinding2 implements ClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray lockerIdMap;

    static {
        // Sized to the 10 binding slots. The include sits in the root view (slot 0) at slot 5,
        // using layout_num.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0, new String[]{"layout_num"}
                , new int[]{5}
                , new int[]{R.layout.layout_num});
        // The ids use slots 6 to 9; slots 1 to 4 are views found by layout tag.
        lockerIdMap = new SparseIntArray();
        lockerIdMap.put(R.id.toolbar, 6);
        lockerIdMap.put(R.id.toolbarLogo, 7);
        lockerIdMap.put(R.id.lockerPattern, 8);
        lockerIdMap.put(R.id.lockerInfo, 9);
    }

    /**
     * Listener ids: 1 calls onSecondEvent from the first button, and 2 calls onThirdEvent from the
     * second button.
     */
    public final View.OnClickListener patternClickListener;
    public final View.OnClickListener backClickListener;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout lockerRoot;

    public LockerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, lockerIdMap));
    }

    private LockerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1: the included binding is observed as local field 0.
        super(bindingComponent, root, 1
                , (LockPatternView) bindings[4]
                , (NumberPadBaseBinding) bindings[5]
                , (TextView) bindings[9]
                , (MaterialCardView) bindings[8]
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[3]
                , (Toolbar) bindings[6]
                , (AppBarLayout) bindings[1]
                , (ImageView) bindings[7]
        );
        this.lockPatternView.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.lockerRoot = (ConstraintLayout) bindings[0];
        this.lockerRoot.setTag(null);
        this.appBar.setTag(null);
        View view = root;
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.patternClickListener = new ClickListener(this, 1);
        this.backClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                TouchCallbacks vm = this.lockerModel;
                boolean viewModelNotNull = (null != vm);
                if (viewModelNotNull) {
                    vm.onSecondEvent();
                }
                break;
            }
            case 2: {
                TouchCallbacks vm = this.lockerModel;
                boolean viewModelNotNull = (null != vm);
                if (viewModelNotNull) {
                    vm.onThirdEvent();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Bits: 0x1 include changed, 0x4 locker model, 0x8 full invalidation.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // 0x8 is only set by invalidateAll, so the listeners are bound once
        if ((dirtyFlags & 0x8L) != 0) {
            app.task.ViewUtils.applyInsetsMargin(this.lockPatternView, false, true);
            this.firstButton.setOnClickListener(this.patternClickListener);
            this.secondButton.setOnClickListener(this.backClickListener);
            app.task.ViewUtils.applyInsetsPadding(this.appBar, true, false);
        }
        // Runs on every pass, whatever bits are set.
        executeBindingsOn(this.layoutNumBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutNumBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        // Passes the invalidation on to the included binding.
        this.layoutNumBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutNum((NumberPadBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutNum(NumberPadBaseBinding LayoutNum, int fieldId) {
        // Only field id 0 marks the include dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding uses the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutNumBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLockerModel(TouchCallbacks viewModel) {
        this.lockerModel = viewModel;
        synchronized (this) {
            // executeBindings never tests 0x4, because the listeners read the model on each click.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
