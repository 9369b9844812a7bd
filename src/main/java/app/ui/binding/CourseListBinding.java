/*
 * Declares the binding base for the course-list screen: a FrameLayout, an app bar with toolbar,
 * header texts and buttons, a progress bar, a shimmer placeholder and a RecyclerView, each a final
 * field set once in the constructor. Two variables, a CourseEventListener and a
 * HomeTopicViewModel, live in public fields. They are changed only through the abstract setters,
 * which the implementation uses to mark dirty bits and schedule a rebind. The subclass casts the
 * views out of a mapped binding array, so parameter order must match that array's slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.course.CourseEventListener;
import app.course.HomeTopicViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class CourseListBinding extends ViewDataBinding {
  public final FrameLayout courseRoot;

  public final ImageButton containerButton;

  public final TextView backText;

  public final TextView containerSubTitle;

  public final TextView containerTitle;

  public final ProgressBar progressBar;

  public final ShimmerFrameLayout shimmerLayout;

  public final MaterialToolbar toolbar;

  public final ImageView connectionButton;

  public final AppBarLayout appBarLayout;

  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  /**
   * Read on each click to route events to the listener; while null, clicks are ignored.
   */
  public CourseEventListener mCourseListener;

  /**
   * Supplies the loading LiveData that decides whether the progress bar is visible.
   */
  public HomeTopicViewModel mCourseViewModel;

  public CourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout courseRoot, ImageView connectionIcon, ImageButton containerButton,
      TextView backText, ConstraintLayout containerContainer, TextView containerSubTitle,
      TextView containerTitle, ProgressBar progressBar, ShimmerFrameLayout shimmerLayout,
      MaterialToolbar toolbar, ImageView connectionButton, AppBarLayout appBarLayout,
      ImageView toolbarLogo, ConstraintLayout rootLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseRoot = courseRoot;
    this.containerButton = containerButton;
    this.backText = backText;
    this.containerSubTitle = containerSubTitle;
    this.containerTitle = containerTitle;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
    this.connectionButton = connectionButton;
    this.appBarLayout = appBarLayout;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the listener and request a rebind rather than touching views directly.
   */
  public abstract void setCourseListener(CourseEventListener courseListener);

  public abstract void setCourseViewModel(HomeTopicViewModel courseViewModel);
}
