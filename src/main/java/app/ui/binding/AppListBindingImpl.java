/*
 * Maps the inflated views into a 12-slot array and observes two LiveData values from the
 * ApplicationViewModel. Those values become the progress bar visibility and the tab text colors.
 * Clicks on the two tabs and the sort button go to the ApplicationListener. Setters and LiveData
 * callbacks only set bits in dirtyFlags and request a rebind; executeBindings later takes a
 * snapshot of those bits and updates only the views whose inputs changed.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.applications.home.ApplicationListener;
import app.ui.applications.home.ApplicationViewModel;
import app.ui.listener.ClickListener;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AppListBindingImpl extends AppListBinding implements ClickListener.ClickCallback {

    /**
     * Gives mapBindings the array slot, 7 to 11, for each of these child view ids; the constructor
     * then casts slots 0 to 11 into views.
     */
    public static final SparseIntArray childIds = new SparseIntArray();
    static {
        childIds.put(R.id.connectionHeaderLayout, 7);
        childIds.put(R.id.connectionInfoLayout, 8);
        childIds.put(R.id.connectionText, 9);
        childIds.put(R.id.appSortToolbar, 10);
        childIds.put(R.id.appLineBackground, 11);
    }
    /**
     * Each listener carries a source id that selects a case in onClick2: header 2, sort 3,
     * connection 1.
     */
    public final View.OnClickListener headerClickListener;
    public final View.OnClickListener sortClickListener;
    public final View.OnClickListener connectionClickListener;

    // Is used to index which variables are set
    public long dirtyFlags = -1;

    public AppListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve is the total slot count, covering indices 0 to 11 cast in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, AppListBindingImpl.childIds));
    }

    private AppListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Slot 0 tracks the loading LiveData and slot 1 the
        // usage-access LiveData, matching the ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
                , (FloatingActionButton) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (View) bindings[11]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[10]
                , (MaterialButton) bindings[4]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[9]
                , (ProgressBar) bindings[5]
        );

        // Clears the view tags that mapBindings used to locate these views, now that the views are
        // held in fields.
        this.addButton.setTag(null);
        this.sortContainer.setTag(null);
        this.recyclerView.setTag(null);
        this.tabLeftText.setTag(null);
        this.tabRightText.setTag(null);
        this.sortButton.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view under the library's dataBinding key so it can be
        // found again from that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        headerClickListener = new ClickListener(this, 2);
        sortClickListener = new ClickListener(this, 3);
        connectionClickListener = new ClickListener(this, 1);
        // Runs after the listeners are created because the first executeBindings, triggered by
        // this call, attaches them to the views.
        invalidateAll();
    }

    /**
     * Bit map: 0x1 loading changed, 0x2 usage access changed, 0x4 presenter set, 0x8 view model
     * set, 0x10 full invalidation. Mask 0x19 (loading, model, full) recomputes progress visibility
     * and 0x1a (usage, model, full) recomputes the tab colors. Only 0x10 attaches listeners and
     * the ViewUtils inset calls. Setting the presenter alone (0x4) matches none of these masks,
     * since onClick2 reads it directly.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ApplicationViewModel viewModel1 = mViewModel;
        int progressBarVisibility;
        int tabLeftTextColor;
        int tabRightTextColor;
        // 0x1b is 0x19 | 0x1a. If neither group is dirty, all three outputs default to 0, and the
        // later guards by the same masks keep those defaults off the views.
        if ((dirtyFlags & 0x1bL) != 0) {
            long loadingDirtyFlags = dirtyFlags & 0x19L;
            if (loadingDirtyFlags != 0) {
                LiveData<Boolean> loading = null;
                if (viewModel1 != null) {
                    loading = viewModel1.getLoading();
                }
                // Observes the loading LiveData in local slot 0, so its later changes arrive
                // through onFieldChange with localFieldId 0 and set bit 0x1.
                this.updateLiveDataRegistration(0, loading);

                // safeUnbox turns a null model, a null LiveData or a null value into false. A
                // value of true gives visibility 0 (View.VISIBLE); false gives 8 (View.GONE).
                boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                if (loadingDirtyFlags != 0) {
                    dirtyFlags |= isLoading ? 0x40L : 0x20L;
                }
                // the progress bar is shown only while loading
                progressBarVisibility = isLoading ? 0 : 8;
            } else {
                // Reached only when none of loading, model or full invalidation is dirty; the
                // progress bar is then not updated, because its setter is guarded by the same 0x19
                // mask.
                progressBarVisibility = 0;
            }
            long usageAccessDirtyFlags = dirtyFlags & 0x1aL;
            if (usageAccessDirtyFlags != 0) {
                LiveData usageAccessGranted = null;
                if (viewModel1 != null) {
                    usageAccessGranted = viewModel1.getUsageAccessGranted();
                }
                // Observes the usage-access LiveData in local slot 1; its changes come back
                // through onFieldChange with localFieldId 1 and set bit 0x2.
                this.updateLiveDataRegistration(1, usageAccessGranted);

                boolean isUsageAccessGranted = ViewDataBinding.safeUnbox(usageAccessGranted != null ? (Boolean) usageAccessGranted.getValue() : null);
                if (usageAccessDirtyFlags != 0) {
                    if (isUsageAccessGranted) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                    }
                }
                // Granted gives the left tab colorInactive and the right tab colorActive; not
                // granted, including a null model or value, swaps the two.
                tabLeftTextColor = isUsageAccessGranted ? ViewDataBinding.getColorFromResource(this.tabLeftText, R.color.colorInactive) : ViewDataBinding.getColorFromResource(this.tabLeftText, R.color.colorActive);
                tabRightTextColor = isUsageAccessGranted ? ViewDataBinding.getColorFromResource(this.tabRightText, R.color.colorActive) : ViewDataBinding.getColorFromResource(this.tabRightText, R.color.colorInactive);
            } else {
                tabRightTextColor = 0;
                tabLeftTextColor = 0;
            }
        } else {
            tabRightTextColor = 0;
            progressBarVisibility = 0;
            tabLeftTextColor = 0;
        }
        // Only a full invalidation, as requested by the constructor, attaches click listeners and
        // applies the ViewUtils insets, because none of these depends on a variable.
        if ((dirtyFlags & 0x10L) != 0) {
            app.task.ViewUtils.applyInsetsMargin(this.addButton, false, true);
            app.task.ViewUtils.applyInsetsPadding(this.recyclerView, false, true);
            this.tabLeftText.setOnClickListener(headerClickListener);
            this.tabRightText.setOnClickListener(connectionClickListener);
            this.sortButton.setOnClickListener(sortClickListener);
            app.task.ViewUtils.applyInsetsMargin(this.sortButton, false, true);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.tabLeftText.setTextColor(tabLeftTextColor);
            this.tabRightText.setTextColor(tabRightTextColor);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }

    /**
     * True while any dirty bit is set, including bits from a setter or LiveData change that
     * executeBindings has not yet processed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the bits with 0x10 rather than ORing. 0x10 falls inside all three masks in
     * executeBindings, so the next pass recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Bit 0x8 lies in both the 0x19 and 0x1a masks, so a new model makes the next pass read both
     * LiveData values again and register them again.
     */
    @Override
    public void setViewModel(ApplicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Returning true makes the library request a rebind; slots other than 0 and 1 return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChangeViewModelLoading((LiveData) object, fieldId);
            case 1 :
                return onFieldChangeViewModelUsageAccessGranted((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1, which reruns only the progress bar group.
     */
    private boolean onFieldChangeViewModelLoading(LiveData loading, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which reruns only the tab color group.
     */
    private boolean onFieldChangeViewModelUsageAccessGranted(LiveData usageAccessGranted, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * Bit 0x4 lies outside every mask in executeBindings, so this rebind changes no views; the new
     * presenter is used on the next click.
     */
    @Override
    public void setPresenter(ApplicationListener Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Reads mPresenter at click time and does nothing when it is null. Source 2 comes from the
     * left tab and calls refresh, 3 from the sort button and calls showLoadingState, and 1 from
     * the right tab and calls hideLoadingState.
     */
    @Override
    public final void onClick2(int sourceId, View view) {
        switch (sourceId) {
            case 2: {
                boolean mPresenterJavaLangObjectNull = false;
                ApplicationListener Presenter = mPresenter;

                mPresenterJavaLangObjectNull = (((Presenter) != (null)) ? true : false);
                if (mPresenterJavaLangObjectNull) {


                    Presenter.refresh();
                }
                break;
            }
            case 3: {
                boolean mPresenterJavaLangObjectNull = false;
                ApplicationListener Presenter = mPresenter;

                mPresenterJavaLangObjectNull = (((Presenter) != (null)) ? true : false);
                if (mPresenterJavaLangObjectNull) {


                    Presenter.showLoadingState();
                }
                break;
            }
            case 1: {
                boolean mPresenterJavaLangObjectNull = false;
                ApplicationListener Presenter = mPresenter;

                mPresenterJavaLangObjectNull = (((Presenter) != (null)) ? true : false);
                if (mPresenterJavaLangObjectNull) {


                    Presenter.hideLoadingState();
                }
                break;
            }
        }
    }
}
