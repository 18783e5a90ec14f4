/*
 * Checks what the Orders and Wallet tabs of MainActivity's bottom navigation show. Signed out,
 * each tab only toasts and the blank fragment stays. Signed in, they swap in MyOrderFragment or
 * WalletFragment, which load that user's data from the shop. Test data is put into the shop
 * through its HTTP API before launch, so the first load already sees it.
 */
package com.brabefen.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;

import com.brabefen.ecommerce.fragment.BlankFragment;
import com.brabefen.ecommerce.fragment.MyOrderFragment;
import com.brabefen.ecommerce.fragment.WalletFragment;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import org.junit.Test;

import java.util.Arrays;

/** The Orders and Wallet tabs of the bottom navigation. */
public class AccountTabsTest extends AppTest {

    private static void tab(MainActivity home, int id) {
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(id);
        // Runs the fragment swap at once, so the checks after tab see the new fragment rather than
        // the old one.
        home.getSupportFragmentManager().executePendingTransactions();
    }

    private static void order(String userId, String product, String amount) throws Exception {
        // Product names use + for spaces in the query; the orders test expects them back with
        // spaces.
        shopGet("http://api.example/ecommerce/api/orders/add_order?user_id=" + userId + "&product_id=1&purchased_date=12-Dec-2026"
                + "&total_amount=" + amount + "&product_name=" + product + "&delivery_address=12+Main+Road"
                + "&status=Processing&delivery_mobile=9876543210");
    }

    @Test
    public void signedOutTabsSayThereIsNothingToShow() {
        MainActivity home = launch();
        tab(home, R.id.cart);
        assertEquals("No Orders", lastToast());
        tab(home, R.id.wallet);
        assertEquals("No Wallet Information", lastToast());
        // While no user is signed in, neither tab replaces the blank fragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof BlankFragment);
    }

    @Test
    public void ordersTabListsOnlyTheUsersOrders() throws Exception {
        String other = signIn("9000000001", "Ravi");
        // An order for a second user shows that the list is filtered by user id, not merely
        // non-empty.
        order(other, "Play+Station+4Pro", "32500");
        String userId = signIn("9876543210", "Asha");
        order(userId, "Nike+Sports+Bag", "2000");
        order(userId, "Philips+wireless+Trimmer", "450");
        MainActivity home = launch();

        tab(home, R.id.cart);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof MyOrderFragment);
        RecyclerView orders = (RecyclerView) home.findViewById(R.id.rvFeed);
        // The list fills when the shop's answer arrives, so the count is awaited before any row is
        // read.
        waitFor("orders", () -> orders.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Nike Sports Bag", "Philips wireless Trimmer"), texts(orders, R.id.product_name));
        assertEquals(Arrays.asList("Rs.2000/-", "Rs.450/-"), texts(orders, R.id.price));
        assertEquals("Processing", text(row(orders, 0), R.id.order_status));
    }

    @Test
    public void walletTabShowsTheUsersWallet() throws Exception {
        String userId = signIn("9876543210", "Asha");
        // Sets the wallet to 150 in the shop; the tab shows it as Rs.150/- and saves the plain
        // number in prefs.
        shopGet("http://shop.example/ecommerce/api/users/update_user?user_id=" + userId + "&name=Asha&email=a%40b.in&wallet=150");
        MainActivity home = launch();

        tab(home, R.id.wallet);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof WalletFragment);
        waitFor("wallet", () -> text(home, R.id.wallet).equals("Rs.150/-"));
        assertEquals("150", SharedData.shard_user_total_payment(home));
    }
}
