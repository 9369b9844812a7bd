/*
 * Binds an achievements screen layout to three objects. An AchievementsViewModel supplies two
 * LiveData booleans: one sets whether the loading view is shown, the other sets the title and
 * subtitle text colors. A PageClosedListener is called by the toolbar button, and a ViewCallbacks
 * object is called by taps on the title and subtitle. Each setter and each LiveData change ORs a
 * bit into mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and
 * clears those bits and updates only the views whose mask they hit. Clicks reach onClick2 through
 * ClickListener instances, and the callback fields are read at click time.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;
import com.google.android.material.appbar.AppBarLayout;

import achievements.ui.AchievementsViewModel;
import achievements.ui.ViewCallbacks;
import app.task.ViewUtils;
import app.ui.callback2.PageClosedListener;
import app.ui.listener.ClickListener;

public class AchievementsBinding extends ActivityMainBinding implements ClickListener.ClickCallback {

    /**
     * Places views found by resource id at slots 7 to 22 of the 23-slot array that mapBindings
     * returns. The constructor's casts rely on these slot numbers, so changing one here means
     * changing the matching cast.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbarLogo, 8);
        sViewsWithIds.put(R.id.toolbarTitle, 9);
        sViewsWithIds.put(R.id.achievementTab, 10);
        sViewsWithIds.put(R.id.achievementBackground, 11);
        sViewsWithIds.put(R.id.achievementsProgressContainer, 12);
        sViewsWithIds.put(R.id.currentProgressHint, 13);
        sViewsWithIds.put(R.id.currentTopicValue, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.achievementsPlayerStatistics, 16);
        sViewsWithIds.put(R.id.quizCrown, 17);
        sViewsWithIds.put(R.id.quizMasteredTopicCount, 18);
        sViewsWithIds.put(R.id.quizCorrectAnsweredIcon, 19);
        sViewsWithIds.put(R.id.quizCorrectAnswered, 20);
        sViewsWithIds.put(R.id.quizExperienceIcon, 21);
        sViewsWithIds.put(R.id.quizExperience, 22);
    }

    // listeners
    public final View.OnClickListener onClickListener1;
    public final View.OnClickListener onClickListener2;
    public final View.OnClickListener onClickListener3;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs. Bits: 0x1 loading changed, 0x2 loadingState changed, 0x4 detail callbacks
     * set, 0x8 list view model set, 0x10 toolbar listener set, 0x20 full rebind.
     */
    public long mDirtyFlags = -1;
    public AchievementsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private AchievementsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed slots, matching ids 0 and 1 passed to
        // updateLiveDataRegistration. The other arguments are array slots cast to the view types
        // the superclass constructor takes, in its parameter order.
        super(bindingComponent, root, 2
                , (View) bindings[11]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (ProgressBar) bindings[15]
                , (TextView) bindings[20]
                , (ImageView) bindings[19]
                , (ImageView) bindings[17]
                , (TextView) bindings[22]
                , (ImageView) bindings[21]
                , (TextView) bindings[18]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[5]
                , (Toolbar) bindings[7]
                , (ImageButton) bindings[2]
                , (AppBarLayout) bindings[1]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
        );
        // Clears the tags mapBindings used to locate these views, then tags the root so this
        // binding can be found from it later.
        this.mTitleView.setTag(null);
        this.mContentLayout.setTag(null);
        this.mSubtitleView.setTag(null);
        this.mLoadingView.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mToolbarButton.setTag(null);
        this.mAppBarLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Each listener carries the id that onClick2 switches on. As wired in executeBindings, id
        // 1 is the toolbar button, 2 the subtitle view and 3 the title view.
        onClickListener1 = new ClickListener(this, 1);

        onClickListener2 = new ClickListener(this, 2);

        onClickListener3 = new ClickListener(this, 3);

        // Schedules the first full pass. Until it runs, no click listener is attached and no color
        // or visibility is set from data.
        invalidateAll();
    }

    // callback impls
    private void mCallback2(int sourceId, View callbackArg_0) {
        // toolbarViewModel != null
        boolean toolbarViewModelJavaLangObjectNull = false;
        // toolbarViewModel
        PageClosedListener toolbarViewModel = mToolbarViewModel;

        // The listener is read at click time, so one set after binding is used without a rebind. A
        // click while the field is null does nothing.
        toolbarViewModelJavaLangObjectNull = (toolbarViewModel) != (null);
        if (toolbarViewModelJavaLangObjectNull) {

            toolbarViewModel.onPageClosed();
        }
    }

    private void mCallback3(int sourceId, View callbackArg_0) {
        // courseDetailViewModel != null
        boolean courseDetailViewModelJavaLangObjectNull = false;
        // courseDetailViewModel
        ViewCallbacks courseDetailViewModel = mCourseDetailViewModel;

        // A null callback object makes the subtitle tap do nothing instead of throwing.
        courseDetailViewModelJavaLangObjectNull = (courseDetailViewModel) != (null);
        if (courseDetailViewModelJavaLangObjectNull) {

            courseDetailViewModel.onRetry();
        }
    }

    private void mCallback4(int sourceId, View callbackArg_0) {
        // courseDetailViewModel != null
        boolean courseDetailViewModelJavaLangObjectNull = false;
        // courseDetailViewModel
        ViewCallbacks courseDetailViewModel = mCourseDetailViewModel;

        // Same null guard as the subtitle path, but the title tap calls onDismiss instead of
        // onRetry.
        courseDetailViewModelJavaLangObjectNull = (courseDetailViewModel) != (null);
        if (courseDetailViewModelJavaLangObjectNull) {

            courseDetailViewModel.onDismiss();
        }
    }

    @Override
    public final void onClick2(int viewId, View view) {
        // Ids outside 1 to 3 match no case and are ignored.
        switch (viewId) {
            case 1: {
                mCallback2(viewId, view);
                break;
            }
            case 2: {
                mCallback3(viewId, view);
                break;
            }
            case 3: {
                mCallback4(viewId, view);
                break;
            }
        }
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change flagged while this pass runs
        // then lands in a fresh mDirtyFlags and triggers its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // color
        int tabLabelColor = 0;
        int titleColor = 0;
        // android:visibility
        int emptyHintVisibility = 0;
        // courseListViewModel
        AchievementsViewModel courseListViewModel = mCourseListViewModel;

        // 0x2b is the union of the two value masks below, 0x29 and 0x2a, so nothing is read when
        // only the callback bits 0x4 or 0x10 are set. Example: after setCourseListViewModel the
        // flags are 0x8, which hits both masks, so both values are reread. A loading change alone
        // (0x1) hits only 0x29.
        if ((dirtyFlags & 0x2bL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                // read courseListViewModel.loading
                LiveData<Boolean> emptyHintData = null;
                if (courseListViewModel != null) {
                    emptyHintData = courseListViewModel.getLoading();
                }
                // Registering in slot 0 makes later changes of this LiveData arrive at
                // onFieldChange with id 0. A null view model passes null, which drops any earlier
                // registration.
                updateLiveDataRegistration(0, emptyHintData);
                // A missing LiveData or a null value unboxes to false, so the loading view stays
                // GONE until a true value arrives.
                boolean emptyHintValue = ViewDataBinding.safeUnbox(emptyHintData != null ? emptyHintData.getValue() : null);
                if ((dirtyFlags & 0x29L) != 0) {
                    if (emptyHintValue) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                // read courseListViewModel.loading.getValue() ? View.VISIBLE : View.GONE
                emptyHintVisibility = emptyHintValue ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x2aL) != 0) {
                // read courseListViewModel.loadingState
                LiveData<Boolean> loadingStateData = null;
                if (courseListViewModel != null) {
                    loadingStateData = courseListViewModel.getLoadingState();
                }
                // Slot 1 ties changes of loadingState to onFieldChange id 1, and so to bit 0x2.
                updateLiveDataRegistration(1, loadingStateData);
                boolean loadingStateValue = ViewDataBinding.safeUnbox(loadingStateData != null ? loadingStateData.getValue() : null);
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (loadingStateValue) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                    }
                }

                // read courseListViewModel.loadingState.getValue() ? colorActive : colorInactive
                tabLabelColor = ViewDataBinding.getColorFromResource(mSubtitleView, loadingStateValue ? R.color.colorActive : R.color.colorInactive);
                // read courseListViewModel.loadingState.getValue() ? colorInactive : colorActive
                titleColor = ViewDataBinding.getColorFromResource(mTitleView, loadingStateValue ? R.color.colorInactive : R.color.colorActive);
            }
        }
        // Only invalidateAll sets 0x20, so listeners and inset padding are applied once per full
        // invalidation, not on every value change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mTitleView.setOnClickListener(onClickListener3);
            this.mSubtitleView.setOnClickListener(onClickListener2);
            ViewUtils.applyInsetsAsPadding(this.mRecyclerView, false, true);
            this.mToolbarButton.setOnClickListener(onClickListener1);
            ViewUtils.applyInsetsAsPadding(this.mAppBarLayout, true, false);
        }
        // This is the same mask that guarded computing the two colors. Whenever this branch runs,
        // titleColor and tabLabelColor were set above and are not their initial zeros.
        if ((dirtyFlags & 0x2aL) != 0) {
            this.mTitleView.setTextColor(titleColor);
            this.mSubtitleView.setTextColor(tabLabelColor);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mLoadingView.setVisibility(emptyHintVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, because 0x20 alone falls inside every mask
            // executeBindings tests.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mDirtyFlagsLocal) {
        // Ids follow the registration slots in executeBindings: 0 is the loading LiveData and 1
        // the loadingState LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeCourseListViewModelEmptyHintBooleanGetValue((LiveData) object, mDirtyFlagsLocal);
            case 1 :
                return onChangeCourseListViewModelLoadingStateAndroidxLifecycleLiveDataVLiveData((LiveData) object, mDirtyFlagsLocal);
        }
        return false;
    }

    private boolean onChangeCourseListViewModelEmptyHintBooleanGetValue(LiveData CourseListViewModelEmptyHintBooleanGetValue, int mDirtyFlagsLocal) {
        // Only field id 0 marks bit 0x1 and returns true, which asks for a rebind. Any other id
        // returns false.
        if (mDirtyFlagsLocal == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseListViewModelLoadingStateAndroidxLifecycleLiveDataVLiveData(LiveData CourseListViewModelLoadingStateAndroidxLifecycleLiveDataVLiveData, int mDirtyFlagsLocal) {
        // Same rule, marking bit 0x2 so that only the two text colors are recomputed.
        if (mDirtyFlagsLocal == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setToolbarViewModel(PageClosedListener ToolbarViewModel) {
        // Bit 0x10 falls in none of the masks executeBindings tests. The new listener still takes
        // effect because mCallback2 reads the field at click time.
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setCourseDetailViewModel(ViewCallbacks CourseDetailViewModel) {
        // Bit 0x4 likewise triggers no view update. mCallback3 and mCallback4 read this field when
        // clicked.
        this.mCourseDetailViewModel = CourseDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCourseListViewModel(AchievementsViewModel CourseListViewModel) {
        // Bit 0x8 makes the next pass reread both LiveData values and move the observer
        // registrations to this view model's LiveData objects.
        this.mCourseListViewModel = CourseListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
