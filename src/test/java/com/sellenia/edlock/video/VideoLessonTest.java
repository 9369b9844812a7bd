/*
 * Opens VideoActivity for course 1 with the media path media/tables-2-song, running as user 1
 * through the auth token and user id set first. It checks that the PlayerView's player ends up
 * holding the full URL that this path resolves to. It then taps the clap button twice and lets the
 * burst timer run out. Finally it reads the course's media record from the test server over plain
 * HTTP and expects a clap total of 2 there.
 */
package com.sellenia.edlock.video;

import com.sellenia.edlock.learning.ScreenHost;
import android.content.Intent;
import android.os.Looper;


import app.prefs.SettingsStore;
import com.edplus.times.tables.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.video.VideoActivity;
import com.wajahatkarim3.clapfab.ClapFAB;
import course.data.VideoCourseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lesson's media path resolves through the provider chain into the ExoPlayer, and a clap burst reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VideoLessonTest extends ServerBackedTest {

    @Test
    public void lessonPlaysItsResolvedMediaAndSendsClaps() throws Exception {
        SettingsStore prefs = get(SettingsStore.class);
        prefs.setAuthToken("1");
        prefs.setUserId("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra(VideoActivity.EXTRA_MEDIA_DATA, new VideoCourseData(1, null, 0, "media/tables-2-song"));
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // settle(1500) gives path resolution and player setup time to finish before the player is
        // read.
        ScreenHost.settle(1500);

        PlayerView video = activity.findViewById(R.id.videoView);
        // The relative path media/tables-2-song has become an absolute storage URL ending in
        // tables-2-song.mp4.
        assertEquals("https://storage.example/tables-2-song.mp4",
                video.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());

        ClapFAB clap = activity.findViewById(R.id.likeLayout);
        // Two clicks inside one burst must reach the server as a total of 2.
        clap.performClick();
        clap.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS); // the burst is sent when its timer ends
        ScreenHost.settle(1000);
        try (InputStream in = new URL(server.baseUrl() + "courses/1/media").openStream()) {
            // The \A delimiter makes Scanner return the whole response body as one token.
            String media = new Scanner(in).useDelimiter("\\A").next();
            // The body is the failure message, so a mismatch shows what the server actually holds.
            assertTrue(media, media.contains("\"totalClaps\":2"));
        }
    }
}
