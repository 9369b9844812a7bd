/*
 * Drives the gift list and the purchase screen as a guest: signIn takes the session from
 * signInWithPlayer, sets player id "1" and signs in to Firebase anonymously. The gift test opens
 * the gift destination through ScreenHost and polls until its four rows arrive. It then checks the
 * first row's text and layout order and taps the buy entry to reach the purchase screen. The
 * purchase test checks that with no billing store the product list stays empty and Back returns to
 * the gift screen. It then fetches the server's products, hands them to the billing manager and
 * reports a successful setup.
 */
package com.sellenia.edlock.learning;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.edplus.times.tables.R;
import com.google.firebase.auth.FirebaseAuth;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.gift.GiftFragment;
import com.sellenia.edlock.component.purchase.PurchaseFragment;
import com.sellenia.edlock.data.model.sources.network.products.Products;

import app.data.repository.BillingManager;
import app.data.repository.SupportSource;
import app.prefs.SettingsStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The gift screen and the purchase screen, for a guest (user 1 on the server stand-in); billing has no store here. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GiftAndPurchaseTest extends ServerBackedTest {

    @Before
    public void signIn() throws Exception {
        SettingsStore prefs = signInWithPlayer();
        prefs.setPlayerId("1");
        // The anonymous sign-in is what makes the account row treat the user as a guest.
        FirebaseAuth.getInstance().signInAnonymously();
    }

    /**
     * Reads the text of a view inside a list row; the cast throws ClassCastException if the id
     * names a view that is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void giftRowsReadTitleOverDescriptionAndTheBuyEntryOpensThePurchaseScreen() throws Exception {
        ScreenHost screen = new ScreenHost(R.id.giftFragment, new Bundle());
        GiftFragment gifts = (GiftFragment) screen.fragment();
        RecyclerView list = gifts.getBinding().recyclerView;
        // The rows fill in after the server answers, so this polls in 100 ms steps for at most 50
        // rounds, about five seconds, and the next assertion reports any shortfall.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() < 4; i++) ScreenHost.settle(100);
        assertEquals(4, list.getAdapter().getItemCount()); // refer, account (a guest), connect, streak (the server knows no best streak yet)
        View row = list.getChildAt(0);
        assertEquals("Invite a friend", text(row, R.id.giftTitle));
        assertEquals("Get credits for each friend", text(row, R.id.giftDescription));
        // Comparing top edges after layout proves the title sits above the description, not only
        // that both texts are set.
        assertTrue(row.findViewById(R.id.giftTitle).getTop() < row.findViewById(R.id.giftDescription).getTop());
        gifts.getBinding().itemLayout.performClick();
        ScreenHost.settle(300);
        assertEquals(R.id.purchaseFragment, screen.current());
    }

    @Test
    public void thePurchaseScreenListsNothingWithoutAStoreAndBackLeavesIt() throws Exception {
        ScreenHost screen = new ScreenHost(R.id.giftFragment, new Bundle());
        // Navigating by the graph's action id also checks that this action exists from the gift
        // destination.
        screen.nav().navigate(R.id.action_giftFragment_to_purchaseFragment);
        ScreenHost.settle(1500);
        PurchaseFragment purchase = (PurchaseFragment) screen.fragment();
        // With no store connected, no products reach the adapter, so it holds zero items.
        assertEquals(0, purchase.getBinding().recyclerView.getAdapter().getItemCount());
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        ScreenHost.settle(300);
        assertEquals(R.id.giftFragment, screen.current());
        // once a store answers, each of the server's products is one of the app's SKUs
        Products products = (Products) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> get(SupportSource.class).getProducts(c));
        // The object bound to BillingManager is cast to the repository2 class to reach
        // verifyProducts; the cast throws if another implementation is bound.
        app.data.repository2.BillingManager billing = (app.data.repository2.BillingManager) get(BillingManager.class);
        billing.verifyProducts(products);
        // A built OK result is passed to the setup callback as a connected store's answer would
        // be.
        billing.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build());
    }
}
