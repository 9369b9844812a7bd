/*
 * Binds a child-topic item layout that has no data expressions. The constructor maps the inflated
 * views into an eight-slot array, passes them to BaseCelebrationBinding, tags the root with this
 * binding and marks it dirty. The dirty flag only records that a rebind is pending, and
 * executeBindings clears it without touching any view. No local fields are observed, so
 * onFieldChange always reports no change.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.edplus.times.tables.R;

public class ChildTopicItemBinding extends BaseCelebrationBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 7 are listed
     * here; slot 0 has no id entry and is found through its tag.
     */
    public static final SparseIntArray childTopicIdMap;

    static {
        childTopicIdMap = new SparseIntArray();
        childTopicIdMap.put(R.id.childTopicLayout, 1);
        childTopicIdMap.put(R.id.childTopicImageLayout, 2);
        childTopicIdMap.put(R.id.childTopicImage, 3);
        childTopicIdMap.put(R.id.childTopicTitle, 4);
        childTopicIdMap.put(R.id.childTopicOverlay, 5);
        childTopicIdMap.put(R.id.childTopicProgressPercent, 6);
        childTopicIdMap.put(R.id.childTopicProgressCrown, 7);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1. A newly
     * built binding therefore reports a pending rebind until executeBindings runs once.
     */
    public long mDirtyFlags = -1L;

    public ChildTopicItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, childTopicIdMap));
    }

    private ChildTopicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (FrameLayout) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[5]
                , (ImageView) bindings[7]
                , (TextView) bindings[6]
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[4]
        );
        this.rootFrame.setTag(null);
        View view = root;
        // With this tag the data binding library can find this binding again from its root view
        // instead of creating a second one.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work done, because no view here depends on data.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so there is never an observed change to
        // report.
        return false;
    }
}
