/*
 * Base binding for a list screen with a recycler view, a save button and an included card item; it
 * keeps the save button, the root layout and the nested CardBinding as public fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractListBinding extends ViewDataBinding {
      public final CardBinding listItem;
      public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
      public final com.google.android.material.button.MaterialButton saveButton;
      public AbstractListBinding(Object bindingComponent, View root, int localFieldCount
      ,androidx.recyclerview.widget.RecyclerView enabledList
      ,com.google.android.material.button.MaterialButton saveButton
      ,androidx.constraintlayout.widget.ConstraintLayout rootLayout
      ,CardBinding listItem
      ) {
            super(bindingComponent, root, localFieldCount);
            this.saveButton = saveButton;
            this.rootLayout = rootLayout;
            this.listItem = listItem;
            // Marks the included card binding as contained in this one; it must come after the
            // assignment because it passes the stored field.
            setContainedBinding(this.listItem);
      }
}
