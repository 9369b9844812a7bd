/*
 * Binds a bar of three buttons to a ShowHideListener, so that taps call onShow, onDone or onHide.
 * The constructor creates listeners with ids 1 to 3 and calls invalidateAll. The first
 * executeBindings then attaches the listeners to the buttons. The model is read at tap time, so
 * setButtonViewModel only marks bit 1 and requests a pass that does no view work.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import app.ui.callback2.ShowHideListener;

import com.google.android.material.button.MaterialButton;

public class ThreeButtonBarBinding extends ThreeButtonBaseBinding implements ClickListener.ClickCallback {

	public long dirtyFlags = -1L;
	public final ConstraintLayout rootLayout;
	public final View.OnClickListener onThirdClick;
	public final View.OnClickListener onFirstClick;
	public final View.OnClickListener onSecondClick;

	public ThreeButtonBarBinding(DataBindingComponent component, View view) {
		this(
				component,
				view,
				ViewDataBinding.mapBindings(
						component,
						view,
						4,
						null,
						null
				)
		);
	}

	private ThreeButtonBarBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(
				component,
				view,
				0,
				(MaterialButton) bindings[3],
				(MaterialButton) bindings[2],
				(MaterialButton) bindings[1]
		);
		this.firstButton.setTag(null);
		this.secondButton.setTag(null);
		this.thirdButton.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// onClick2 maps these ids to actions: 1 calls onShow, 2 calls onDone and 3 calls onHide.
		this.onThirdClick = new ClickListener(this, 3);
		this.onFirstClick = new ClickListener(this, 1);
		this.onSecondClick = new ClickListener(this, 2);
		this.invalidateAll();
	}

	/**
	 * Each case reads the current model and does nothing while it is null. Unknown ids are
	 * ignored.
	 */
	@Override
	public final void onClick2(int id, View view) {
		ShowHideListener viewModel;
		switch (id) {
			case 1:
				viewModel = this.viewModel;
				boolean viewModelNotNull = viewModel != null;
				if (viewModelNotNull) {
					viewModel.onShow();
				}
				break;
			case 2:
				viewModel = this.viewModel;
				boolean viewModelNotNull2 = viewModel != null;
				if (viewModelNotNull2) {
					viewModel.onDone();
				}
				break;
			case 3:
				viewModel = this.viewModel;
				if (viewModel != null) {
					boolean viewModelNotNull4 = viewModel != null;
					if (viewModelNotNull4) {
						viewModel.onHide();
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// The wiring crosses over: a tap on firstButton goes through id 3 to onHide, secondButton
		// goes through id 2 to onDone, and thirdButton goes through id 1 to onShow.
		if ((dirtyFlags & 2L) != 0L) {
			this.firstButton.setOnClickListener(this.onThirdClick);
			this.secondButton.setOnClickListener(this.onSecondClick);
			this.thirdButton.setOnClickListener(this.onFirstClick);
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
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public void setButtonViewModel(ShowHideListener viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
