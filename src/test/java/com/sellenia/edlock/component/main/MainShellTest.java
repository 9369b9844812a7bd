/*
 * Launches MainActivity over ServerBackedTest's server and Koin graph, and checks three things:
 * the drawer menu, switching players and the handling of a local push broadcast. launch starts
 * every content provider in the manifest, builds the activity, opens the drawer and settles.
 * drawerItems reads menu types straight from MenuAdapter, and open selects a menu item and returns
 * the screen the navigation host then shows. startProviders and settle are public and static, so
 * DrawerActionsTest launches the activity the same way.
 */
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
import app.ui.flow.lock.ProtectionState;
import app.ui.menu.MenuType;
import androidx.fragment.app.Fragment;
import app.player.list.PlayerViewHolder;
import com.sellenia.edlock.component.player.PlayerListFragment;
import com.sellenia.edlock.component.profile.PlayerProfileFragment;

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

/** MainActivity's drawer lists the menu for a guest or a signed-in user, also after a PIN is set, and shows the push broadcast. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MainShellTest extends ServerBackedTest {

    /** The manifest's providers start with the app, as on a device (Facebook's init provider among them). */
    public static void startProviders() throws Exception {
        // Reads the app's own provider entries with GET_PROVIDERS and starts each one under its
        // declared authority. A class that cannot be loaded makes Class.forName throw and fails
        // the test.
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

    /**
     * Twenty rounds of running the main looper's due tasks and sleeping 40 ms, about 0.8 s in all.
     * Work finishing on background threads can post back and run in a later round.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
    }

    /**
     * Takes the types in adapter order from MenuAdapter's items rather than from views, so rows
     * not yet laid out are counted too.
     */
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
        // launch opened the drawer without animation, so it is open at once.
        assertTrue(activity.getBinding().mDrawer.isDrawerOpen(GravityCompat.START));
        List<MenuType> items = drawerItems(activity);
        // The list is the failure message, so a failure shows which items were present.
        assertTrue(items.toString(), items.contains(MenuType.LINK));
        assertTrue(items.contains(MenuType.ACHIEVEMENTS));
        assertFalse(items.contains(MenuType.CHANGE_PLAYER));
        // the player's row (a line under it) is set off from the topics' rows
        RecyclerView list = ((MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainNavContainer)).getBinding().mRecyclerView;
        // The row is found at EDIT_PLAYER's adapter position; findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        android.view.View playerRow = list.findViewHolderForAdapterPosition(items.indexOf(MenuType.EDIT_PLAYER)).itemView;
        assertEquals(android.view.View.VISIBLE, playerRow.findViewById(R.id.bottomLineMenu).getVisibility());
        assertEquals(android.view.View.GONE, playerRow.findViewById(R.id.topLineMenu).getVisibility());
        // a PIN set afterwards rebuilds the menu, which keeps the account row
        get(SettingsStore.class).setProtectionState(ProtectionState.PASS_LOCK);
        // Gives the rebuilt menu time to reach the adapter before it is read again.
        settle();
        assertTrue(drawerItems(activity).toString(), drawerItems(activity).containsAll(java.util.Arrays.asList(MenuType.LINK, MenuType.FORGET)));
    }

    /**
     * Selects item, advances the looper 400 ms for delayed navigation and settles. It then returns
     * the host's primary navigation fragment, which callers cast to the screen they expect.
     */
    private static Fragment open(MainActivity activity, MenuType item) throws InterruptedException {
        activity.setSelectedItem(item);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainHostNavFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** demo@example.com's two players (the server's data) are listed; choosing Sam makes Sam the player the profile shows. */
    @Test
    public void aSignedInUserWithTwoPlayersCanChangePlayer() throws Exception {
        SettingsStore prefs = get(SettingsStore.class);
        prefs.setAuthToken("2");
        // Token and user id 2 select the server's second user, who has two players.
        prefs.setUserId("2");
        MainActivity activity = launch();
        List<MenuType> items = drawerItems(activity);
        assertTrue(items.contains(MenuType.CHANGE_PLAYER));
        // A signed-in user's drawer has no account link.
        assertFalse(items.contains(MenuType.LINK));
        prefs.setProtectionState(ProtectionState.PASS_LOCK);
        settle();
        assertTrue(drawerItems(activity).contains(MenuType.CHANGE_PLAYER));
        RecyclerView rows = ((PlayerListFragment) open(activity, MenuType.CHANGE_PLAYER)).getBinding().recyclerView;
        // Measures and lays the list out at 1000 × 2000 px by hand, so its view holders exist for
        // the lookups below.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Visits every row; a row left out of layout would give a null holder and fail the cast's
        // use.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            PlayerViewHolder row = (PlayerViewHolder) rows.findViewHolderForAdapterPosition(i);
            // Clicking the row's content layout selects that player.
            if (row.getItem().getName().equals("Sam")) row.getBinding().contentLayout.performClick();
        }
        settle();
        PlayerProfileFragment profile = (PlayerProfileFragment) open(activity, MenuType.EDIT_PLAYER);
        // The profile's first settings item carries the player's name.
        assertEquals("Sam", profile.getScreenViewModel().getSettingsItems().getValue().get(0).getValue());
    }

    @Test
    public void aPromoBroadcastIsShownAsAToast() throws Exception {
        MainActivity activity = launch();
        // The action name, MessageType and JSON MessagePayload make up the broadcast the activity
        // receives; CreditsEarned 5 becomes the number in the toast.
        Intent push = new Intent("EDLOCK_FCM_ACTION")
                .putExtra("MessageType", "PromoCodeRedeemed")
                .putExtra("MessagePayload", "{\"PromoCodeType\":\"feature.RestrictedMediaContributions\",\"CreditsEarned\":5}");
        // Sent through LocalBroadcastManager, so only receivers registered with it in this process
        // get it.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(push);
        settle();
        // Settling above lets the receiver's toast be shown before its text is read.
        assertEquals("You earned 5 credits", ShadowToast.getTextOfLatestToast());
    }
}
