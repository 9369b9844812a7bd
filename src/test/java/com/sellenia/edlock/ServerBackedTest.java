package com.sellenia.edlock;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;

import app.local.PlayerRemote;
import app.prefs.SettingsStore;
import com.sellenia.edlock.data.model.sources.network.user.PlayerRequest;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stub.server.BackendServer;

/** Base of the tests that run the app's Koin graph against the backend stand-in (edlock.server points at it). */
public abstract class ServerBackedTest {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer();
        System.setProperty("edlock.server", server.start().baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("edlock.server");
        ContextFunctionsKt.stopKoin();
    }

    protected <T> T get(Class<T> type) {
        return KoinContextHandler.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    /** User 1 of the server signed in on the app's settings, with its player Ana registered on the server. */
    protected SettingsStore signInWithPlayer() throws Exception {
        SettingsStore prefs = get(SettingsStore.class);
        prefs.setAuthToken("1");
        prefs.setUserId("1");
        PlayerRemote remote = get(PlayerRemote.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> remote.registerPlayer(new PlayerRequest("1", 3, "Ana"), c));
        return prefs;
    }
}
