/*
 * Binds a quiz video screen: a player view, a camera preview, a dim background, an error icon and
 * two included layouts, a control bar and a player controller, each with its own binding. Each
 * presenter setter ORs a bit into dirtyFlags, notifies listeners and requests a rebind.
 * executeBindings reads and clears the flags under the lock and passes only the changed presenters
 * to the included bindings as view models. invalidateAll and setLifecycleOwner are passed on to
 * both included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.quiz.callback.QuizCallbacks;
import app.camera.state.SpeechUiCallback;

import com.edplus.times.tables.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class QuizVideoBinding extends BaseCameraBinding {
    /**
     * Seven slots in all: the root at slot 0 holds the two included layouts at slots 1 and 2.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        includes.setIncludes(0, new String[] {"layout_camera_controller", "exo_controller"}, new int[] {1, 2}, new int[] {R.layout.layout_camera_controller, R.layout.exo_controller});
        viewIdMap.put(R.id.quizVideoView, 3);
        viewIdMap.put(R.id.cameraView, 4);
        viewIdMap.put(R.id.dimBackground, 5);
        viewIdMap.put(R.id.errorIcon, 6);
    }

    public QuizVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    // Receives the views mapped once by the public constructor.
    private QuizVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields, which onFieldChange receives as ids 0 and 1
        // for the two included bindings.
        super(bindingComponent, root, 2, (ControlBarBaseBinding)bindings[1], (ConstraintLayout)bindings[0], (PreviewView)bindings[4], (View)bindings[5], (ImageView)bindings[6], (ControllerBaseBinding)bindings[2], (PlayerView)bindings[3]);
        this.rootLayout.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setCameraPresenter(QuizCallbacks cameraPresenter) {
        this.cameraPresenter = cameraPresenter;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        QuizCallbacks cameraPresenter;
        SpeechUiCallback statePresenter;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        cameraPresenter = this.cameraPresenter;
        statePresenter = this.statePresenter;
        // Bit 16 forces a full rebind; bit 4 marks the camera presenter, bit 8 the state presenter.
        long cameraPresenterChanged = dirtyFlags & 20L;
        long statePresenterChanged = dirtyFlags & 24L;
        // Example: after setCameraPresenter alone, dirtyFlags is 4, so 4 & 20 is 4 and controls
        // gets the presenter, while 4 & 24 is 0 and cameraStatus keeps its view model; after
        // invalidateAll the flags are 16 and both are set.
        if (statePresenterChanged != 0L) {
            this.cameraStatus.setViewModel(statePresenter);
        }

        if (cameraPresenterChanged != 0L) {
            this.controls.setViewModel(cameraPresenter);
        }

        // Each included binding runs its own pending work on every pass, even when neither
        // presenter bit was set.
        this.cameraStatus.executePendingBindings();
        this.controls.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Checked outside the lock, since the included bindings keep their own state.
        if (this.cameraStatus.hasPendingBindings()) {
            return true;
        } else if (this.controls.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them in; bit 16 alone selects both presenters
            // in executeBindings.
            this.dirtyFlags = 16L;
        }

        this.cameraStatus.invalidateAll();
        this.controls.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                ControlBarBaseBinding cameraStatusBinding = (ControlBarBaseBinding)object;
                // Only field id 0 of an included binding marks it dirty; bits 1 and 2 count for
                // hasPendingBindings, but no mask in executeBindings tests them.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                ControllerBaseBinding controllerBinding = (ControllerBaseBinding)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so their observers follow the same lifecycle
        // as this one.
        this.cameraStatus.setLifecycleOwner(lifecycleOwner);
        this.controls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setStatePresenter(SpeechUiCallback statePresenter) {
        this.statePresenter = statePresenter;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

}
