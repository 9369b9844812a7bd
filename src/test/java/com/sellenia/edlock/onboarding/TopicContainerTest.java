package com.sellenia.edlock.onboarding;

import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;
import com.sellenia.edlock.ServerBackedTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The container picker lists the server's containers; a container opens the picker again for its own id. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TopicContainerTest extends ServerBackedTest {

    private static void pressFirstRow(NavHostFragment host) throws InterruptedException {
        SignUpTopicTest.settle(3000);
        RecyclerView list = SignUpTopicTest.list((ViewGroup) host.getChildFragmentManager().getPrimaryNavigationFragment().requireView());
        assertTrue(list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SignUpTopicTest.settle(500);
    }

    @Test
    public void theServersContainersAreListedAndAContainerOpensItsOwnPicker() throws Exception {
        NavHostFragment host = SignUpTopicTest.show(R.id.topicContainerFragment);
        pressFirstRow(host); // the container "Times tables" opens this picker again for its courses
        assertEquals(R.id.topicContainerFragment, host.getNavController().getCurrentDestination().getId());
        assertEquals(2, host.getNavController().getBackStack().size() - 1); // the graph, then two pickers
    }
}
