/*
 * Holds the views of a camera screen layout (a camera preview, an overlay, an image and a video
 * player) together with two included sub-bindings. It also keeps two presenter fields that
 * concrete subclasses fill through the abstract setters. The view fields are fixed at
 * construction, while the presenters can change afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.camera.state.SpeechUiCallback;
import app.quiz.callback.QuizCallbacks;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class BaseCameraBinding extends ViewDataBinding {

    public final ControlBarBaseBinding cameraStatus;
    public final ConstraintLayout rootLayout;
    public final PreviewView previewView;
    public final View overlayView;
    public final ImageView imageView;
    public final ControllerBaseBinding controls;
    public final PlayerView playerView;
    public SpeechUiCallback statePresenter;
    public QuizCallbacks cameraPresenter;

    public BaseCameraBinding(Object bindingComponent, View root, int viewId,
                             ControlBarBaseBinding cameraStatus, ConstraintLayout rootLayout,
                             PreviewView previewView, View overlayView, ImageView imageView,
                             ControllerBaseBinding controls, PlayerView playerView) {

        super(bindingComponent, root, viewId);
        this.cameraStatus = cameraStatus;
        // Registers the included status binding as a child of this binding, so its rebind requests
        // are routed through here. The controls binding is registered the same way below.
        setContainedBinding(this.cameraStatus);
        this.rootLayout = rootLayout;
        this.previewView = previewView;
        this.overlayView = overlayView;
        this.imageView = imageView;
        this.controls = controls;
        setContainedBinding(this.controls);
        this.playerView = playerView;
    }

    public abstract void setStatePresenter(SpeechUiCallback speechPresenter);

    public abstract void setCameraPresenter(QuizCallbacks cameraPresenter);
}
