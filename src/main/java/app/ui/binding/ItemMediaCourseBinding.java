/*
 * Binds a media course card that embeds two copies of the layout_media_point_text layout as nested
 * SummaryItemBinding instances. The card has no variables of its own, so executeBindings only
 * clears its flags and then runs both nested bindings. Invalidation, pending checks and lifecycle
 * owners are all forwarded to both children. Changes inside a child arrive through onFieldChange,
 * which marks bit 1 or 2 here so hasPendingBindings reports them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.edplus.times.tables.R;
import com.google.android.material.card.MaterialCardView;

public class ItemMediaCourseBinding extends SummaryCardBinding {

    /**
     * Describes which binding slots are filled by included layouts rather than plain views. It is
     * sized for 12 slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS;

    // Pending-rebind bits; all set until the first bind.
    public long dirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1 hosts two includes of the same layout, placed at binding slots 2 and
        // 3.
        INCLUDES.setIncludes(1, new String[]{"layout_media_point_text", "layout_media_point_text"},
                new int[]{2, 3}, new int[]{R.layout.layout_media_point_text,
                        R.layout.layout_media_point_text});
        // Slots 4 to 11 are looked up by view id.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(R.id.itemMediaContainer, 4);
        SPARSE_VIEW_IDS.put(R.id.itemMediaCourseImage, 5);
        SPARSE_VIEW_IDS.put(R.id.itemMediaCourseDuration, 6);
        SPARSE_VIEW_IDS.put(R.id.itemMediaCourseName, 7);
        SPARSE_VIEW_IDS.put(R.id.itemMediaCourseProvider, 8);
        SPARSE_VIEW_IDS.put(R.id.itemMediaCourseProviderLink, 9);
        SPARSE_VIEW_IDS.put(R.id.flowHelper, 10);
        SPARSE_VIEW_IDS.put(R.id.itemMediaCourseDescription, 11);
    }

    public ItemMediaCourseBinding(@NonNull DataBindingComponent databindingComponent, @NonNull View root) {
        this(databindingComponent, root,
                ViewDataBinding.mapBindings(databindingComponent, root, 12, INCLUDES, SPARSE_VIEW_IDS));
    }

    // Views and included bindings are mapped once and picked by their binding index.
    private ItemMediaCourseBinding(DataBindingComponent databindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2, matching the two local field ids that onFieldChange handles.
        super(databindingComponent, root, 2,
                (Flow) bindings[10],
                (MaterialCardView) bindings[4],
                (TextView) bindings[11],
                (TextView) bindings[6],
                (ImageView) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[9],
                (ConstraintLayout) bindings[0],
                (SummaryItemBinding) bindings[3],
                (SummaryItemBinding) bindings[2]);
        contentLayout.setTag(null);
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(secondItem);
        executeBindingsOn(firstItem);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full invalidate. Both children are invalidated too, so a full
            // invalidate here also rebinds both embedded texts.
            this.dirtyFlags = 4;
        }
        secondItem.invalidateAll();
        firstItem.invalidateAll();
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSecondItem((SummaryItemBinding) object, fieldId);
            case 1:
                return onChangeFirstItem((SummaryItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSecondItem(SummaryItemBinding layoutMediaPointTextBinding, int fieldId) {
        // Only fieldId 0 counts as a change: it sets bit 1 and returns true. Example: a child
        // reporting fieldId 0 leaves dirtyFlags at 1, so hasPendingBindings returns true until the
        // next executeBindings clears it.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstItem(SummaryItemBinding layoutMediaPointTextBinding, int fieldId) {
        // Same rule for the other child, recorded as bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
    }
}
