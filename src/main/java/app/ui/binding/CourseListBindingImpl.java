/*
 * Binds the course-list layout to a HomeTopicViewModel and a CourseEventListener. The constructor
 * maps 16 slots, including the included shimmer layout, stores them and tags the root with this
 * binding. It then creates four ClickListeners with source ids 1 to 4 and calls invalidateAll.
 * Setters and LiveData changes OR bits into dirtyFlags and request a rebind. executeBindings
 * snapshots and clears the flags under a lock and re-reads the loading LiveData for progress bar
 * visibility. When the invalidate-all bit is set, it also attaches click listeners and inset
 * padding. Clicks return through onClick2, which dispatches on source id to the listener.
 */
package app.ui.binding;

import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.model.ErrorHandlingViewModel;
import app.ui.listener.ClickListener;
import app.course.CourseEventListener;
import app.course.HomeTopicViewModel;
import app.ui.callback2.PageClosedListener;

import app.task.ViewUtils;
import com.edplus.times.tables.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class CourseListBindingImpl extends CourseListBinding implements ClickListener.ClickCallback {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;

  static {
    // The array holds 16 slots; slot 7 includes shimmer_course_layout, and that layout's binding
    // is placed into slot 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(7, new String[]{"shimmer_course_layout"}, new int[]{9}, new int[]{R.layout.shimmer_course_layout});
    // Maps layout ids to slots 10 to 15 for views that have an id but no binding expression, so
    // mapBindings can place them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 10);
    sViewsWithIds.put(R.id.toolbarLogo, 11);
    sViewsWithIds.put(R.id.connectionIcon, 12);
    sViewsWithIds.put(R.id.containerContainer, 13);
    sViewsWithIds.put(R.id.containerTitle, 14);
    sViewsWithIds.put(R.id.containerSubTitle, 15);
  }
  /**
   * -1 marks every bit dirty until invalidateAll narrows the flags to 0x8; the bits follow the
   * flag mapping block at the end of the class.
   */
  public long dirtyFlags = -1L;
  /**
   * Binding of the included shimmer layout; invalidation, pending checks, the lifecycle owner and
   * execution are all forwarded to it.
   */
  public final ShimmerCourseBinding shimmerCourseBinding;
  /**
   * Each listener wraps this callback with a fixed source id that onClick2 switches on.
   */
  public final View.OnClickListener backTextClickListener;
  public final View.OnClickListener connectionButtonClickListener;
  public final View.OnClickListener containerButtonClickListener;
  public final View.OnClickListener courseRootClickListener;

  public CourseListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root once and returns the views indexed by slot for the private
    // constructor to cast.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, CourseListBindingImpl.sIncludes, CourseListBindingImpl.sViewsWithIds));
  }
  private CourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed slot used for the loading LiveData;
    // each cast index must agree with sViewsWithIds and the layout's slot order.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (ImageView) bindings[12]
        , (ImageButton) bindings[4]
        , (TextView) bindings[5]
        , (ConstraintLayout) bindings[13]
        , (TextView) bindings[15]
        , (TextView) bindings[14]
        , (ProgressBar) bindings[8]
        , (ShimmerFrameLayout) bindings[7]
        , (MaterialToolbar) bindings[10]
        , (ImageView) bindings[3]
        , (AppBarLayout) bindings[1]
        , (ImageView) bindings[11]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[6]
        );
    // Clears the tags the layout set on bound views for slot lookup, so they do not remain on the
    // views.
    this.courseRoot.setTag(null);
    this.containerButton.setTag(null);
    this.backText.setTag(null);
    // The shimmer include's binding comes from slot 9, as declared in sIncludes.
    this.shimmerCourseBinding = (ShimmerCourseBinding) bindings[9];
    // link the included shimmer layout to this binding
    if (this.shimmerCourseBinding != null) {
      setContainedBinding(this.shimmerCourseBinding);
    }
    this.progressBar.setTag(null);
    this.shimmerLayout.setTag(null);
    this.connectionButton.setTag(null);
    this.appBarLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    // Tagging the root with this binding lets the data binding library return this same instance
    // for this root later.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Source ids map to onClick2 cases: 1 the root frame, 2 the connection button, 3 the container
    // button, 4 the back text.
    this.backTextClickListener = new ClickListener(this, 4);
    this.connectionButtonClickListener = new ClickListener(this, 2);
    this.containerButtonClickListener = new ClickListener(this, 3);
    this.courseRootClickListener = new ClickListener(this, 1);
    // Sets bit 0x8 so the first executeBindings installs the listeners and insets.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Replaces rather than ORs the flags; because mask 0xd contains 0x8, a full invalidation
          // also forces the loading state to be re-read.
          dirtyFlags = 0x8L;
      }
    // Invalidates the included binding too, so it rebinds in the same pass.
    this.shimmerCourseBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (dirtyFlags != 0) {
            return true;
          }
      }
    // Pending work in the included shimmer layout also counts as pending for this binding.
    if (shimmerCourseBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // local field 0 is courseViewModel.loading
    if (localFieldId != 0) {
      // Only one observed field exists, so other ids are not tracked here.
      return false;
    }
    LiveData<?> courseViewModelLoading = (LiveData<?>) object;
    // Field id 0 means the observed LiveData's value itself changed; bit 0x1 makes the next
    // executeBindings rerun the loading block.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so LiveData in the included layout is observed with the same lifecycle.
    shimmerCourseBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setCourseListener(CourseEventListener CourseListener) {
    this.mCourseListener = CourseListener;
    synchronized(this) {
          // Bit 0x2 lies outside every mask executeBindings tests, because the listener is read at
          // click time in onClick2.
          dirtyFlags |= 0x2L;
      }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setCourseViewModel(HomeTopicViewModel CourseViewModel) {
    this.mCourseViewModel = CourseViewModel;
    synchronized(this) {
          // Bit 0x4 is part of mask 0xd, so swapping the view model makes the next pass register
          // and read the new model's loading LiveData.
          dirtyFlags |= 0x4L;
      }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags under the lock, so changes arriving during this pass set fresh
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read once into a local so the whole pass works on one model even if the setter runs
    // concurrently.
    ErrorHandlingViewModel courseViewModel = mCourseViewModel;
    int courseViewModelLoadingInt0 = 0;
    LiveData<Boolean> courseViewModelLoading = null;
    Boolean courseViewModelLoadingGetValue = null;
    boolean courseViewModelLoadingGetValueBoolean1 = false;

    // Mask 0xd is 0x1 | 0x4 | 0x8: the loading value changed, the view model was replaced, or
    // everything was invalidated.
    if ((dirtyFlags & 0xdL) != 0) {

                if (courseViewModel != null) {
                    // read courseViewModel.loading
                    courseViewModelLoading = courseViewModel.getLoading();
                }
                // Called even with null so that slot 0 follows the current LiveData, or none when
                // the model or its LiveData is absent.
                updateLiveDataRegistration(0, courseViewModelLoading);

                if (courseViewModelLoading != null) {
                    // read courseViewModel.loading.getValue()
                    courseViewModelLoadingGetValue = courseViewModelLoading.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // hides the progress bar.
                courseViewModelLoadingGetValueBoolean1 = ViewDataBinding.safeUnbox(courseViewModelLoadingGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(courseViewModelLoadingGetValueBoolean1) {
                        // Bit 0x20 records the VISIBLE branch and 0x10 the GONE branch, per the
                        // flag mapping.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: getValue() returning true gives View.VISIBLE; false or null gives
                // View.GONE.
                courseViewModelLoadingInt0 = ((courseViewModelLoadingGetValueBoolean1) ? (View.VISIBLE) : (View.GONE));
    }
    // Only invalidateAll sets 0x8, so listeners and inset padding are applied once per full
    // invalidation, not on every loading change.
    if ((dirtyFlags & 0x8L) != 0) {
      this.courseRoot.setOnClickListener(courseRootClickListener);
      this.containerButton.setOnClickListener(containerButtonClickListener);
      this.backText.setOnClickListener(backTextClickListener);
      this.connectionButton.setOnClickListener(connectionButtonClickListener);
      ViewUtils.applyInsetsPadding(this.appBarLayout, true, false);
      ViewUtils.applyInsetsPadding(this.recyclerView, false, true);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Guarded by the same mask that computed the value, so the placeholder 0, which equals
      // View.VISIBLE, is never applied unread.
      this.progressBar.setVisibility(courseViewModelLoadingInt0);
    }
    // Runs the included shimmer layout's pending bindings after this layout's own.
    executeBindingsOn(this.shimmerCourseBinding);
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    // The listener field is read fresh on each click, so one set after binding takes effect
    // without a rebind; a null listener makes the click a no-op.
    switch(sourceId) {
      // The back text (4) and the container button (3) both call onPageClosed, with the listener
      // typed as a PageClosedListener.
      case 4: {
        // courseListener != null
        boolean courseListenerJavaLangObjectNull = false;
        PageClosedListener courseListener = mCourseListener;
        courseListenerJavaLangObjectNull = (courseListener) != (null);
        if (courseListenerJavaLangObjectNull) {
          courseListener.onPageClosed();
        }
        break;
      }
      // The connection button (2) requests a rating.
      case 2: {
        // courseListener != null
        boolean courseListenerJavaLangObjectNull1 = false;
        CourseEventListener courseListener1 = mCourseListener;
        courseListenerJavaLangObjectNull1 = (courseListener1) != (null);
        if (courseListenerJavaLangObjectNull1) {
          courseListener1.onRatingRequested();
        }
        break;
      }
      case 3: {
        // courseListener != null
        boolean courseListenerJavaLangObjectNull2 = false;
        PageClosedListener courseListener2 = mCourseListener;
        courseListenerJavaLangObjectNull2 = (courseListener2) != (null);
        if (courseListenerJavaLangObjectNull2) {
          courseListener2.onPageClosed();
        }
        break;
      }
      // The root frame (1) dismisses the rating prompt.
      case 1: {
        // courseListener != null
        boolean courseListenerJavaLangObjectNull3 = false;
        CourseEventListener courseListener3 = mCourseListener;
        courseListenerJavaLangObjectNull3 = (courseListener3) != (null);
        if (courseListenerJavaLangObjectNull3) {
          courseListener3.onRatingDismissed();
        }
        break;
      }
    }
  }
  /* flag mapping
        flag 0 (0x1L): courseViewModel.loading
        flag 1 (0x2L): courseListener
        flag 2 (0x4L): courseViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): courseViewModel.loading.getValue()?View.GONE
        flag 5 (0x20L): courseViewModel.loading.getValue()?View.VISIBLE
    flag mapping end*/
}
