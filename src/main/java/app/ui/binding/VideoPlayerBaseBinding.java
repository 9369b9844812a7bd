/*
 * Abstract base for a video player screen. It holds a clap button, next and previous buttons, a
 * controls layout, a PlayerView and a YouTubePlayerView, plus a VideoActions view model that
 * subclasses set. The getters return the stored fields, except getCloseButton and
 * getVideoLinkedTopic, which search the root with findViewById on each call.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.video.viewmodel.VideoActions;
import com.edplus.times.tables.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.wajahatkarim3.clapfab.ClapFAB;

public abstract class VideoPlayerBaseBinding extends ViewDataBinding {

    public final ClapFAB clapButton;
    public final FloatingActionButton nextButton;
    public final FloatingActionButton previousButton;
    public final ConstraintLayout controlsLayout;
    public final PlayerView playerView;
    public final YouTubePlayerView youTubePlayerView;
    /**
     * Declared here but not assigned here, so getViewModel returns null until it is assigned.
     */
    public VideoActions mViewModel;

    public VideoPlayerBaseBinding(Object bindingComponent, View root, int localFieldCount
        ,ClapFAB clapButton ,FloatingActionButton nextButton ,FloatingActionButton previousButton ,ConstraintLayout controlsLayout
        ,PlayerView playerView ,YouTubePlayerView youTubePlayerView) {
        super(bindingComponent, root, localFieldCount);
        this.clapButton = clapButton;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.controlsLayout = controlsLayout;
        this.playerView = playerView;
        this.youTubePlayerView = youTubePlayerView;
    }
    public abstract void setViewModel(VideoActions viewModel);

    public VideoActions getViewModel() { return mViewModel; }
    /** The layout's ids name the clap button, the player view and the YouTube view. */
    public ClapFAB getLikeLayout() { return clapButton; }
    public PlayerView getVideoView() { return playerView; }
    public YouTubePlayerView getYoutubeVideoView() { return youTubePlayerView; }
    /**
     * Not cached, so the view tree is searched on every call. The result is null when the layout
     * has no view with this id.
     */
    public View getCloseButton() { return getRoot().findViewById(R.id.closeButton); }
    /**
     * findViewById infers TextView from the return type. A view with this id of another type
     * throws ClassCastException here.
     */
    public TextView getVideoLinkedTopic() { return getRoot().findViewById(R.id.videoLinkedTopic); }
}
