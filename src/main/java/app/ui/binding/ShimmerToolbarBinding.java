/*
 * Declares the binding base for a list screen with a toolbar in an app bar, a title, a progress
 * bar, a shimmer placeholder, a ConstraintLayout and a RecyclerView, each a final field set once
 * in the constructor. The single variable, a TopicCourseViewModel, is held in mLoadingState. It is
 * changed only through the abstract setLoadingState, so the implementation can flag it and rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.topic.course.TopicCourseViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ShimmerToolbarBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final ShimmerFrameLayout shimmerViewContainer;

  public final Toolbar toolbar;

  public final AppBarLayout appBarLayout;

  public final TextView toolbarTitle;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  public TopicCourseViewModel mLoadingState;

  public ShimmerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ShimmerFrameLayout shimmerLayout, Toolbar toolbar,
      AppBarLayout appBarLayout, TextView titleView, ConstraintLayout contentLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    // The shimmerLayout and titleView parameters are stored under the field names
    // shimmerViewContainer and toolbarTitle.
    this.shimmerViewContainer = shimmerLayout;
    this.toolbar = toolbar;
    this.appBarLayout = appBarLayout;
    this.toolbarTitle = titleView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setLoadingState(TopicCourseViewModel loadingState);
}
