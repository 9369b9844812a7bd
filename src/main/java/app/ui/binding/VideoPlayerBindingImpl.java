/*
 * Binds a VideoActions to a player screen with two player views, a clap button and next and
 * previous buttons. All six views are reached through tags, so no id map is used. setViewModel
 * stores the action target and sets bit 1; invalidateAll sets bit 2. executeBindings acts only on
 * bit 2, attaching the two click listeners and applying fixed visibilities. Clicks pass through
 * ClickListener to onClick2, which reads mViewModel at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.wajahatkarim3.clapfab.ClapFAB;

import app.task.ViewUtils;
import app.ui.listener.ClickListener;
import app.video.viewmodel.VideoActions;

public class VideoPlayerBindingImpl extends VideoPlayerBaseBinding implements ClickListener.ClickCallback  {
    /**
     * Bit 1 means a model was set and bit 2 means invalidateAll.
     */
    public long mDirtyFlags;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback1;

    public VideoPlayerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private VideoPlayerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ClapFAB) bindings[5]
                , (FloatingActionButton) bindings[4]
                , (FloatingActionButton) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (PlayerView) bindings[1]
                , (YouTubePlayerView) bindings[2]
        );
        // Setting every bit keeps hasPendingBindings true until the first pass.
        this.mDirtyFlags = -1L;
        this.clapButton.setTag((Object) null);
        this.nextButton.setTag((Object) null);
        this.previousButton.setTag((Object) null);
        this.controlsLayout.setTag((Object) null);
        this.playerView.setTag((Object) null);
        this.youTubePlayerView.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Id 1 goes to previousButton and id 2 to nextButton, as wired in executeBindings; they
        // are created before invalidateAll so that first pass can attach them.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // app.ui.listener.ClickListener.ClickCallback
    public final void onClick2(int sourceId, View callbackArg) {
        // The model is read when the click arrives, so a click before setViewModel is ignored and
        // a new model applies to the next click without a rebind.
        VideoActions callbackArg_0 = null;
        switch (sourceId) {
            case 1:
                callbackArg_0 = this.mViewModel;
                boolean _androidDatabindingTmpVar0 = callbackArg_0 != null;
                if (_androidDatabindingTmpVar0) {
                    callbackArg_0.onPreviousLesson();
                    return;
                }
                return;
            case 2:
                callbackArg_0 = this.mViewModel;
                boolean _androidDatabindingTmpVar02 = callbackArg_0 != null;
                if (_androidDatabindingTmpVar02) {
                    callbackArg_0.onNextLesson();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only bit 2 is checked, because the listeners look the model up lazily.
        if ((dirtyFlags & 2) != 0) {
            ViewUtils.setVisibilityAnimated(this.clapButton, true, false);
            this.nextButton.setOnClickListener(this.mCallback2);
            ViewUtils.setVisibilityAnimated(this.nextButton, true, false);
            this.previousButton.setOnClickListener(this.mCallback1);
            ViewUtils.setVisibilityAnimated(this.previousButton, true, false);
            ViewUtils.setVisibility(this.playerView, false, true);
            ViewUtils.setVisibility(this.youTubePlayerView, false, true);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending bit 1, and the next pass reattaches the listeners
            // and reapplies every visibility.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so field changes never request a rebind.
        return false;
    }

    @Override // app.ui.binding.VideoPlayerBaseBinding
    public void setViewModel(@Nullable VideoActions viewModel) {
        // The model is stored before the rebind so onClick2 sees it. Property id 10 is announced
        // to listeners, and requestRebind schedules a pass.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
