/*
 * Holds the views of a screen layout and three variables: a ViewCallbacks, an
 * AchievementsViewModel and a PageClosedListener. A concrete subclass fills the variables through
 * the three abstract setters. The constructor passes the binding component, root and index to
 * ViewDataBinding. It keeps fifteen of the views it receives as final, non-null fields that
 * callers use to reach the screen directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.callback2.PageClosedListener;
import achievements.ui.ViewCallbacks;
import achievements.ui.AchievementsViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * These variable slots are public and not final, so the subclass that implements the setters
     * below can store what it receives.
     */
    public ViewCallbacks mCourseDetailViewModel;
    public AchievementsViewModel mCourseListViewModel;
    public PageClosedListener mToolbarViewModel;

    @NonNull
    public final TextView mTitleView;

    @NonNull
    public final ConstraintLayout mContentLayout;

    @NonNull
    public final TextView mSubtitleView;

    @NonNull
    public final ConstraintLayout mEmptyLayout;

    @NonNull
    public final ConstraintLayout mErrorLayout;

    @NonNull
    public final TextView mErrorTitleView;

    @NonNull
    public final ProgressBar mProgressView;

    @NonNull
    public final TextView mCountView;

    @NonNull
    public final TextView mDescriptionView;

    @NonNull
    public final TextView mStatusView;

    @NonNull
    public final ProgressBar mLoadingView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final ImageButton mToolbarButton;

    @NonNull
    public final AppBarLayout mAppBarLayout;

    @NonNull
    public final ImageView mToolbarImage;

    /**
     * The parameter order is fixed by the caller, which casts each view out of the layout in this
     * exact sequence, so reordering it would assign views to the wrong fields. index becomes
     * ViewDataBinding's local field count, which sizes its table of observed fields.
     */
    public ActivityMainBinding(Object bindingComponent, @NonNull View root, int index, View backgroundView,
            TextView titleView, ConstraintLayout contentLayout, TextView subtitleView, ConstraintLayout emptyLayout,
            ConstraintLayout headerLayout, ConstraintLayout errorLayout, TextView labelView, TextView errorTitleView,
            ProgressBar progressView, TextView countView, ImageView iconView, ImageView imageView,
            TextView descriptionView, ImageView statusIcon, TextView statusView, ProgressBar loadingView,
            RecyclerView recyclerView, Toolbar toolbar, ImageButton toolbarButton, AppBarLayout appBarLayout,
            ImageView toolbarImage, TextView toolbarTitle) {
        super(bindingComponent, root, index);
        this.mTitleView = titleView;
        this.mContentLayout = contentLayout;
        this.mSubtitleView = subtitleView;
        this.mEmptyLayout = emptyLayout;
        this.mErrorLayout = errorLayout;
        this.mErrorTitleView = errorTitleView;
        this.mProgressView = progressView;
        this.mCountView = countView;
        this.mDescriptionView = descriptionView;
        this.mStatusView = statusView;
        this.mLoadingView = loadingView;
        this.mRecyclerView = recyclerView;
        this.mToolbarButton = toolbarButton;
        this.mAppBarLayout = appBarLayout;
        this.mToolbarImage = toolbarImage;
    }

    /**
     * Only the subclass decides how storing one of these values marks the binding dirty and
     * schedules a rebind.
     */
    public abstract void setCourseDetailViewModel(ViewCallbacks viewCallbacks);

    public abstract void setCourseListViewModel(AchievementsViewModel courseListViewModel);

    public abstract void setToolbarViewModel(PageClosedListener toolbarViewModel);

}
