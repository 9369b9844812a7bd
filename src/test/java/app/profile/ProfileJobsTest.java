/*
 * Drives the profile area's view models, taken from the running Koin container, against a
 * BackendServer, and checks results by reading them back through the app. setUp points the
 * edlock.server property at the server, stores token and user id "1" in SettingsStore, and
 * registers two players, Ana and Bea, before each test body runs. tearDown stops the server,
 * clears the property and stops Koin. Asynchronous results are waited for with await and next,
 * which pump Robolectric's main looper while sleeping. currentPlayer loads the player again, so
 * each check reads it anew instead of reusing an earlier object.
 */
package app.profile;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.List;
import java.util.function.Supplier;

import achievements.ui.AchievementsViewModel;
import achievements.ui.PlayerAchievementsFetcher;
import achievements.ui.PlayerStatisticsFetcher;
import app.avatar.AvatarViewModel;
import app.data.repository.PlayerSource;
import app.feedback.FeedbackViewModel;
import app.local.PlayerRemote;
import app.model.local.entity.Avatar;
import app.player.viewmodel.PlayerViewModel;
import app.prefs.SettingsStore;
import app.user.PlayerUpdateJobKt;
import app.user.UserViewModel;
import com.sellenia.edlock.data.model.sources.network.Player;
import com.sellenia.edlock.data.model.sources.network.achievements.AchievementsItem;
import com.sellenia.edlock.data.model.sources.network.user.PlayerRequest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile area's jobs through the view models App's Koin modules build, against the server stand-in (user 1). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProfileJobsTest {

    /**
     * Built in the constructor; JUnit 4 creates the class once per test method, so each test gets
     * its own server.
     */
    private final BackendServer server;

    public ProfileJobsTest() throws Exception {
        server = new BackendServer();
    }

    @Before
    public void setUp() throws Exception {
        // start() returns the running server, and its baseUrl is published through edlock.server
        // before any Koin lookup below.
        System.setProperty("edlock.server", server.start().baseUrl());
        get(SettingsStore.class).setAuthToken("1");
        get(SettingsStore.class).setUserId("1");
        PlayerRemote remote = get(PlayerRemote.class);
        // runBlocking calls the suspending registerPlayer: the lambda gets the scope and the
        // continuation, and passes the continuation as the last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> remote.registerPlayer(new PlayerRequest("1", 3, "Ana"), c));
        // A second player for user 1, which choosingAPlayerMakesItCurrent needs when it expects
        // exactly two.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> remote.registerPlayer(new PlayerRequest("1", 5, "Bea"), c));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("edlock.server");
        // Stopping Koin drops the container, so the next test's get() resolves newly built
        // objects.
        ContextFunctionsKt.stopKoin();
    }

    /**
     * Resolves the instance by the Kotlin class of type, with no qualifier and no parameters (the
     * two nulls).
     */
    private static <T> T get(Class<T> type) {
        return KoinContextHandler.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /**
     * Polls up to 200 rounds. Each round advances the main looper 25 ms and sleeps 25 ms so
     * background threads can finish, about 5 s in all (200 × 25 ms). It returns the last
     * value.get(), which may still be null.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 200 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
        return value.get();
    }

    private static <T> T next(LiveData<T> data) throws InterruptedException {
        Object[] seen = new Object[1];
        // A null emission is stored as Boolean.TRUE, so await, which stops on any non-null value,
        // still counts it.
        data.observeForever(v -> seen[0] = v == null ? Boolean.TRUE : v);
        // Drops the value that observeForever hands over at once when data already holds one, so
        // only a later emission ends the wait.
        seen[0] = null;
        await(() -> seen[0]);
        // Returns the LiveData's own value, not the marker, so a null emission comes back as null.
        return data.getValue();
    }

    /**
     * fetchCurrentPlayer is called before next subscribes; the result is seen only because it
     * arrives after the subscription's reset.
     */
    private static Player currentPlayer(UserViewModel users) throws InterruptedException {
        users.fetchCurrentPlayer();
        return next(users.getPlayerLiveData());
    }

    /** The user's players come from the server; choosing one makes it the current player. */
    @Test
    public void choosingAPlayerMakesItCurrent() throws Exception {
        PlayerViewModel vm = get(PlayerViewModel.class);
        // Waits until the players list is posted; it holds user 1's players registered in setUp.
        List<Player> players = await(() -> vm.getPlayers().getValue());
        assertEquals(2, players.size());
        // The list's order is not assumed, so Bea is picked by name.
        Player bea = players.get(0).getName().equals("Bea") ? players.get(0) : players.get(1);
        vm.setCurrentPlayer(bea);
        assertEquals(Boolean.TRUE, next(vm.getCurrentPlayer()));
        // Reads the current player through UserViewModel, so the choice is seen outside
        // PlayerViewModel.
        assertEquals("Bea", currentPlayer(get(UserViewModel.class)).getName());
    }

    /** The edited name is written to the server and read back as the current player's. */
    @Test
    public void newNameIsSavedOnTheServer() throws Exception {
        UserViewModel users = get(UserViewModel.class);
        Player player = currentPlayer(users);
        // runPlayerUpdate is a suspend function launched in the view model's own scope, with the
        // continuation c passed through.
        users.launchInScope((s, c) -> PlayerUpdateJobKt.runPlayerUpdate(users, player, "Cleo", c));
        // The next progress event marks the update as done before the name is read back.
        next(users.getProgressEvent());
        assertEquals("Cleo", currentPlayer(get(UserViewModel.class)).getName());
    }

    /** Avatars from the database; the chosen one becomes the player's avatar on the server. */
    @Test
    public void chosenAvatarReachesTheServer() throws Exception {
        AvatarViewModel avatarModel = get(AvatarViewModel.class);
        List<Avatar> avatars = await(() -> avatarModel.getAvatarList().getValue());
        assertFalse(avatars.isEmpty());
        UserViewModel users = get(UserViewModel.class);
        Player player = currentPlayer(users);
        // Takes the last avatar of the list; the final assertion expects its id on the player.
        int avatar = avatars.get(avatars.size() - 1).getAvatarID();
        users.updatePlayerAvatar(avatar);
        // Waits for the avatar-updated event before reading the player again.
        next(users.getAvatarUpdated());
        assertEquals(avatar, (int) currentPlayer(get(UserViewModel.class)).getAvatar());
    }

    /** The feedback is sent with sendFeedback and the server's answer is posted for the screen. */
    @Test
    public void feedbackIsSentAndTheAnswerShown() throws Exception {
        FeedbackViewModel vm = get(FeedbackViewModel.class);
        vm.sendFeedback("Great app", "a@b.c", null, null);
        assertEquals(Boolean.TRUE, next(vm.getSendStatus()));
        // The server's reply is posted through getErrorMessage, so this LiveData carries the
        // success text too.
        assertTrue(vm.getErrorMessage().getValue().startsWith("Thank you We have your feedback"));
    }

    /** Statistics and badges of the current player; mastered-topic badges are left out of the grid. */
    @Test
    public void achievementsShowStatisticsAndBadges() throws Exception {
        // Loaded first, because both fetchers are built around this player.
        Player player = currentPlayer(get(UserViewModel.class));
        AchievementsViewModel vm = get(AchievementsViewModel.class);
        // Both jobs are launched before either result is awaited, and each fills its own LiveData,
        // so the two waits below read independent values.
        vm.launchInScope((s, c) -> new PlayerStatisticsFetcher(vm, player).fetch(c));
        vm.launchInScope((s, c) -> new PlayerAchievementsFetcher(vm, player).fetch(c));
        assertNotNull(await(() -> vm.getStatisticsData().getValue()).getData());
        List<AchievementsItem> badges = await(() -> vm.getAchievementsData().getValue());
        assertFalse(badges.isEmpty());
        // Fails on the first badge typed Topics.TopicMastered.
        for (AchievementsItem badge : badges) assertFalse("Topics.TopicMastered".equals(badge.getType()));
    }
}
