/*
 * Binds a layout that has a progress bar, a toolbar and an included shimmer_course_layout. The bar
 * shows while the view model's loading LiveData holds true. dirtyFlags records what changed (bit 1
 * for a new loading value, 2 for a new view model, 4 for a full invalidate). The setters and
 * onFieldChange set bits under the lock and request a rebind, and executeBindings later clears the
 * bits and updates only the affected views. The lifecycle owner, invalidation and the pending
 * check are passed on to the included binding.
 */
package app.ui.binding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.model.ErrorHandlingViewModel;
import app.task.ViewUtils;
import app.topics.container.TopicContainerViewModel;

import com.edplus.times.tables.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public class CourseBinding extends ShimmerListBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Eight binding slots; the include sits inside slot 3, the shimmer container, and its
        // binding lands in slot 5, which the constructor reads.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(3,
                new String[]{"shimmer_course_layout"},
                new int[]{5},
                new int[]{R.layout.shimmer_course_layout});

        // The toolbar and its title carry no binding tag, so they are found by view id and placed
        // in slots 6 and 7.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 6);
        VIEW_IDS.put(R.id.toolbarTitle, 7);
    }

    public long dirtyFlags;
    public final ShimmerCourseBinding shimmerLayoutBinding;

    public CourseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 8, INCLUDES, VIEW_IDS));
    }

    private CourseBinding(DataBindingComponent bindingComponent,
                          View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ProgressBar) bindings[4],
                (ShimmerFrameLayout) bindings[3],
                (Toolbar) bindings[6],
                (AppBarLayout) bindings[1],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[2]);

        // invalidateAll replaces this at once by assigning 4, so a new binding starts with only
        // the full-invalidate bit set.
        this.dirtyFlags = -1L;

        this.shimmerLayoutBinding = (ShimmerCourseBinding) bindings[5];
        // Slot 5 is set when mapping found the include; setContainedBinding makes this binding its
        // container.
        if (shimmerLayoutBinding != null) {
            setContainedBinding(shimmerLayoutBinding);
        }

        this.progressBar.setTag(null);
        this.shimmerViewContainer.setTag(null);
        this.toolbar.setTag(null);
        this.appBarLayout.setTag(null);
        this.toolbarTitle.setTag(null);

        // Stores this binding on the root under the library's dataBinding key so it can be
        // retrieved from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Executes the pending bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a bit set while the views update starts a
        // new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ErrorHandlingViewModel viewModel = this.viewModel;

        int visibilityProgressBar = 0;
        boolean viewModelLoadingCourse;
        LiveData<Boolean> viewModelLoading;

        // Mask 7 covers bits 1, 2 and 4: a new loading value, a new view model, or a full
        // invalidate.
        if ((dirtyFlags & 7L) != 0) {
            viewModelLoading = null;

            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }

            // Points observed slot 0 at the current LiveData, so its later value changes come back
            // through onFieldChange with variableId 0.
            updateLiveDataRegistration(0, viewModelLoading);

            // A null view model, a null LiveData or a null value all unbox to false, which hides
            // the bar.
            viewModelLoadingCourse = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);

            if ((dirtyFlags & 7L) != 0) {
                if (viewModelLoadingCourse) {
                    // Bits 16 (loading true) and 8 (loading false) go only into the local copy.
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so loading true shows the bar and false takes
            // it out of the layout.
            visibilityProgressBar = viewModelLoadingCourse ? 0 : 8;
        }

        if ((dirtyFlags & 7L) != 0) {
            this.progressBar.setVisibility(visibilityProgressBar);
        }

        // Bit 4 is set only by invalidateAll, so insets are applied once per full invalidate, not
        // on every loading change.
        if ((dirtyFlags & 4L) != 0) {
            ViewUtils.applyInsets(this.toolbar, true, false);
            ViewUtils.applyInsets(this.toolbarTitle, false, true);
        }

        executeBindingsOn(this.shimmerLayoutBinding);
    }

    /**
     * Is used to know whether or not there are binding expressions still to execute.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        if (this.shimmerLayoutBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Forces the binding to have bindings once again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, clearing bits 1 and 2; the loading value is still read
            // again because mask 7 includes bit 4.
            dirtyFlags = 4L;
        }

        this.shimmerLayoutBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Called when an observed field changes; marks the binding dirty when it applies.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int variableId, Object object, int fieldId) {
        switch (variableId) {
            case 0:
                return onChangeViewModelLoadingCourse((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoadingCourse(LiveData<Boolean> viewModelLoadingCourse,
                                                   int fieldId) {
        // Only fieldId 0 sets bit 1; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Passes the lifecycle owner on to the included layout as well.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so it observes under the same lifecycle as
        // this one.
        this.shimmerLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets the variable.
     */
    @Override
    public void setViewModel(TopicContainerViewModel Value) {
        this.viewModel = Value;
        synchronized (this) {
            // Bit 2 makes the next executeBindings read loading from the new model; 14 is the id
            // reported to property-change listeners.
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
