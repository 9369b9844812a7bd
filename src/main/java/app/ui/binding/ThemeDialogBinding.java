/*
 * Binds a theme dialog with no variables: a RelativeLayout root holding a color list and a close
 * button. The constructor finds the views through the id map, registers the binding on the root
 * and calls invalidateAll. Each pass only clears the flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ThemeDialogBinding extends FabListBaseBinding {

	public static final SparseIntArray viewIdMap;

	public long dirtyFlags = -1L;
	public final RelativeLayout rootLayout;

	static {
		// The color list takes slot 1 and the close button slot 2. The root in slot 0 is found by
		// its binding tag.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.themeColors, 1);
		viewIdMap.put(R.id.dialogClose, 2);
	}

	public ThemeDialogBinding(DataBindingComponent component, View view) {
		this(
				component,
				view,
				ViewDataBinding.mapBindings(
						component,
						view,
						3,
						null,
						viewIdMap
				)
		);
	}

	private ThemeDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(
				component,
				view,
				0,
				(FloatingActionButton) bindings[2],
				(RecyclerView) bindings[1]
		);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.invalidateAll();
	}

	/**
	 * No view work is needed, so a pass only resets the flags and hasPendingBindings returns
	 * false.
	 */
	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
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
