/*
 * Checks MainActivity's home screen as it loads categories, sub categories and products from the
 * shop. Each list fills when its answer arrives, so every check waits on list contents. It also
 * covers a category tap and a sub category tap narrowing the products, the failure toast when the
 * shop cannot be reached, leaving the home tab before its answers come, and the double-back exit.
 */
package com.brabefen.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;

import com.brabefen.ecommerce.fragment.BlankFragment;
import com.brabefen.ecommerce.fragment.FavFragment;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

/** The home screen, a category tap, a sub category tap, exit. */
public class HomeTest extends AppTest {

    /**
     * Each test sets this before list is called.
     */
    private MainActivity home;

    private RecyclerView list(int id) {
        return (RecyclerView) home.findViewById(id);
    }

    private void waitForProducts(String... names) {
        // Names are compared in order, so the wait ends only on exactly this list.
        waitFor("products " + Arrays.toString(names), () ->
                texts(list(R.id.rvProduct), R.id.product_name).equals(Arrays.asList(names)));
    }

    @Test
    public void homeShowsProfileCategoriesAndOffers() {
        // The name and mobile number texts are read from prefs, so they are saved before launch.
        SharedData.save_user_name(RuntimeEnvironment.getApplication(), "Asha");
        SharedData.save_user_mobilenumber(RuntimeEnvironment.getApplication(), "9876543210");
        home = launch();

        assertEquals("Asha", text(home, R.id.name));
        assertEquals("9876543210", text(home, R.id.mobilenumber));
        // Nothing has been added to the cart, so the badge reads 0.
        assertEquals("0", text(home, R.id.hotlist_hot));
        waitFor("categories", () -> list(R.id.rvFeed).getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("Sports", "Electronics", "Offers Zone"), texts(list(R.id.rvFeed), R.id.button));
        waitFor("sub categories", () -> list(R.id.rvSubCategory).getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Grooming", "Televisions"), texts(list(R.id.rvSubCategory), R.id.button));
        waitForProducts("Philips wireless Trimmer", "Vivo Smart TV (54 inches)");
        assertEquals("Rs.450/-", text(row(list(R.id.rvProduct), 0), R.id.price));

        BottomNavigationView navigation = (BottomNavigationView) home.findViewById(R.id.navigation);
        // Switching to fav and back builds the home tab again, which must load the same three
        // lists a second time.
        navigation.setSelectedItemId(R.id.fav);
        navigation.setSelectedItemId(R.id.navigation_home);
        home.getSupportFragmentManager().executePendingTransactions();
        waitForProducts("Philips wireless Trimmer", "Vivo Smart TV (54 inches)");
        assertEquals(Arrays.asList("Sports", "Electronics", "Offers Zone"), texts(list(R.id.rvFeed), R.id.button));
        assertEquals(Arrays.asList("Grooming", "Televisions"), texts(list(R.id.rvSubCategory), R.id.button));
    }

    @Test
    public void categoryAndSubCategoryTapsShowTheirProducts() {
        home = launch();
        waitFor("categories", () -> list(R.id.rvFeed).getAdapter().getItemCount() == 3);

        // Row 1 is Electronics; tapping it replaces both the sub categories and the products.
        row(list(R.id.rvFeed), 1).performClick();
        waitFor("Electronics sub categories", () -> texts(list(R.id.rvSubCategory), R.id.button).equals(Arrays.asList("Phones", "Consoles")));
        waitForProducts("iPhone x(128gb)", "Play Station 4Pro");

        // Row 1 of the new sub categories is Consoles, which leaves one product.
        row(list(R.id.rvSubCategory), 1).performClick();
        waitForProducts("Play Station 4Pro");
    }

    @Test
    public void homeSaysSoWhenTheShopCannotBeReached() {
        // With the proxy host cleared, the shop's requests fail, so the failure toast is expected
        // and the progress dialog must be closed.
        System.clearProperty("http.proxyHost");
        home = launch();
        waitFor("the loads to fail", () -> "No Internet Connection".equals(lastToast()));
        assertFalse(BlankFragment.progressDialog.isShowing());
    }

    @Test
    public void leavingHomeBeforeItsAnswersCome() throws Exception {
        // Home asks the shop for its data when it starts; the user moves on before the answers.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        home = controller.get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.fav);
        home.getSupportFragmentManager().executePendingTransactions();
        // Resuming only after the tab switch makes the home tab's answers arrive after it has been
        // replaced.
        controller.postCreate(null).resume().visible();
        // About two seconds of idling lets those answers arrive; the favourites fragment must
        // still be shown afterwards, with nothing thrown.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_layout) instanceof FavFragment);
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        home = launch();
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The first back press only shows the snackbar prompt.
        assertEquals("Press Back again to Exit.", snackbar(home));
        assertFalse(home.isFinishing());

        // After three seconds the first press no longer counts, so the next press only prompts
        // again; the press right after it exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
