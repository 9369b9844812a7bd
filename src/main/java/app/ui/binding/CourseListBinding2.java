/*
 * Binds a course-list screen: an app bar, a recycler list, a shimmer container holding a nested
 * ShimmerCourseBinding, and a progress bar shown while the loading view model's loading LiveData
 * is true. setLoadingState stores the model and sets bit 0x2. executeBindings then reads
 * getLoading() and registers it as observed field 0, so that later value changes arrive through
 * onFieldChange as bit 0x1. Insets are applied only on a full rebind (bit 0x4). Passes,
 * invalidation, the pending check and the lifecycle owner are all forwarded to the nested shimmer
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.model.ErrorHandlingViewModel;
import app.topic.course.TopicCourseViewModel;
import com.edplus.times.tables.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import app.task.ViewUtils;

public class CourseListBinding2 extends ShimmerToolbarBinding {

    /**
     * Records that shimmer_course_layout is included inside the view at slot 3, with its binding
     * placed in slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // 0x1: loading LiveData, 0x2: view model, 0x4: full rebind
    public long mDirtyFlags = -1L;
    /**
     * The nested binding for the included shimmer layout. This binding executes it, invalidates it
     * and gives it the lifecycle owner.
     */
    public final ShimmerCourseBinding shimmerCourseBinding;

    static {
        // 8 is the total number of slots, 0 to 7, in the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, new String[] {"shimmer_course_layout"},
            new int[] {5},
            new int[] {R.layout.shimmer_course_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbarTitle, 7);
    }
    public CourseListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CourseListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, id 0, which holds the loading
        // LiveData.
        super(bindingComponent, root, 1
            , (ProgressBar) bindings[4]
            , (ShimmerFrameLayout) bindings[3]
            , (Toolbar) bindings[6]
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
        this.shimmerCourseBinding = (ShimmerCourseBinding) bindings[5];
        // Makes this binding the container of the nested binding.
        setContainedBinding(this.shimmerCourseBinding);
        this.progressBar.setTag(null);
        this.shimmerViewContainer.setTag(null);
        this.appBarLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> loadingLoadingObj = null;
        ErrorHandlingViewModel loadingState = mLoadingState;
        boolean loadingValue = false;
        int progressBarVisibility = 0;

        // The mask 0x7 covers all three bits, so the loading value is recomputed after a LiveData
        // change, after a new model, or on a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {

                if (loadingState != null) {
                    // read loadingState.loading
                    loadingLoadingObj = loadingState.getLoading();
                }
                updateLiveDataRegistration(0, loadingLoadingObj);

                // read loadingState.loading.getValue()
                loadingValue = ViewDataBinding.safeUnbox(loadingLoadingObj != null ? loadingLoadingObj.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(loadingValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read loadingState.loading.getValue() ? View.VISIBLE : View.GONE
                progressBarVisibility = loadingValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Bit 0x4 is set only by invalidateAll. Insets are therefore not applied again when the
        // model or the loading value changes.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewUtils.applyInsets(
                this.appBarLayout,
                true,
                false);
            ViewUtils.applyInsets(
                this.recyclerView,
                false,
                true);
        }
        // The nested binding is executed on every pass, after this binding's own views.
        executeBindingsOn(shimmerCourseBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the nested binding has any, even if this binding's own flags
        // are clear.
        if (shimmerCourseBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated together with this one, so a full rebind redoes both.
        shimmerCourseBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only field 0, the loading LiveData, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData loading = (LiveData) object;
        // A change of the observed LiveData arrives with fieldId 0. It sets bit 0x1 so that the
        // next pass rereads the value and updates the progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding, so it follows the same lifecycle as this
        // binding.
        shimmerCourseBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setLoadingState(TopicCourseViewModel viewModel) {
        // Stored in the field that executeBindings reads. Bit 0x2 makes the next pass fetch this
        // model's loading LiveData and register it.
        this.mLoadingState = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
