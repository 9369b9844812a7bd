/*
 * Binds the purchase screen's toolbar, header and list views, and shows the progress bar while the
 * view model's loading LiveData holds true. setListViewModel stores the model and sets bit 2.
 * executeBindings then observes that model's loading LiveData in observed slot 0. Each change to
 * that value comes back through onFieldChange as bit 1, which triggers another pass. invalidateAll
 * sets bit 4, which also applies window insets to the app bar.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.model.ErrorHandlingViewModel;
import app.purchase.PurchaseViewModel;
import app.task.ViewUtils;

import com.edplus.times.tables.R;
import com.google.android.material.appbar.AppBarLayout;

public class PurchaseBinding extends ListToolbarBaseBinding {

	/**
	 * Puts views with these ids into fixed slots 3 to 8 of the binding array. Slots 0 to 2 (the
	 * root, app bar and progress bar) are found by their binding tags.
	 */
	public static final SparseIntArray viewIdMap;

	// Bit 1: loading data changed, bit 2: view model set, bit 4: full rebind requested
	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;

	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.toolbar, 3);
		viewIdMap.put(R.id.toolbarLogo, 4);
		viewIdMap.put(R.id.purchaseImageLogo, 5);
		viewIdMap.put(R.id.purchaseTitle, 6);
		viewIdMap.put(R.id.purchaseSubTitle, 7);
		viewIdMap.put(R.id.purchaseRecyclerView, 8);
	}

	public PurchaseBinding(DataBindingComponent component, View view) {
		this(
				component,
				view,
				ViewDataBinding.mapBindings(
						component,
						view,
						9,
						null,
						viewIdMap
				)
		);
	}

	private PurchaseBinding(DataBindingComponent component, View view, Object[] bindings) {
		// A localFieldCount of 1 reserves the single observed slot, which holds the loading
		// LiveData.
		super(
				component,
				view,
				1,
				(ImageView) bindings[5],
				(RecyclerView) bindings[8],
				(TextView) bindings[7],
				(TextView) bindings[6],
				(ProgressBar) bindings[2],
				(Toolbar) bindings[3],
				(AppBarLayout) bindings[1],
				(ImageView) bindings[4]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.progressBar.setTag(null);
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

		final ErrorHandlingViewModel viewModel = this.viewModel;
		boolean isLoading = false;
		int progressVisibility = 0;
		if ((dirtyFlags & 7L) != 0L) {
			LiveData<Boolean> loading = null;
			if (viewModel != null) {
				loading = viewModel.getLoading();
			}
			// Moves the observation to the current model's LiveData, or drops it when loading is
			// null, so an earlier model's LiveData no longer triggers rebinds.
			this.updateLiveDataRegistration(
					0,
					loading
			);
			// A null model, a null LiveData or a null value all count as not loading.
			isLoading = safeUnbox(loading != null ? loading.getValue() : null);
			if ((dirtyFlags & 7L) != 0L) {
				if (isLoading) {
					dirtyFlags |= 16L;
				} else {
					dirtyFlags |= 8L;
				}
			}

			// For example, loading true gives 0 (View.VISIBLE), and false or null gives 8
			// (View.GONE).
			progressVisibility = !isLoading ? 8 : 0;
		}
		if ((7L & dirtyFlags) != 0L) {
			this.progressBar.setVisibility(progressVisibility);
		}

		// Insets are applied only on a full invalidation, not on every loading change or model
		// swap.
		if ((dirtyFlags & 4L) != 0L) {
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
			this.dirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the loading LiveData, and fieldId 0 is the id reported when its whole value
		// changes. Returning true makes the library schedule a rebind pass.
		if (localFieldId != 0) {
			return false;
		}

		LiveData<?> loading = (LiveData<?>) object;
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}

			return true;
		}

		return false;
	}

	@Override
	public void setListViewModel(PurchaseViewModel viewModel) {
		// Setting null is allowed: the next pass drops the LiveData observation and hides the
		// progress bar.
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(14);
		super.requestRebind();
	}
}
