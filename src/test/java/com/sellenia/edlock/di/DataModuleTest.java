package com.sellenia.edlock.di;

import app.data.repository.PlayerSource;
import app.local.PlayerRemote;
import app.prefs.SettingsStore;
import com.sellenia.edlock.data.model.sources.network.Player;
import com.sellenia.edlock.data.model.sources.network.user.PlayerRequest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.sellenia.edlock.ServerBackedTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The player repository as App's Koin modules build it: Retrofit on the stored token, Room, the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DataModuleTest extends ServerBackedTest {

    @Test
    public void playerSourceReadsTheSignedInUsersPlayerAndRefusesNoUser() throws Exception {
        Thread clear = new Thread(get(com.sellenia.edlock.data.local.AppDatabase.class)::clearAllTables); // the database outlives a test
        clear.start();
        clear.join();
        get(SettingsStore.class).setAuthToken("1"); // user 1 is the account data.json seeds
        PlayerRemote remote = get(PlayerRemote.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> remote.registerPlayer(new PlayerRequest("1", 3, "Ana"), c));
        PlayerSource players = get(PlayerSource.class);
        Player player = (Player) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> players.getPlayer("1", c));
        assertEquals("Ana", player.getName());
        Throwable refused = null;
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> players.getPlayer("", c));
        } catch (Throwable e) {
            refused = e;
        }
        // a blank user id is refused before the server is asked
        assertTrue(refused instanceof i.a.a.l.error.UserNotFoundException);
    }
}
