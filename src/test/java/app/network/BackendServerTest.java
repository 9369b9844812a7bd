/*
 * Starts a BackendServer, points the edlock.server property at its base URL, and builds the app's
 * PlayerApi with ApiFactory and an authenticated config whose token provider always answers "1". A
 * player is registered for user 1 through PlayerNetwork and read back, and the test checks that
 * exactly one player is returned with the registered name and avatar. Kotlin suspend functions are
 * called from Java through runBlocking, and after each test the server is stopped, the property
 * cleared and Koin stopped.
 */
package app.network;

import app.auth.token.TokenProvider;
import app.feature.check.BooleanCheck;
import app.network.api.ServerConfig;
import app.network.api2.PlayerApi;
import app.player.impl.PlayerNetwork;
import com.sellenia.edlock.data.model.sources.PlayerData;
import com.sellenia.edlock.data.model.sources.network.user.PlayerRequest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.network.api.ApiFactory;
import org.junit.After;
import org.koin.core.context.ContextFunctionsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;

/** The app's PlayerApi, built by its ApiFactory and pointed at the backend stand-in by edlock.server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BackendServerTest {

    private final BackendServer server = new BackendServer();

    /**
     * Declares throws Exception because the field initializer calls the BackendServer constructor,
     * and Java requires every constructor to declare checked exceptions thrown by field
     * initializers.
     */
    public BackendServerTest() throws Exception {
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("edlock.server");
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void createsAndReadsBackAPlayer() throws Exception {
        System.setProperty("edlock.server", server.start().baseUrl());
        TokenProvider token = new TokenProvider() {
            public String getToken() { return "1"; }
            public String getValidToken() { return "1"; }
        };
        // The second config argument is a BooleanCheck that always answers false.
        BooleanCheck release = () -> false;
        ServerConfig config = new ServerConfig.AuthenticatedConfig(token, release);
        PlayerApi api = ApiFactory.Companion.create(PlayerApi.class, config);
        PlayerNetwork players = new PlayerNetwork(api);
        // user 1 is the account data.json seeds
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> players.registerPlayer(new PlayerRequest("1", 3, "Ana"), c));
        // runBlocking returns Object when called from Java, hence the cast.
        PlayerData data = (PlayerData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> players.getPlayerData("1", c));
        // Exactly one player must come back, with the name and avatar 3 sent at registration.
        assertEquals(1, data.getPlayers().size());
        assertEquals("Ana", data.getPlayers().get(0).getPlayer().getName());
        assertEquals(3, data.getPlayers().get(0).getPlayer().getAvatar());
    }
}
