/*
 * Binds a purchase item card that has no data bindings. executeBindings only clears the dirty
 * flags; the class's work is mapping ten view slots into the card base binding's fields.
 * invalidateAll sets bit 0x1, which hasPendingBindings reports until the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;

import com.edplus.times.tables.R;

public class PurchaseItemBinding extends StatsCardBaseBinding{
      public static final SparseIntArray VIEW_IDS = new SparseIntArray();
      public long mDirtyFlags;
      @Override
      public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
      @Override
      public void executeBindings() {
            // There is nothing to apply, so clearing the flags is the whole pass, and
            // hasPendingBindings turns false afterwards.
            synchronized(this) {
                  mDirtyFlags = 0;
            }
      }
      @Override
      public void invalidateAll() {
            synchronized(this) {
                  mDirtyFlags = 0x1L;
            }
            requestRebind();
      }
      @Override
      public boolean hasPendingBindings() {
            synchronized(this) {
                  if (mDirtyFlags != 0) {
                        return true;
                  }
            }
            return false;
      }
      public PurchaseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
            // Ten slots: 0 is the root card, and 1 to 9 come from VIEW_IDS.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
      }
      private PurchaseItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
            // Views are cast by slot and passed in the base constructor's order; a layout whose
            // view at a slot has another type fails with a ClassCastException.
            super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
            // Clears the bottom card's binding tag; the root is then tagged with this binding.
            this.mDirtyFlags = -1L;
            this.bottomCard.setTag(null);
            root.setTag(androidx.databinding.library.R.id.dataBinding, this);
            invalidateAll();
      }
      static {
            VIEW_IDS.put(R.id.sales, 1);
            VIEW_IDS.put(R.id.purchaseItemContainer, 2);
            VIEW_IDS.put(R.id.purchaseLayoutConstraintChild, 3);
            VIEW_IDS.put(R.id.guidelineStart, 4);
            VIEW_IDS.put(R.id.purchaseItemTitle, 5);
            VIEW_IDS.put(R.id.purchaseItemDescription, 6);
            VIEW_IDS.put(R.id.purchaseItemPrice, 7);
            VIEW_IDS.put(R.id.purchaseItemPriceDescription, 8);
            VIEW_IDS.put(R.id.guideline, 9);
      }
}
