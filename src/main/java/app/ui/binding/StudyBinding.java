/*
 * Binds the study screen, which is a CoordinatorLayout holding an app bar with a toolbar and logo
 * above a fragment container. The constructor finds the views, registers the binding on the root
 * and calls invalidateAll. This sets bit 4, and executeBindings answers it by applying window
 * insets to the app bar. The binding has no variables, so only invalidation triggers view work.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.task.ViewUtils;

import com.edplus.times.tables.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class StudyBinding extends MainBindingBase {

	public static final SparseIntArray viewIdMap;

	public long dirtyFlags = -1L;

	public final CoordinatorLayout coordinatorLayout;

	static {
		// Ids map to slots 2 to 5. Slots 0 (the CoordinatorLayout root) and 1 (the app bar) come
		// from binding tags.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.studyRootLayout, 2);
		viewIdMap.put(R.id.toolbar, 3);
		viewIdMap.put(R.id.toolbarLogo, 4);
		viewIdMap.put(R.id.mainViewPager, 5);
	}

	public StudyBinding(DataBindingComponent component, View view) {
		this(
				component,
				view,
				ViewDataBinding.mapBindings(
						component,
						view,
						6,
						null,
						viewIdMap
				)
		);
	}

	private StudyBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(
				component,
				view,
				0,
				(FragmentContainerView) bindings[5],
				(ConstraintLayout) bindings[2],
				(MaterialToolbar) bindings[3],
				(AppBarLayout) bindings[1],
				(ImageView) bindings[4]
		);
		this.coordinatorLayout = (CoordinatorLayout) bindings[0];
		this.coordinatorLayout.setTag(null);
		this.appBarLayout.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Bit 4 is set only by invalidateAll, so the insets are reapplied once per full
		// invalidation.
		if ((dirtyFlags & 4L) != 0L) {
			ViewUtils.applyInsets(
					this.appBarLayout,
					true,
					false
			);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
