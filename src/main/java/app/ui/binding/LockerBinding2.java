/*
 * Declares the lock screen's views and a model setter. The NumberPadBaseBinding is the binding of
 * an included layout, and the constructor links it to this binding as its container. Only the lock
 * pattern view, number pad, info text, two buttons and app bar are stored as fields. The model
 * field is written by the subclass setter and read at click time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.sellenia.edlock.component.widget.LockPatternView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import i.a.a.b.touch.TouchCallbacks;

public abstract class LockerBinding2 extends ViewDataBinding {

    public final LockPatternView lockPatternView;
    /**
     * LockerBindingImpl's invalidateAll, hasPendingBindings and setLifecycleOwner call this
     * without a null check, so that subclass needs it present.
     */
    public final NumberPadBaseBinding layoutNumBinding;
    public final TextView lockerInfo;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final AppBarLayout appBar;
    /**
     * Read by LockerBindingImpl.onClick2 when a button is clicked. A null model makes both buttons
     * no-ops.
     */
    public TouchCallbacks lockerModel;

    public LockerBinding2(Object immersive, View root, int localFieldCount
            , LockPatternView lockPatternView
            , NumberPadBaseBinding layoutNum
            , TextView lockerInfo
            , MaterialCardView lockerPattern
            , MaterialButton firstButton
            , MaterialButton secondButton
            , Toolbar toolbar
            , AppBarLayout appBar
            , ImageView toolbarLogo) {
        super(immersive, root, localFieldCount);
        this.lockPatternView = lockPatternView;
        this.layoutNumBinding = layoutNum;
        // the included binding keeps a reference to the binding that contains it
        if (layoutNum != null) {
            setContainedBinding(layoutNum);
        }
        this.lockerInfo = lockerInfo;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.appBar = appBar;
    }

    public abstract void setLockerModel(TouchCallbacks lockerModel);
}
