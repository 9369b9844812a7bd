/*
 * Base binding for a list screen that shows a shimmer placeholder and a progress bar in front of
 * its content. It keeps final references to the progress bar, shimmer container, toolbar, app bar,
 * title, content layout and recycler view, and holds a TopicContainerViewModel that subclasses
 * replace through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.topics.container.TopicContainerViewModel;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ShimmerListBindingBase extends ViewDataBinding {

	public final ProgressBar progressBar;
	public final ShimmerFrameLayout shimmerViewContainer;
	public final Toolbar toolbar;
	public final AppBarLayout appBarLayout;
	public final TextView toolbarTitle;
	public final ConstraintLayout contentLayout;
	public final RecyclerView recyclerView;

	/**
	 * Public and not final, so setViewModel implementations can swap it after construction.
	 */
	public TopicContainerViewModel viewModel;

	public ShimmerListBindingBase(Object bindingComponent, View view, int localFieldCount, ProgressBar progressBar, ShimmerFrameLayout shimmerLayout, Toolbar toolbar, AppBarLayout appBar, TextView toolbarTitle, ConstraintLayout contentLayout, RecyclerView recyclerView) {
		super(bindingComponent, view, localFieldCount);

		this.progressBar = progressBar;
		this.shimmerViewContainer = shimmerLayout;
		this.toolbar = toolbar;
		this.appBarLayout = appBar;
		this.toolbarTitle = toolbarTitle;
		this.contentLayout = contentLayout;
		this.recyclerView = recyclerView;
	}

	public abstract void setViewModel(TopicContainerViewModel viewModel);
}
