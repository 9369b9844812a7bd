package com.sellenia.edlock;

import org.junit.After;
import org.junit.Before;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;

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
}
