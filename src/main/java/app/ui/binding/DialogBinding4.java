/*
 * Attaches two click listeners to the views of a dialog layout once per full invalidate. Clicks
 * are routed by id through onClick2, which reads onboardingModel at the moment of the click, so
 * setting the model later needs no rewiring.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.tip.dialog.TipDialogListener;
import app.ui.listener.ClickListener;

import com.edplus.times.tables.R;
import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;

/**
 * Binds an onboarding tip dialog. The button advances and the image at bindings[1] skips, both
 * through onboardingModel.
 */
public class DialogBinding4 extends OnboardingBindingBase implements ClickListener.ClickCallback {

    public static final SparseIntArray VIEW_IDS;

    static {
        // Views without binding tags are found by id and placed in slots 3 to 6 of the seven-slot
        // array.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.dialogTitle, 3);
        VIEW_IDS.put(R.id.dialogDescription, 4);
        VIEW_IDS.put(R.id.topLineAccept, 5);
        VIEW_IDS.put(R.id.dialogImage, 6);
    }

    public long dirtyFlags;
    public final ImageView dialogImage;
    public final View.OnClickListener firstClickListener;
    public final RelativeLayout rootLayout;
    public final View.OnClickListener secondClickListener;

    public DialogBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 7, null, VIEW_IDS));
    }

    private DialogBinding4(DataBindingComponent bindingComponent,
                           View root, Object[] bindings) {
        // The base receives the button from slot 2 and the image in slot 6, which was found by
        // R.id.dialogImage; the dialogImage field below holds slot 1, a different view.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[2],
                (TextView) bindings[4],
                (ImageView) bindings[6],
                (TextView) bindings[3],
                (PageIndicatorView) bindings[5]);

        // invalidateAll overwrites this, leaving only bit 2.
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dialogImage = (ImageView) bindings[1];
        this.dialogImage.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 maps to onNext (the button) and id 2 to onSkip (the image) in onClick2.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        // Called after both listeners exist, so the first executeBindings attaches listeners that
        // are not null.
        invalidateAll();
    }

    /**
     * Executes the pending bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Bit 2 comes only from invalidateAll. The bit 1 that setOnboardingModel sets triggers a
        // pass that changes nothing here, because the listeners read the model when clicked.
        if ((dirtyFlags & 2L) != 0) {
            this.button.setOnClickListener(this.firstClickListener);
        }

        if ((dirtyFlags & 2L) != 0) {
            this.dialogImage.setOnClickListener(this.secondClickListener);
        }
    }

    /**
     * Is used to know whether or not there are binding expressions still to execute.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Forces the binding to have bindings once again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any pending bit 1, which no step reads.
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    /**
     * Called when an observed field changes; this layout observes none.
     */
    @Override
    public boolean onFieldChange(int variableId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setOnboardingModel(TipDialogListener OnboardingModelValue) {
        this.onboardingModel = OnboardingModelValue;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        // 10 is the property id reported to listeners.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        boolean boolean2 = false;

        switch (sourceId) {
            case 1: {
                TipDialogListener viewTipDialogListenerValue = this.onboardingModel;
                // With no model set, the click does nothing.
                boolean2 = viewTipDialogListenerValue != null;

                // The conditional yields a Boolean that unboxes to the same value as boolean2, so
                // the test is boolean2 itself.
                if (boolean2 ? Boolean.TRUE : Boolean.FALSE) {
                    viewTipDialogListenerValue.onNext();
                }
                break;
            }
            // A sourceId other than 1 or 2 matches no case and is ignored.
            case 2: {
                TipDialogListener viewTipDialogListenerValue = this.onboardingModel;
                boolean2 = viewTipDialogListenerValue != null;

                if (boolean2 ? Boolean.TRUE : Boolean.FALSE) {
                    viewTipDialogListenerValue.onSkip();
                }
                break;
            }
        }
    }
}
