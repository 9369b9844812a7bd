/*
 * Abstract base holding the views of the home screen layout and two view model fields for
 * subclasses to bind. The constructor accepts more views than it keeps: the coordinator,
 * emptyIcon, bottomIcon and countIcon parameters are not stored in fields here. The included
 * course item's binding is attached as a contained binding of this one. Subclasses must implement
 * the two setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.course.CourseViewCallbacks;
import app.course.HomeCourseViewModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class MainBaseBinding extends ViewDataBinding {

    public final FrameLayout contentContainer;
    public final ImageView courseIcon;
    /**
     * The binding of the included course item layout; it is a separate binding rather than a
     * single view.
     */
    public final BaseCourseItemBinding courseItem;
    public final FrameLayout loadingContainer;
    public final ImageButton menuButton;
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final TextView subtitleView;
    public final View divider;
    public final ConstraintLayout headerLayout;
    public final RecyclerView courseList;
    public final Group emptyGroup;
    public final ProgressBar loadingBar;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView contentList;
    public final TextView emptyLabel;
    public final MaterialToolbar toolbar;
    public final ImageView toolbarIcon;
    public final AppBarLayout appBar;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout footerLayout;
    public final RecyclerView secondaryList;
    public final TextView countLabel;
    public final TextView retryLabel;
    /**
     * Typed HomeCourseViewModel and named course view model. It is null until assigned.
     */
    public HomeCourseViewModel mCourseViewModel;
    /**
     * Typed CourseViewCallbacks and named home view model. It is null until assigned.
     */
    public CourseViewCallbacks mHomeViewModel;

    /**
     * Subclasses must pass the views in exactly this parameter order. Several parameters share a
     * type, so a swap still compiles but binds the wrong view.
     */
    public MainBaseBinding(Object bindingComponent, View root, int localFieldCount
        ,FrameLayout contentContainer ,View coordinator ,ImageView courseIcon ,ImageView emptyIcon, BaseCourseItemBinding courseItem
        ,FrameLayout loadingContainer ,ImageButton menuButton ,TextView titleView ,ProgressBar progressBar ,TextView subtitleView
        ,View divider ,ConstraintLayout headerLayout ,RecyclerView courseList ,Group emptyGroup
        ,ProgressBar loadingBar ,ShimmerFrameLayout shimmerLayout ,RecyclerView contentList ,TextView emptyLabel
        ,MaterialToolbar toolbar ,ImageView toolbarIcon ,AppBarLayout appBar ,ConstraintLayout bottomLayout ,ImageView bottomIcon
        ,ConstraintLayout footerLayout ,RecyclerView secondaryList ,TextView countLabel ,ImageView countIcon, TextView retryLabel) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.courseIcon = courseIcon;
        this.courseItem = courseItem;
        // Must come after courseItem is assigned, so that the nested binding, not null, is
        // attached to this one.
        setContainedBinding(this.courseItem);
        this.loadingContainer = loadingContainer;
        this.menuButton = menuButton;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.courseList = courseList;
        this.emptyGroup = emptyGroup;
        this.loadingBar = loadingBar;
        this.shimmerLayout = shimmerLayout;
        this.contentList = contentList;
        this.emptyLabel = emptyLabel;
        this.toolbar = toolbar;
        this.toolbarIcon = toolbarIcon;
        this.appBar = appBar;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.secondaryList = secondaryList;
        this.countLabel = countLabel;
        this.retryLabel = retryLabel;
    }
    public abstract void setCourseViewModel(HomeCourseViewModel courseViewModel);
    public abstract void setHomeViewModel(CourseViewCallbacks homeViewModel);
}
