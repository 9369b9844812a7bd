package com.sellenia.edlock.video;

import app.media.player2.TokenDataSourceFactory;
import app.media.player2.YouTubePlayerController;
import app.prefs.LockSettings;
import app.ui.media.MediaProvider;
import platform.video.provider.VideoSourceResolver;

import com.sellenia.edlock.ServerBackedTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The dispatch rule: the app's own media plays in ExoPlayer (with the token), YouTube ids in the YouTube player, anything else in no player (the browser). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VideoProviderRuleTest extends ServerBackedTest {

    @Test
    public void eachMediaTypeGetsItsPlayer() {
        VideoSourceResolver resolver = new VideoSourceResolver(RuntimeEnvironment.getApplication(), get(LockSettings.class));
        assertTrue(resolver.createDetailModel(MediaProvider.EDPLUS) instanceof TokenDataSourceFactory);
        assertTrue(resolver.createDetailModel(MediaProvider.YOUTUBE) instanceof YouTubePlayerController);
        assertNull(resolver.createDetailModel(MediaProvider.UNEXPECTED));
    }
}
