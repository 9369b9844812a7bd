/*
 * Base binding for a screen with a toolbar and an app bar, used by StudyBinding. Of the five views
 * it receives, only the toolbar and the app bar are kept as fields. The component, root view and
 * field count go to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

abstract public class MainBindingBase extends ViewDataBinding {

	public final MaterialToolbar toolbar;
	public final AppBarLayout appBarLayout;

	public MainBindingBase(Object bindingComponent, View view, int localFieldCount, FragmentContainerView mainViewPager, ConstraintLayout studyRootLayout, MaterialToolbar toolbar, AppBarLayout appBar, ImageView toolbarLogo) {
		super(bindingComponent, view, localFieldCount);

		this.toolbar = toolbar;
		this.appBarLayout = appBar;
	}
}
