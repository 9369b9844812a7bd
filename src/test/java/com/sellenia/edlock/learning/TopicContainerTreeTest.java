package com.sellenia.edlock.learning;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.SettingsStore;
import com.edplus.times.tables.R;
import com.sellenia.edlock.ServerBackedTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

/** The home topic tree lists the server's containers and opens a container one level down; a course there opens the course screen; an empty container stops loading. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TopicContainerTreeTest extends ServerBackedTest {

    private RecyclerView list(ScreenHost host) {
        return ((app.ui.binding.CourseListBinding) ((app.base.fragment.BaseFragment<?>) host.fragment()).getBinding()).recyclerView;
    }

    private String name(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.getChildAt(position).findViewById(R.id.itemContainerName)).getText().toString();
    }

    @Test
    public void rootListsTheServersContainersAndAContainerOpensOneLevelDown() throws Exception {
        for (android.content.pm.ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class) Class.forName(provider.name), provider.authority);
        }
        SettingsStore prefs = get(SettingsStore.class);
        prefs.setAuthToken("1");
        prefs.setUserId("1");
        ScreenHost host = new ScreenHost(R.id.courses, null);
        // the drawer's openHome opens the tree by its id
        host.nav().navigate(R.id.homeTopicContainerFragment);
        ScreenHost.settle(1000);
        RecyclerView root = list(host);
        assertEquals(1, root.getAdapter().getItemCount());
        assertEquals("Times tables", name(root, 0));

        root.getChildAt(0).performClick();
        ScreenHost.settle(1000);
        assertEquals(2, host.nav().getBackStack().stream().filter(e -> e.getDestination().getId() == R.id.homeTopicContainerFragment).count());
        // the nested level is titled after the opened container and lists its courses
        app.ui.binding.CourseListBinding nested = (app.ui.binding.CourseListBinding) ((app.base.fragment.BaseFragment<?>) host.fragment()).getBinding();
        assertEquals(host.activity.getString(R.string.container_learn) + " Times tables", nested.containerTitle.getText().toString());
        assertEquals("Small tables", name(nested.recyclerView, 0));

        // The course opens the course screen with the server's topics and media
        nested.recyclerView.getChildAt(0).performClick();
        ScreenHost.settle(1500);
        assertEquals(R.id.homeCourseFragment, host.current());
        app.ui.binding.MainBaseBinding course = (app.ui.binding.MainBaseBinding) ((app.base.fragment.BaseFragment<?>) host.fragment()).getBinding();
        assertEquals("Small tables", course.countLabel.getText().toString());
        RecyclerView topics = course.secondaryList;
        topics.measure(0, 0);
        topics.layout(0, 0, 1080, 1920);
        assertEquals(2, topics.getAdapter().getItemCount());
        assertEquals(1, course.courseList.getAdapter().getItemCount());

        // The media row plays its video
        course.courseList.measure(0, 0);
        course.courseList.layout(0, 0, 1080, 1920);
        course.courseList.getChildAt(0).performClick();
        ScreenHost.settle(500);
        android.content.Intent video = org.robolectric.Shadows.shadowOf(host.activity).getNextStartedActivity();
        assertEquals(com.sellenia.edlock.component.video.VideoActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.hasExtra("extra_media_data"));
        // the server's media link resolves to the app's own player, which the video screen plays in
        Activity player = Robolectric.buildActivity(com.sellenia.edlock.component.video.VideoActivity.class, video).setup().get();
        ScreenHost.settle(1500);
        assertNotNull(((com.google.android.exoplayer2.ui.PlayerView) player.findViewById(R.id.videoView)).getPlayer());

        // a locked topic opens the course list
        ((topic.course.adapter.CourseViewHolder) topics.findViewHolderForAdapterPosition(1)).getBinding().courseContainer.performClick();
        ScreenHost.settle(500);
        assertEquals(R.id.topicContainerFragment, host.current());

        // a container that holds no courses shows its empty list, the loading shimmer gone
        android.os.Bundle empty = new android.os.Bundle();
        empty.putInt("container_id", 1);
        host.nav().navigate(R.id.topicContainerFragment, empty);
        ScreenHost.settle(1000);
        assertEquals(android.view.View.GONE, ((app.ui.binding.ShimmerListBindingBase) ((app.base.fragment.BaseFragment<?>) host.fragment()).getBinding()).shimmerViewContainer.getVisibility());
    }
}
