/*
 * Binds a settings screen of seven clickable rows and a floating action button, routing each click
 * to one method of the QuizListener held in settingsViewModel. The constructor maps 27 views and
 * creates eight ClickListener objects, each built with this binding as its callback and a distinct
 * source id from 1 to 8, then invalidates. executeBindings attaches the listeners on a full
 * rebind. onClick2 dispatches on the source id and reads settingsViewModel when it runs, so a
 * model set later takes effect without a rebind, and a click while the model is null does nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.QuizListener;
import app.ui.listener.ClickListener;

import com.edplus.times.tables.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SettingsBinding extends AbstractSettingsBinding implements ClickListener.ClickCallback {
    /**
     * Slots 9 to 26 are looked up by view id. Slots 0 to 8 have no entry; these are the root, the
     * row layouts and the fab, whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;
    public final RelativeLayout root;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener mCallbackSound;
    public final View.OnClickListener mCallbackBypass;
    public final View.OnClickListener mCallbackCamera;
    public final View.OnClickListener mCallbackFeedback;
    public final View.OnClickListener mCallbackQuit;
    public final View.OnClickListener mCallbackProfile;
    public final View.OnClickListener mCallbackFrequency;
    public final View.OnClickListener mCallbackAutoPlay;
    static  {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.profileImage, 9);
        VIEW_IDS.put(R.id.profileText, 10);
        VIEW_IDS.put(R.id.bypassIcon, 11);
        VIEW_IDS.put(R.id.bypassText, 12);
        VIEW_IDS.put(R.id.cameraIcon, 13);
        VIEW_IDS.put(R.id.cameraText, 14);
        VIEW_IDS.put(R.id.menuSound, 15);
        VIEW_IDS.put(R.id.soundIcon, 16);
        VIEW_IDS.put(R.id.soundText, 17);
        VIEW_IDS.put(R.id.soundSwitch, 18);
        VIEW_IDS.put(R.id.autoPlayVideoIcon, 19);
        VIEW_IDS.put(R.id.autoPlayVideoText, 20);
        VIEW_IDS.put(R.id.frequencyImage, 21);
        VIEW_IDS.put(R.id.frequencyText, 22);
        VIEW_IDS.put(R.id.feedbackICon, 23);
        VIEW_IDS.put(R.id.feedbackText, 24);
        VIEW_IDS.put(R.id.quitIcon, 25);
        VIEW_IDS.put(R.id.quitText, 26);
    }
    public SettingsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 27, null, VIEW_IDS));
    }
    private SettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView)bindings[19], (TextView)bindings[20], (ImageView)bindings[11], (TextView)bindings[12], (ImageView)bindings[13], (TextView)bindings[14], (FloatingActionButton)bindings[8], (ImageView)bindings[23], (TextView)bindings[24], (ImageView)bindings[21], (TextView)bindings[22], (LinearLayout)bindings[4], (LinearLayout)bindings[2], (LinearLayout)bindings[3], (LinearLayout)bindings[6], (LinearLayout)bindings[5], (LinearLayout)bindings[1], (LinearLayout)bindings[7], (LinearLayout)bindings[15], (ImageView)bindings[9], (TextView)bindings[10], (ImageView)bindings[25], (TextView)bindings[26], (ImageView)bindings[16], (Switch)bindings[18], (TextView)bindings[17]);
        this.fab.setTag(null);
        this.root = (RelativeLayout)bindings[0];
        this.root.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.rowFive.setTag(null);
        this.rowSix.setTag(null);
        this.rowSeven.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source ids as onClick2 handles them: 1 onMenuClosed, 2 onPlayPressed, 3 onBackPressed, 4
        // onShowTip, 5 onReset, 6 onMenuOpened, 7 onRestart, 8 onCancelled. The id chosen here,
        // not the field name, decides the action.
        this.mCallbackSound = new ClickListener(this, 2);
        this.mCallbackBypass = new ClickListener(this, 7);
        this.mCallbackCamera = new ClickListener(this, 5);
        this.mCallbackFeedback = new ClickListener(this, 3);
        this.mCallbackQuit = new ClickListener(this, 1);
        this.mCallbackProfile = new ClickListener(this, 8);
        this.mCallbackFrequency = new ClickListener(this, 6);
        this.mCallbackAutoPlay = new ClickListener(this, 4);
        this.invalidateAll();
    }

    @Override
    public final void onClick2(int sourceId, View view) {
        // Starts true and is cleared only when the listener is null. Every case returns, so the
        // flag never carries over between cases.
        boolean hasListener = true;
        switch (sourceId) {
            case 7: {
                QuizListener quizListener = this.settingsViewModel;
                if (quizListener == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    quizListener.onRestart();
                }
                return;
            }
            case 6: {
                QuizListener quizListener = this.settingsViewModel;
                if (quizListener == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    quizListener.onMenuOpened();
                }
                return;
            }
            case 5: {
                QuizListener quizListener = this.settingsViewModel;
                if (quizListener == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    quizListener.onReset();
                }
                return;
            }
            case 4: {
                QuizListener quizListener = this.settingsViewModel;
                if (quizListener == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    quizListener.onShowTip();
                }
                return;
            }
            case 3: {
                QuizListener quizListener = this.settingsViewModel;
                if (quizListener == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    quizListener.onBackPressed();
                }
                return;
            }
            case 2: {
                QuizListener quizListener = this.settingsViewModel;
                if (quizListener == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    quizListener.onPlayPressed();
                }
                return;
            }
            case 1: {
                QuizListener quizListener = this.settingsViewModel;
                if (quizListener == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    quizListener.onMenuClosed();
                }
                return;
            }
            case 8: {
                QuizListener quizListener = this.settingsViewModel;
                if (quizListener == null) {
                    hasListener = false;
                }
                if (hasListener) {
                    quizListener.onCancelled();
                }
                return;
            }
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // The snapshot and reset happen together under the lock. Bits set by another thread while
        // the views are being bound are therefore kept for the next pass rather than lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by invalidateAll, so the listeners are attached on a full rebind. Bit
        // 1 from setSettingsViewModel alone does not reattach them, and onClick2 reads the model
        // on each click anyway.
        boolean rebindAll = (2L & flags) != 0L;
        if (rebindAll) {
            // Each view gets the listener whose id selects its action. For example, rowOne
            // receives id 4, which calls onShowTip, and the fab receives id 8, which calls
            // onCancelled.
            this.fab.setOnClickListener(this.mCallbackProfile);
            this.rowThree.setOnClickListener(this.mCallbackFeedback);
            this.rowOne.setOnClickListener(this.mCallbackAutoPlay);
            this.rowFour.setOnClickListener(this.mCallbackFrequency);
            this.rowFive.setOnClickListener(this.mCallbackCamera);
            this.rowSix.setOnClickListener(this.mCallbackQuit);
            this.rowSeven.setOnClickListener(this.mCallbackBypass);
            this.rowTwo.setOnClickListener(this.mCallbackSound);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = this.dirtyFlags != 0L;
            return pending;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending bit 1. A full rebind through bit 2
            // sets every listener, so nothing is missed.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSettingsViewModel(QuizListener quizListener) {
        this.settingsViewModel = quizListener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Notifies observers registered on this binding of property 10 before scheduling a rebind.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

}
