package com.sellenia.edlock.component.main;

import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.edplus.times.tables.R;
import com.google.firebase.auth.FirebaseAuth;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.menu.MenuFragment;

import java.util.ArrayList;
import java.util.List;

import app.menu.ui.MenuAdapter;
import app.prefs.SettingsStore;
import app.ui.menu.MenuModel;
import app.ui.menu.MenuType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.local.PlayerRemote;
import com.sellenia.edlock.data.model.sources.network.user.PlayerRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J7/J8: MainActivity's drawer lists the menu for a guest or a signed-in user, and shows the push broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainShellTest extends ServerBackedTest {

    /** The manifest's providers start with the app, as on a device (Facebook's init provider among them). */
    public static void startProviders() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (android.content.pm.ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider((Class) Class.forName(provider.name), provider.authority);
        }
    }

    private MainActivity launch() throws Exception {
        startProviders();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        activity.getBinding().mDrawer.openDrawer(GravityCompat.START, false);
        settle();
        return activity;
    }

    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }

    private static List<MenuType> drawerItems(MainActivity activity) {
        MenuFragment menu = (MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainNavContainer);
        RecyclerView list = menu.getBinding().mRecyclerView;
        List<MenuType> types = new ArrayList<>();
        for (MenuModel item : ((MenuAdapter) list.getAdapter()).getItems()) types.add(item.getType());
        return types;
    }

    @Test
    public void aGuestsDrawerOffersTheAccountLink() throws Exception {
        FirebaseAuth.getInstance().signInAnonymously();
        MainActivity activity = launch();
        assertTrue(activity.getBinding().mDrawer.isDrawerOpen(GravityCompat.START));
        List<MenuType> items = drawerItems(activity);
        assertTrue(items.toString(), items.contains(MenuType.LINK));
        assertTrue(items.contains(MenuType.ACHIEVEMENTS));
        assertFalse(items.contains(MenuType.CHANGE_PLAYER));
    }

    @Test
    public void aSignedInUserWithTwoPlayersCanChangePlayer() throws Exception {
        SettingsStore prefs = get(SettingsStore.class);
        prefs.setAuthToken("1");
        prefs.setUserId("1");
        PlayerRemote remote = get(PlayerRemote.class);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> remote.registerPlayer(new PlayerRequest("1", 3, "Ana"), c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> remote.registerPlayer(new PlayerRequest("1", 5, "Bea"), c));
        List<MenuType> items = drawerItems(launch());
        assertTrue(items.contains(MenuType.CHANGE_PLAYER));
        assertFalse(items.contains(MenuType.LINK));
    }

    @Test
    public void aPromoBroadcastIsShownAsAToast() throws Exception {
        MainActivity activity = launch();
        Intent push = new Intent("EDLOCK_FCM_ACTION")
                .putExtra("MessageType", "PromoCodeRedeemed")
                .putExtra("MessagePayload", "{\"PromoCodeType\":\"feature.RestrictedMediaContributions\",\"CreditsEarned\":5}");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(push);
        settle();
        assertEquals("You earned 5 credits", ShadowToast.getTextOfLatestToast());
    }
}
