/*
 * Binds a list screen whose progress bar follows a view model's loading LiveData. setViewModel
 * stores the model and sets bit 2, a change to the observed LiveData sets bit 1 through
 * onFieldChange, and invalidateAll sets bit 4. executeBindings reads and clears these bits,
 * re-registers the LiveData, and shows the progress bar while loading is true and hides it
 * otherwise. Bit 4 also runs the fixed ViewUtils visibility calls on the recycler view and the app
 * bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.model.ErrorHandlingViewModel;
import app.player.viewmodel.PlayerViewModel;
import com.edplus.times.tables.R;
import com.google.android.material.appbar.AppBarLayout;
import app.task.ViewUtils;

public class ListToolbarBinding extends BaseListToolbarBinding

{

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray;
        sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbarLogo, 5);
    }

    public ListToolbarBinding(DataBindingComponent bindingComponent,
                              View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ListToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 passed to the parent reserves one observed local field, slot 0, which holds the
        // loading LiveData.
        super(bindingComponent, view, 1, (RecyclerView) bindings[2], (ProgressBar) bindings[3], (ConstraintLayout) bindings[0], (Toolbar) bindings[4], (AppBarLayout) bindings[1], (ImageView) bindings[5]);
        this.recyclerView.setTag(null);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        this.appBarLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        LiveData<Boolean> liveData;
        boolean visibleToolbar;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ErrorHandlingViewModel viewModel = this.viewModel;
        // Any of bits 1, 2 or 4 means the loading state may have changed. For example, a new view
        // model gives flags 2, and 2 & 7 is nonzero.
        long changedFlags = flags & 7L;
        boolean isVisibleProgress = false;
        if (changedFlags != 0) {
            if (viewModel != null) {
                liveData = viewModel.getLoading();
            } else {
                liveData = null;
            }
            // Registers the current LiveData as local field 0, replacing any earlier one, so its
            // later value changes call onFieldChange. Passing null drops the observation when
            // there is no view model.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                // safeUnbox turns a null value into false, so an unset loading value hides the
                // progress bar.
                visibleToolbar = ViewDataBinding.safeUnbox(liveData.getValue());
            } else {
                visibleToolbar = false;
            }
            if (changedFlags != 0) {
                if (visibleToolbar) {
                    flags |= 16;
                } else {
                    flags |= 8;
                }
            }
            isVisibleProgress = visibleToolbar;
        }
        int progressBarVisible = 0;
        if ((4 & flags) != 0) {
            ViewUtils.toggleViewVisibilityAnimated(this.recyclerView, false, true);
            ViewUtils.toggleViewVisibilityAnimated(this.appBarLayout, true, false);
        }
        if (!isVisibleProgress) {
            // 8 is View.GONE and 0 is View.VISIBLE: a loading value of true keeps 0, and anything
            // else hides the bar.
            progressBarVisible = 8;
        }
        if (changedFlags != 0) {
            // Skipped when none of bits 1, 2 or 4 was set, such as on a pass with no pending
            // changes.
            this.progressBar.setVisibility(progressBarVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelLoading((LiveData) object, fieldId);
    }

    /**
     * Only a value change of the observed LiveData (fieldId 0) sets bit 1. Returning true lets the
     * framework schedule a rebind.
     */
    private boolean onChangeViewModelLoading(LiveData<?> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setViewModel(PlayerViewModel viewModel) {
        // The field is set before the bit, so the rebind that follows reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
