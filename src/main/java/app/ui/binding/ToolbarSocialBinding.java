/*
 * Binds a toolbar header that shows a progress bar while the sign-up view model reports loading,
 * and that includes a social-buttons layout. setViewModel sets bit 0x4, a change in the loading
 * LiveData sets 0x2, a change in the include sets 0x1 and invalidateAll sets 0x8. executeBindings
 * re-reads the loading value when any of 0x2, 0x4 or 0x8 is set. It runs the title and app bar
 * setup only for 0x8 and always executes the included binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.edplus.times.tables.R;
import com.google.android.material.appbar.AppBarLayout;
import app.base.model.ErrorHandlingViewModel;
import app.signup.model.SignUpViewModel;
import app.task.ViewUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ToolbarSocialBinding extends BaseToolbarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray viewIds;

    public long mDirtyFlags = -1L;


    @NotNull
    public final ConstraintLayout mboundView0;


    static {
        // Seven slots. The root in slot 0 includes the social layout, which arrives in slot 4 as
        // its own binding; slots 5 and 6 are found by ID.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"layout_social"}, new int[]{4}, new int[]{R.layout.layout_social});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 5);
        viewIds.put(R.id.toolbarLogo, 6);

    }


    public ToolbarSocialBinding(@Nullable DataBindingComponent component, @NotNull View root) {

        this( component,  root, ViewDataBinding.mapBindings(component, root,
                7, includedLayouts, viewIds));
    }

    private ToolbarSocialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 is the social include and id 1 the loading LiveData
        // registered in executeBindings.
        super(bindingComponent, root,
                2, (ProgressBar) bindings[3],
                (TextView) bindings[2],
                (ThreeButtonBaseBinding) bindings[4],
                (Toolbar) bindings[5],
                (AppBarLayout) bindings[1],
                (ImageView) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.appBar.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SignUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressBarVisibility = 0;

        // Held as an ErrorHandlingViewModel, of which only getLoading is used.
        ErrorHandlingViewModel viewModel = this.viewModel;

        // 14 and 0xe are the same mask, 0x2 | 0x4 | 0x8, so the nested tests repeat this one.
        if ((dirtyFlags & 14L) != 0L) {
            LiveData<Boolean> networkLoadingLive = null;

            if ((dirtyFlags & 0xeL) != 0L) {
                if (viewModel != null) {
                    networkLoadingLive = viewModel.getLoading();
                }

                // Registers the LiveData as local field 1 so its updates come back through
                // onFieldChange; with no view model, null is passed and no new LiveData is
                // observed.
                updateLiveDataRegistration(1, networkLoadingLive);
                // safeUnbox turns a missing LiveData or null value into false. For example, a view
                // model whose loading value is true gives VISIBLE, and no view model gives false
                // and so GONE.
                boolean javaLangBooleanLoadingNullErrorLoadingFalse = ViewDataBinding.safeUnbox((networkLoadingLive != null) ? networkLoadingLive.getValue() : null);

                if ((dirtyFlags & 0xeL) != 0L) {
                    if (javaLangBooleanLoadingNullErrorLoadingFalse) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // the progress bar is visible only while loading
                progressBarVisibility = (javaLangBooleanLoadingNullErrorLoadingFalse) ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                progressBar.setVisibility(progressBarVisibility);
            }

        }

        // Runs only after invalidateAll. For instance, setViewModel alone gives flags 0x4, which
        // passes the 0xe test but fails this one.
        if ((dirtyFlags & 0x8L) != 0L) {
            ViewUtils.configureView(this.titleText, false, true);

            ViewUtils.configureLayout(this.appBar, true, false);
        }

        // Always executes the social include, whatever the flags, so its pending changes are
        // applied in the same pass.
        executeBindingsOn(this.socialLayout);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.socialLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Marks the include dirty as well, so the first pass after construction sets it up too.
        socialLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSocialLayout((ThreeButtonBaseBinding) object, fieldId);
            case 1:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSocialLayout(ThreeButtonBaseBinding SocialLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only field id 0 counts. It sets 0x2 and returns true, which makes the library request a
        // rebind that recomputes the progress bar visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The registered loading LiveData is observed with this owner, and the include gets the
        // same one.
        super.setLifecycleOwner(lifecycleOwner);
        socialLayout.setLifecycleOwner(lifecycleOwner);
    }

}
