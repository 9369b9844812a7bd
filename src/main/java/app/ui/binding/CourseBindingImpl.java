/*
 * Binds a HomeCourseViewModel and a CourseViewCallbacks to the course home screen, which includes
 * an item_course binding and a shimmer_course_layout binding. The model's visible and loading
 * LiveData are observed as local fields 0 and 1. Their changes set dirty bits 1 and 2;
 * setHomeViewModel sets 8, setCourseViewModel sets 16 and invalidateAll sets 32. executeBindings
 * reads the model only for the bits that need it: it colours two tab labels from visible, shows
 * the loading bar from loading, attaches click listeners on a full invalidation, then runs both
 * included bindings. Six ClickListener instances route clicks by id to onClick2, which forwards
 * each to a CourseViewCallbacks method.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.BR;
import com.edplus.times.tables.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.course.CourseViewCallbacks;
import app.course.HomeCourseViewModel;
import app.task.ViewUtils;
import app.ui.listener.ClickListener;

public class CourseBindingImpl extends MainBaseBinding implements ClickListener.ClickCallback  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 29 is the total number of binding slots. The view in slot 8 includes item_course, whose
        // binding sits in slot 14; slot 10 includes shimmer_course_layout, bound in slot 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(8, new String[]{"item_course"}, new int[]{14}, new int[]{R.layout.item_course});
        sIncludes.setIncludes(10, new String[]{"shimmer_course_layout"}, new int[]{15}, new int[]{R.layout.shimmer_course_layout});
        // Views reached only by id fill slots 16 to 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.toolbarLogo, 17);
        sViewsWithIds.put(R.id.connectionIcon, 18);
        sViewsWithIds.put(R.id.toolbarLayoutSwitcher, 19);
        sViewsWithIds.put(R.id.appLineBackground, 20);
        sViewsWithIds.put(R.id.badgeIcon, 21);
        sViewsWithIds.put(R.id.courseProgress, 22);
        sViewsWithIds.put(R.id.courseProgressBar, 23);
        sViewsWithIds.put(R.id.mediaCourseEmptyView, 24);
        sViewsWithIds.put(R.id.videoContainerIcon, 25);
        sViewsWithIds.put(R.id.dimBackground, 26);
        sViewsWithIds.put(R.id.studyMessage, 27);
        sViewsWithIds.put(R.id.progressGroup, 28);
    }

    @NonNull
    public final ShimmerCourseBinding mItemCourseBinding;
    /**
     * Bit meanings: 1 visible changed, 2 loading changed, 4 included course item changed, 8 home
     * callbacks set, 16 course model set, 32 invalidateAll. Higher bits are only added locally
     * inside executeBindings.
     */
    public long mDirtyFlags;
    /**
     * Callback ids are wired in executeBindings: 1 contentContainer calls showError, 2 emptyLabel
     * showEmpty, 3 subtitleView showLoading, 4 retryLabel showRetry, 5 toolbarIcon showContent and
     * 6 menuButton showContent.
     */
    @NonNull
    public final View.OnClickListener mCallback6;
    @NonNull
    public final View.OnClickListener mCallback5;
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback4;
    @NonNull
    public final View.OnClickListener mCallback3;

    public CourseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View source) {
        this(bindingComponent, source, ViewDataBinding.mapBindings(bindingComponent, source, 29, sIncludes, sViewsWithIds));
    }

    private CourseBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // A local field count of 3 covers the visible LiveData (id 0), the loading LiveData (id 1)
        // and the included course item binding (id 2).
        super(bindingComponent, root, 3
                , (FrameLayout) bindings[2]
                , (View) bindings[20]
                , (ImageView) bindings[21]
                , (ImageView) bindings[18]
                , (BaseCourseItemBinding) bindings[14]
                , (FrameLayout) bindings[8]
                , (ImageButton) bindings[6]
                , (TextView) bindings[22]
                , (ProgressBar) bindings[23]
                , (TextView) bindings[7]
                , (View) bindings[26]
                , (ConstraintLayout) bindings[24]
                , (RecyclerView) bindings[11]
                , (Group) bindings[28]
                , (ProgressBar) bindings[13]
                , (ShimmerFrameLayout) bindings[10]
                , (RecyclerView) bindings[27]
                , (TextView) bindings[4]
                , (MaterialToolbar) bindings[16]
                , (ImageView) bindings[3]
                , (AppBarLayout) bindings[1]
                , (ConstraintLayout) bindings[19]
                , (ImageView) bindings[17]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[12]
                , (ImageView) bindings[25]
                , (TextView) bindings[5]
        );
        // Setting every bit keeps hasPendingBindings true until the first pass.
        this.mDirtyFlags = -1L;
        this.contentContainer.setTag((Object) null);
        this.loadingContainer.setTag((Object) null);
        this.toolbarIcon.setTag((Object) null);
        this.menuButton.setTag((Object) null);
        // The shimmer binding is kept in this class rather than passed to the base; registering it
        // as contained makes it a child of this binding.
        mItemCourseBinding = (ShimmerCourseBinding) bindings[15];
        setContainedBinding(this.mItemCourseBinding);
        this.courseList.setTag((Object) null);
        this.loadingBar.setTag((Object) null);
        this.shimmerLayout.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.emptyLabel.setTag((Object) null);
        this.appBar.setTag((Object) null);
        this.footerLayout.setTag((Object) null);
        this.secondaryList.setTag((Object) null);
        this.countLabel.setTag((Object) null);
        this.retryLabel.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The listeners are final, so they must be created here, and they must exist before
        // invalidateAll schedules the pass that attaches them.
        this.mCallback6 = new ClickListener(this, 6);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Bit 16 lies inside masks 49, 50 and 51, so the next pass re-reads both LiveData from the new
     * model and moves the observations to them.
     */
    @Override
    public void setCourseViewModel(@Nullable HomeCourseViewModel courseViewModel) {
        this.mCourseViewModel = courseViewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Each case reads mHomeViewModel at click time, so a click before setHomeViewModel does
     * nothing and a replaced callbacks object takes effect on the next click. Cases 5 and 6 both
     * end in showContent.
     */
    @Override
    public final void onClick2(int sourceId, View callbackArg) {
        CourseViewCallbacks cb;
        switch (sourceId) {
            case 1:
                cb = this.mHomeViewModel;
                if (cb != null ? true : false) {
                    cb.showError();
                }
                break;
            case 2:
                cb = this.mHomeViewModel;
                if (cb != null ? true : false) {
                    cb.showEmpty();
                }
                break;
            case 3:
                cb = this.mHomeViewModel;
                if (cb != null ? true : false) {
                    cb.showLoading();
                }
                break;
            case 4:
                cb = this.mHomeViewModel;
                if (cb != null ? true : false) {
                    cb.showRetry();
                }
                break;
            case 5:
                cb = this.mHomeViewModel;
                if (cb != null ? true : false) {
                    cb.showContent();
                }
                break;
            case 6:
                cb = this.mHomeViewModel;
                if (cb != null ? true : false) {
                    cb.showContent();
                }
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int colorActive = 0;
        int progressVisibility = 0;
        int colorLoading = 0;
        HomeCourseViewModel courseViewModel = this.mCourseViewModel;
        // 51 is 32|16|2|1, 49 is 32|16|1 and 50 is 32|16|2. Visible is recomputed on invalidation,
        // a model change or a visible change; loading on invalidation, a model change or a loading
        // change.
        if ((dirtyFlags & 51) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData<Boolean> modelsVisible = courseViewModel != null ? courseViewModel.getVisible() : null;
                // Points observation of field 0 at the current LiveData, or drops it when null, so
                // later value changes return through onFieldChange case 0.
                updateLiveDataRegistration(0, modelsVisible);
                // safeUnbox maps a null Boolean to false, so with no model or no value yet the
                // screen is treated as not visible.
                boolean visible = ViewDataBinding.safeUnbox(modelsVisible != null ? modelsVisible.getValue() : null);
                if ((dirtyFlags & 49) != 0) {
                    if (visible) {
                        dirtyFlags |= 128L;
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 1024L;
                    }
                }
                // The two tabs take opposite colours. When visible, subtitleView is active and
                // retryLabel is inactive; otherwise the reverse.
                colorLoading = visible ? ViewDataBinding.getColorFromResource(this.retryLabel, R.color.colorMainInactive)
                        : ViewDataBinding.getColorFromResource(this.retryLabel, R.color.colorMainActive);
                colorActive = visible ? ViewDataBinding.getColorFromResource(this.subtitleView, R.color.colorMainActive)
                        : ViewDataBinding.getColorFromResource(this.subtitleView, R.color.colorMainInactive);
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData<Boolean> loading = courseViewModel != null ? courseViewModel.getLoadingLiveData() : null;
                updateLiveDataRegistration(1, loading);
                boolean loadingValue = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                if ((dirtyFlags & 50) != 0) {
                    dirtyFlags |= loadingValue ? 512L : 256L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the bar shows only while loading is
                // true.
                progressVisibility = loadingValue ? 0 : 8;
            }
        }
        // Bit 32 comes only from invalidateAll and the initial -1, so the listeners and fixed
        // visibilities are applied once per full invalidation rather than on every model change.
        if ((dirtyFlags & 32) != 0) {
            this.contentContainer.setOnClickListener(this.mCallback1);
            this.toolbarIcon.setOnClickListener(this.mCallback5);
            this.menuButton.setOnClickListener(this.mCallback6);
            ViewUtils.setVisibility(this.courseList, false, true);
            this.subtitleView.setOnClickListener(this.mCallback3);
            this.emptyLabel.setOnClickListener(this.mCallback2);
            ViewUtils.setVisibility(this.appBar, true, false);
            ViewUtils.setVisibility(this.secondaryList, false, true);
            ViewUtils.setVisibility(this.countLabel, false, true);
            this.retryLabel.setOnClickListener(this.mCallback4);
        }
        // Guarded by the same mask that computed the value; on other passes progressVisibility
        // keeps its default 0, which would wrongly show the bar.
        if ((dirtyFlags & 50) != 0) {
            this.loadingBar.setVisibility(progressVisibility);
        }
        // Likewise guarded, because the unset colour 0 is fully transparent and would hide both
        // labels' text.
        if ((dirtyFlags & 49) != 0) {
            this.subtitleView.setTextColor(colorActive);
            this.retryLabel.setTextColor(colorLoading);
        }
        // The included bindings run after this one's own views, so their pending changes flush in
        // the same pass.
        executeBindingsOn(this.courseItem);
        executeBindingsOn(this.mItemCourseBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending for this screen.
        if (this.courseItem.hasPendingBindings()) {
            return true;
        }
        if (this.mItemCourseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 lies inside every mask, so the next pass recomputes everything; both children are
            // invalidated too, so they rebind fully.
            mDirtyFlags = 32L;
        }
        this.courseItem.invalidateAll();
        this.mItemCourseBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Only the _all field id, which a whole-value LiveData change reports, marks bit 1; returning
     * true makes ViewDataBinding request a rebind.
     */
    private boolean onChangeCourseViewModelVisible(MutableLiveData<Boolean> courseViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCourseViewModelIsInProgress(LiveData<Boolean> courseViewModelIsInProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change anywhere in the included course item binding marks bit 4 and, by returning true,
     * requests a rebind of this binding.
     */
    private boolean onChangeCourseItemBinding(BaseCourseItemBinding courseItemBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * The local field ids match the updateLiveDataRegistration ids 0 and 1 and id 2 for the
     * included binding; unknown ids are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCourseViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeCourseViewModelIsInProgress((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeCourseItemBinding((BaseCourseItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Both children receive the same owner, so their own LiveData observations follow the screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.courseItem.setLifecycleOwner(lifecycleOwner);
        this.mItemCourseBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setHomeViewModel(@Nullable CourseViewCallbacks homeViewModel) {
        // Bit 8 is outside every executeBindings mask; the callbacks are only read at click time,
        // in onClick2.
        this.mHomeViewModel = homeViewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
