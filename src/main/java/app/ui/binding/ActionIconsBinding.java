/*
 * Connects a row of three input icons inside a LinearLayout root to a PopupActions model, so that
 * taps call show, reset or hide on that model. The constructor finds the views, creates three
 * click listeners with ids 1 to 3 and calls invalidateAll. That schedules executeBindings, which
 * attaches the listeners. The model is read when a tap happens, not when binding runs, so swapping
 * it through setInputViewModel needs no listener rewiring. Every read and write of dirtyFlags is
 * done under a lock on this binding.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.listener.ClickListener;
import app.ui.choice.popup.PopupActions;

public class ActionIconsBinding extends InputMenuBinding implements ClickListener.ClickCallback {

	/**
	 * Every bit is set until the constructor's invalidateAll replaces the value with bit 2. Bit 1
	 * later marks a newly set model.
	 */
	public long dirtyFlags = -1L;
	public final View.OnClickListener onThirdClick;
	public final View.OnClickListener onFirstClick;
	public final View.OnClickListener onSecondClick;

	public ActionIconsBinding(DataBindingComponent component, View view) {
		// mapBindings walks the inflated view tree and fills a four-slot array. With no id map,
		// only views that carry binding tags are found.
		this(
				component,
				view,
				ViewDataBinding.mapBindings(
						component,
						view,
						4,
						null,
						null)
		);
	}

	private ActionIconsBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(
				component,
				view,
				0,
				(ImageView) bindings[1],
				(ImageView) bindings[3],
				(LinearLayout) bindings[0],
				(ImageView) bindings[2]
		);
		// Clears the binding tags that mapBindings used to find these views, which frees each
		// view's plain tag for app code.
		this.inputChoice.setTag(null);
		this.inputKeyboard.setTag(null);
		this.inputRoot.setTag(null);
		this.inputVoice.setTag(null);
		// Registers this binding on the root view so the data binding library can find it from
		// that view.
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// The ids 1, 2 and 3 given here are the values onClick2 switches on.
		this.onThirdClick = new ClickListener(this, 3);
		this.onFirstClick = new ClickListener(this, 1);
		this.onSecondClick = new ClickListener(this, 2);
		this.invalidateAll();
	}

	@Override
	public void setInputViewModel(PopupActions inputViewModel) {
		this.viewModel = inputViewModel;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		this.notifyPropertyChanged(10);
		super.requestRebind();
	}

	/**
	 * Id 1 calls show, 2 calls reset and 3 calls hide. Each case reads the current model and does
	 * nothing if none is set, and any other id is ignored.
	 */
	@Override
	public final void onClick2(int id, View view) {
		PopupActions viewModel;
		switch (id) {
			case 3:
				viewModel = this.viewModel;
				boolean viewModelNotNull2 = viewModel != null;
				if (viewModelNotNull2) {
					viewModel.hide();
				}
				break;
			case 2:
				viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.reset();
				}
				break;
			case 1:
				viewModel = this.viewModel;
				if (viewModel != null) {
					viewModel.show();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// The flags are copied and cleared under the lock, so a change made while the views are
		// being updated sets fresh bits and triggers another pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		// Only a full invalidation (bit 2) attaches the listeners. Bit 1 from a new model needs no
		// view work, because the listeners look up the model when tapped.
		if ((dirtyFlags & 2L) != 0L) {
			this.inputChoice.setOnClickListener(this.onFirstClick);
			this.inputKeyboard.setOnClickListener(this.onThirdClick);
			this.inputVoice.setOnClickListener(this.onSecondClick);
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
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
