/*
 * Inflates five navigation graphs from XML, checks each start destination and a few destinations
 * nested deeper in the main graph, then replays routes the app's code takes. For each route, the
 * route helpers assert that the source destination exists, that the action is defined on it or on
 * an enclosing graph, and that its target lies in the same graph. The NavDirections form also
 * fills the target's default argument values into the directions' bundle and returns it, so
 * callers can parse it with the generated Args classes. find searches nested graphs depth first.
 */
package app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavAction;
import androidx.navigation.NavArgument;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavInflater;
import androidx.navigation.NavType;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;

import app.NavGraphDirections;
import app.auth.link.LinkAccountFragmentDirections;
import app.course.HomeCourseFragmentDirections;
import app.course.HomeTopicContainerFragmentDirections;
import app.core.common.feature.locker.SetProtectionFragmentDirections;
import app.profile.ui.ProfileFragmentDirections;
import app.signin.auth.SignInFragmentDirections;
import app.signup.topic.SignUpTopicSelectFragmentArgs;
import app.signup.topic.SignUpTopicSelectFragmentDirections;
import app.splash.SplashDirections;
import app.topics.container.TopicContainerFragmentArgs;
import app.topics.container.TopicContainerFragmentDirections;
import app.quiz.unlock.QuizUnlockFragmentArgs;
import app.ui.practice.PracticeQuestionNavigation;
import app.ui.practice.PracticeWelcomeNavigation;
import com.edplus.times.tables.R;
import com.sellenia.edlock.MainNavGraphDirections;
import com.sellenia.edlock.component.gift.GiftFragmentDirections;
import com.sellenia.edlock.component.quiz.unlock.UnlockAction;
import com.sellenia.edlock.component.quiz.welcome.QuizWelcomeFragmentDirections;
import com.sellenia.edlock.component.unlock.ProtectionFragmentDirections;
import com.sellenia.edlock.component.video.VideoFragmentDirections;
import com.sellenia.edlock.component.web.Type;
import i.a.a.b.web.WebFragmentArgs;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Each graph inflates, and every route the code takes leads from its screen to a destination of that graph. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class NavGraphsTest {

    @Test
    public void graphsHoldTheRoutesOfTheCode() {
        Context context = RuntimeEnvironment.getApplication();
        // NavInflater picks a navigator by element name for each graph node, so the graph,
        // fragment and dialog navigators must all be registered or inflation fails.
        NavigatorProvider provider = new NavigatorProvider();
        provider.addNavigator(new NavGraphNavigator(provider));
        // Built with no fragment manager and container id 0; the test only inflates and reads
        // graphs and never navigates.
        provider.addNavigator(new FragmentNavigator(context, null, 0));
        provider.addNavigator(new DialogFragmentNavigator(context, null));
        NavInflater inflater = new NavInflater(context, provider);
        NavGraph main = inflater.inflate(R.xml.main_nav_graph), quiz = inflater.inflate(R.xml.quiz_nav);
        NavGraph lock = inflater.inflate(R.xml.lock_nav), forget = inflater.inflate(R.xml.forget_nav), video = inflater.inflate(R.xml.video_nav);
        assertEquals(R.id.splashFragment, main.getStartDestination());
        assertEquals(R.id.quizSplashFragment, quiz.getStartDestination());
        assertEquals(R.id.unlockFragment, lock.getStartDestination());
        assertEquals(R.id.forgetQuizFragment, forget.getStartDestination());
        assertEquals(R.id.videoFragment, video.getStartDestination());
        // These ids are found through find, so they may sit inside nested graphs rather than
        // directly in main.
        for (int id : new int[] {R.id.courses, R.id.homeCourseFragment, R.id.homeTopicContainerFragment, R.id.linkAccountFragment,
                R.id.splashApplicationsFragment, R.id.topicContainerFragment}) {
            assertNotNull(find(main, id));
        }
        assertNotNull(find(quiz, R.id.quizWelcomeFragment));

        // The varargs form wraps each id in argument-free directions.
        route(main, R.id.splashFragment, R.id.action_splashFragment_to_welcomeFragment, R.id.action_splashFragment_to_mainFragment);
        Bundle signUp = route(main, R.id.splashFragment, new SplashDirections.SignUpTopicsAction(-1));
        assertEquals("", SignUpTopicSelectFragmentArgs.fromBundle(signUp).getTitle());
        route(main, R.id.welcomeFragment, R.id.action_welcome_to_language, R.id.action_welcomeFragment_to_signInFragment);
        // Directions of the welcome screen are resolved against main like any other action source.
        route(main, R.id.welcomeFragment, presentation.ui.auth.welcome.WelcomeDirections.Companion.actionWelcomeFragmentToSignUpTopicsFragment(-1));
        route(main, R.id.signInFragment, R.id.action_signInFragment_to_resetPasswordFragment);
        route(main, R.id.signInFragment, SignInFragmentDirections.Companion.actionSignInFragmentToSignUpTopicsFragment(-1));
        route(main, R.id.signUpTopicsFragment, NavGraphDirections.Companion.actionGlobalNext());
        route(main, R.id.signUpTopicsFragment, SignUpTopicSelectFragmentDirections.Companion.actionSignUpTopicsFragmentToGiftFragment());
        route(main, R.id.linkAccountFragment, LinkAccountFragmentDirections.Companion.actionLinkAccountFragmentToLinkEmailFragment());
        Bundle web = route(main, R.id.linkAccountFragment, LinkAccountFragmentDirections.Companion.actionLinkAccountFragmentToWeb(Type.TERMS, null));
        assertEquals(Type.TERMS, WebFragmentArgs.fromBundle(web).getType());
        route(main, R.id.homeCourseFragment, HomeCourseFragmentDirections.Companion.actionToHomeTopicContainer(-1, " "));
        route(main, R.id.homeCourseFragment, MainNavGraphDirections.Companion.actionGlobalCourseLoading());
        route(main, R.id.homeCourseFragment, MainNavGraphDirections.Companion.actionGlobalTermsBottomDialog());
        // No argument is passed here, so the -1 read back comes either from the directions or from
        // the destination default filled in by route.
        Bundle courseList = route(main, R.id.homeCourseFragment, MainNavGraphDirections.Companion.actionGlobalCourseList());
        assertEquals(-1, TopicContainerFragmentArgs.fromBundle(courseList).getContainerId());
        route(main, R.id.homeTopicContainerFragment, HomeTopicContainerFragmentDirections.Companion.actionToHomeCourseFragment(1, 2));
        route(main, R.id.homeTopicContainerFragment, HomeTopicContainerFragmentDirections.Companion.actionSelf(1, "t"));
        route(main, R.id.topicContainerFragment, TopicContainerFragmentDirections.Companion.actionTopicContainerFragmentSelf(1));
        route(main, R.id.topicContainerFragment, TopicContainerFragmentDirections.Companion.actionTopicContainerFragmentToSignUpTopicsFragment(1, "t"));
        route(main, R.id.topicContainerFragment, TopicContainerFragmentDirections.Companion.actionTopicContainerFragmentToTopicCourseFragment(1, "t"));
        route(main, R.id.topicCourseFragment, R.id.action_changeTopicsFragment_to_giftFragment);
        route(main, R.id.giftFragment, GiftFragmentDirections.Companion.actionGiftFragmentToPurchaseFragment());
        // Both profile destinations must offer the same set of actions.
        for (int profile : new int[] {R.id.playerProfileFragment, R.id.playerProfileFragment2}) {
            route(main, profile, R.id.action_playerProfileFragment_to_avatarDialogFragment2, R.id.action_playerProfileFragment_to_playerProfileLanguageFragment,
                    R.id.action_playerProfileFragment_to_playerProfileNameFragment2, R.id.action_playerProfileFragment_to_themeDialogFragment);
            route(main, profile, new ProfileFragmentDirections.ActionPlayerProfileFragmentToChangeTopicsFragment(-1));
            // A NavGraphDirections action counts as reachable when the enclosing graph declares
            // it, since getAction also searches parent graphs.
            route(main, profile, new NavGraphDirections.ActionPlayerProfileFragmentToLoginActivity(false));
        }
        route(main, R.id.practiceWelcomeFragment, R.id.action_practiceWelcomeFragment_to_practiceQuestionFragment,
                R.id.action_practiceWelcomeFragment_to_playerProfileFragment2, R.id.action_global_settingsVideoFragment);
        route(main, R.id.practiceWelcomeFragment, PracticeWelcomeNavigation.Companion.actionPracticeWelcomeFragmentToQuizFeedbackFragment(null, null));
        route(main, R.id.practiceQuestionFragment, R.id.action_practiceQuestionFragment_to_cameraPermissionsFragment,
                R.id.action_practiceQuestionFragment_to_playerProfileFragment, R.id.action_global_settingsVideoFragment);
        route(main, R.id.practiceQuestionFragment, PracticeQuestionNavigation.Companion.actionQuizQuestionFragmentToDemoLoadingFragment(50f));
        route(main, R.id.practiceQuestionFragment, PracticeQuestionNavigation.Companion.actionQuizQuestionFragmentToQuizFeedbackFragment("1", null));
        route(main, R.id.splashApplicationsFragment, R.id.action_splashApplicationsFragment_to_applicationsFragment,
                R.id.action_splashApplicationsFragment_to_protectionFragment, R.id.action_splashApplicationsFragment_to_setProtectionFragment);
        route(main, R.id.applicationsFragment, R.id.action_applicationsFragment_to_permissionFragment, R.id.action_global_quizFrequencyFragment);
        route(main, R.id.protectionFragment, ProtectionFragmentDirections.Companion.actionProtectionFragmentToRestoreProtectionFragment());
        route(main, R.id.protectionFragment, ProtectionFragmentDirections.Companion.actionProtectionFragmentToApplicationsFragment());
        route(main, R.id.setProtectionFragment, SetProtectionFragmentDirections.Companion.actionSetProtectionFragmentToApplicationsFragment());
        // Menu actions are all taken from the home course screen.
        route(main, R.id.homeCourseFragment, R.id.action_menu_playerListFragment, R.id.action_menu_thirdPartyAppFragment, R.id.action_menu_promoCodeFragment,
                R.id.action_global_quizFrequencyFragment, R.id.action_menu_forgetFragment, R.id.action_menu_achievementsFragment,
                R.id.action_menu_playerProfileFragment2, R.id.action_menu_changeTopicsFragment);

        route(quiz, R.id.quizSplashFragment, R.id.action_quizSplashFragment_to_quizWelcomeFragment);
        // The pattern-lock flag passed to the directions must survive into the arguments the
        // unlock screen parses.
        QuizUnlockFragmentArgs unlock = QuizUnlockFragmentArgs.fromBundle(route(quiz, R.id.quizSplashFragment, new NavGraphDirections.ActionGlobalQuizUnlockFragment(true, UnlockAction.DEFAULT)));
        assertTrue(unlock.isPatternLock());
        route(quiz, R.id.quizWelcomeFragment, QuizWelcomeFragmentDirections.Companion.actionQuizWelcomeFragmentToQuizVideoFragment());
        assertEquals(UnlockAction.SETTINGS, QuizUnlockFragmentArgs.fromBundle(
                route(quiz, R.id.quizWelcomeFragment, NavGraphDirections.Companion.unlock(false, UnlockAction.SETTINGS))).getType());
        route(quiz, R.id.quizWelcomeFragment, NavGraphDirections.Companion.actionGlobalQuizSettingsFrequencyFragment());
        route(quiz, R.id.quizWelcomeFragment, NavGraphDirections.Companion.actionGlobalPlayerProfileFragment());
        route(quiz, R.id.quizWelcomeFragment, NavGraphDirections.Companion.actionGlobalFeedbackQuizFragment());
        route(quiz, R.id.quizWelcomeFragment, NavGraphDirections.Companion.actionGlobalSettingsVideoFragment2());
        route(quiz, R.id.quizQuestionFragment, R.id.action_quizQuestionFragment_to_cameraPermissionsFragment2, R.id.action_global_loadingFragment);
        route(quiz, R.id.quizUnlockFragment, R.id.action_quizUnlockFragment_to_quizSettingsFrequencyFragment);
        route(quiz, R.id.quizPlayerProfileFragment, R.id.action_quizPlayerProfileFragment_to_playerProfileLanguageFragment,
                R.id.action_playerProfileFragment_to_avatarDialogFragment, R.id.action_playerProfileFragment_to_playerProfileNameFragment,
                R.id.action_playerProfileFragment_to_themeDialog);

        // The forget, video and lock graphs are smaller, so fewer routes are checked in each.
        route(forget, R.id.forgetQuizFragment, R.id.action_forgetQuizFragment_to_lockQuizSignFragment);
        route(video, R.id.videoFragment, VideoFragmentDirections.Companion.actionVideoFragmentToGiftFragment());
        route(video, R.id.giftFragmentVideo, GiftFragmentDirections.Companion.actionGiftFragmentToPurchaseFragment());
    }

    private static void route(NavGraph graph, int source, int... actionIds) {
        for (int actionId : actionIds) {
            // ActionOnlyNavDirections carries only the id and an empty bundle.
            route(graph, source, new ActionOnlyNavDirections(actionId));
        }
    }

    /** Asserts the action leads from source to a destination of the graph; returns the arguments that destination gets. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Bundle route(NavGraph graph, int source, NavDirections directions) {
        // Source and target are both looked up with find, so either may sit in a nested graph of
        // the same root.
        NavDestination from = find(graph, source);
        assertNotNull("no destination " + source, from);
        // getAction looks at the destination and then its enclosing graphs, so global actions
        // resolve from any source.
        NavAction action = from.getAction(directions.getActionId());
        assertNotNull("no action " + directions.getActionId() + " from " + from.getLabel() + from.getId(), action);
        NavDestination to = find(graph, action.getDestinationId());
        // A target id missing from this graph, even if it exists in another graph, fails here.
        assertNotNull("action " + directions.getActionId() + " leads out of its graph", to);
        Bundle args = directions.getArguments();
        // For every argument the target declares with a default and the bundle lacks, the default
        // is written in, as happens when the target is navigated to, so the Args fromBundle call
        // finds the key.
        for (Map.Entry<String, NavArgument> e : to.getArguments().entrySet()) {
            if (!args.containsKey(e.getKey()) && e.getValue().isDefaultValuePresent()) {
                ((NavType) e.getValue().getType()).put(args, e.getKey(), e.getValue().getDefaultValue());
            }
        }
        return args;
    }

    private static NavDestination find(NavGraph graph, int id) {
        // Checking the graph's own id first lets a nested graph id match the graph itself.
        if (graph.getId() == id) return graph;
        for (NavDestination node : graph) {
            // Children are searched in iteration order, recursing into nested graphs, and the
            // first match wins; null comes back when no node at any depth has the id.
            NavDestination found = node instanceof NavGraph ? find((NavGraph) node, id) : node.getId() == id ? node : null;
            if (found != null) return found;
        }
        return null;
    }
}
