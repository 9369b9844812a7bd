/*
 * Base binding for a lock-pattern screen that combines an app bar, a pattern view and an included
 * number pad binding. The constructor stores the views as public final fields and links the pad
 * binding as contained. The page-closed and retry listeners sit in plain fields. Each subclass
 * supplies their setters, so the subclass decides how setting them schedules a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.callback2.PageClosedListener;
import app.ui.callback2.RetryListener;

public abstract class AbstractLockPatternBinding extends ViewDataBinding {
      public final com.google.android.material.appbar.AppBarLayout appBar;
      public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
      public final android.widget.ImageButton backButton;
      public final android.widget.TextView hintText;
      public final android.widget.ImageView helpIcon;
      public final com.sellenia.edlock.component.widget.LockPatternView lockPatternView;
      public final NumberPadBaseBinding numPadBinding;
      public final android.widget.TextView subtitleText;
      public final android.widget.TextView titleText;
      /**
       * Not set by the constructor, so it stays null until a subclass's setPatternState assigns
       * it.
       */
      public PageClosedListener patternState;
      /**
       * Assigned by whichever subclass implements setLockViewModel; the base constructor leaves it
       * null.
       */
      public RetryListener viewModel;
      public AbstractLockPatternBinding(Object bindingComponent, View root, int localFieldCount
      ,androidx.appcompat.widget.Toolbar toolbar
      ,android.widget.ImageButton backButton
      ,com.google.android.material.appbar.AppBarLayout appBar
      ,android.widget.ImageView toolbarLogo
      ,com.sellenia.edlock.component.widget.LockPatternView lockPatternView
      ,NumberPadBaseBinding numPadBinding
      ,android.widget.TextView titleText
      ,androidx.constraintlayout.widget.ConstraintLayout contentLayout
      ,android.widget.TextView subtitleText
      ,android.widget.TextView hintText
      ,android.widget.ImageView helpIcon
      ) {
            super(bindingComponent, root, localFieldCount);
            this.backButton = backButton;
            this.appBar = appBar;
            this.lockPatternView = lockPatternView;
            this.numPadBinding = numPadBinding;
            // Must follow the assignment above, since it registers the stored pad binding field as
            // contained.
            setContainedBinding(this.numPadBinding);
            this.titleText = titleText;
            this.contentLayout = contentLayout;
            this.subtitleText = subtitleText;
            this.hintText = hintText;
            this.helpIcon = helpIcon;
      }
      public abstract void setPatternState(PageClosedListener patternState);
      public abstract void setLockViewModel(RetryListener viewModel);
}
