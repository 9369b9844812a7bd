/*
 * Binds a question layout that has no bound variables: a rounded-background text view and a
 * guideline inside a ConstraintLayout root. The constructor finds these views, registers the
 * binding on the root and calls invalidateAll. Each later pass only clears the flags.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.edplus.times.tables.R;
import com.sellenia.edlock.component.widget.view.text.RoundedBgTextView;

public class QuizTextQuestionBinding extends RoundedTextBaseBinding {

	public static final SparseIntArray viewIdMap;

	public long dirtyFlags = -1L;

	static {
		// The text view takes slot 1 and the guideline slot 2. The root in slot 0 comes from its
		// binding tag, and the size 3 passed to mapBindings covers slots 0 to 2.
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.quizTextQuestionView, 1);
		viewIdMap.put(R.id.guideline3, 2);
	}

	public QuizTextQuestionBinding(DataBindingComponent component, View view) {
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

	private QuizTextQuestionBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(
				component,
				view,
				0,
				(Guideline) bindings[2],
				(RoundedBgTextView) bindings[1],
				(ConstraintLayout) bindings[0]
		);
		this.root.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		this.invalidateAll();
	}

	/**
	 * With nothing to bind, a pass only clears the flags so that hasPendingBindings returns false.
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
