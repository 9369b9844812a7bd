/*
 * Base binding for a settings screen made of seven option rows, an extra menu row, a switch row
 * and a floating action button. The constructor forwards the root and local field count to
 * ViewDataBinding. It keeps part of the passed views as public fields: the row containers, the
 * fab, one icon and text pair, and the toggle. The quiz listener is held in settingsViewModel and
 * is set through a subclass's setSettingsViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.QuizListener;

public abstract class AbstractSettingsBinding extends ViewDataBinding {
      public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
      public final android.widget.LinearLayout rowFive;
      public final android.widget.LinearLayout rowFour;
      public final android.widget.LinearLayout rowOne;
      public final android.widget.LinearLayout rowSeven;
      public final android.widget.LinearLayout rowSix;
      public final android.widget.LinearLayout rowThree;
      public final android.widget.LinearLayout rowTwo;
      /**
       * Neither final nor set by the constructor, so it stays null until setSettingsViewModel is
       * called.
       */
      public QuizListener settingsViewModel;
      public final android.widget.ImageView imageView27;
      public final android.widget.TextView textView13;
      public final android.widget.LinearLayout menuRow7;
      public final android.widget.Switch toggle;
      /**
       * Twenty-six views follow the local field count, many of them ImageView, TextView or
       * LinearLayout, so a reordered argument compiles silently while binding the wrong view to a
       * field.
       */
      public AbstractSettingsBinding(Object bindingComponent, View root, int localFieldCount
      ,android.widget.ImageView btn1Image
      ,android.widget.TextView btn1Label
      ,android.widget.ImageView btn2Image
      ,android.widget.TextView btn2Label
      ,android.widget.ImageView btn3Image
      ,android.widget.TextView btn3Label
      ,com.google.android.material.floatingactionbutton.FloatingActionButton fab
      ,android.widget.ImageView icon
      ,android.widget.TextView label
      ,android.widget.ImageView personIcon
      ,android.widget.TextView personName
      ,android.widget.LinearLayout rowOne
      ,android.widget.LinearLayout rowTwo
      ,android.widget.LinearLayout rowThree
      ,android.widget.LinearLayout rowFour
      ,android.widget.LinearLayout rowFive
      ,android.widget.LinearLayout rowSix
      ,android.widget.LinearLayout rowSeven
      ,android.widget.LinearLayout menuRow7
      ,android.widget.ImageView imageView27
      ,android.widget.TextView textView13
      ,android.widget.ImageView imageView28
      ,android.widget.TextView switchLabel
      ,android.widget.ImageView switchIcon
      ,android.widget.Switch toggle
      ,android.widget.TextView viewStats
      ) {
            super(bindingComponent, root, localFieldCount);
            this.fab = fab;
            this.rowOne = rowOne;
            this.rowTwo = rowTwo;
            this.rowThree = rowThree;
            this.rowFour = rowFour;
            this.rowFive = rowFive;
            this.rowSix = rowSix;
            this.rowSeven = rowSeven;
            this.menuRow7 = menuRow7;
            this.imageView27 = imageView27;
            this.textView13 = textView13;
            this.toggle = toggle;
      }
      public abstract void setSettingsViewModel(QuizListener viewModel);
}
