/*
 * Binds a screen that lists third-party apps under a toolbar. It finds the title, recycler view,
 * toolbar, app bar and logo, and fits the list and the app bar to window insets. The constructor
 * calls invalidateAll, which sets bit 1 so that the next executeBindings applies both insets. With
 * no variables, only invalidation triggers that work.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.task.ViewUtils;

import com.edplus.times.tables.R;
import com.google.android.material.appbar.AppBarLayout;

public class ThirdPartyAppBinding extends ListWithToolbarBaseBinding {

	public static final SparseIntArray viewIdMap;

	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;

	static {
		// Ids map to slots 3 to 5. Slots 0 to 2 (the root, app bar and recycler view) are found by
		// their binding tags.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.toolbar, 3);
		viewIdMap.put(R.id.toolbarLogo, 4);
		viewIdMap.put(R.id.thirdPartyAppTitle, 5);
	}

	public ThirdPartyAppBinding(DataBindingComponent component, View view) {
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

	private ThirdPartyAppBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(
				component,
				view,
				0,
				(TextView) bindings[5],
				(RecyclerView) bindings[2],
				(Toolbar) bindings[3],
				(AppBarLayout) bindings[1],
				(ImageView) bindings[4]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.appBar.setTag(null);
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

		// Both views get their insets in the same pass, once per full invalidation. The flag
		// arguments differ between the list and the app bar.
		if ((dirtyFlags & 1L) != 0L) {
			ViewUtils.applyInsets(
					this.recyclerView,
					false,
					true
			);
			ViewUtils.applyInsets(
					this.appBar,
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
			this.dirtyFlags = 1L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
