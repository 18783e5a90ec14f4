/*
 * Covers product browsing from the home screen. card() waits until the product list holds its two
 * products and returns one row. The tests open a card's details, press its add-to-cart button or
 * tap its heart. Cart and favourite contents are counted through the same SQLite helpers the app
 * writes to, and the home badge is read after each add. A repeated add must leave the cart count
 * unchanged and show "Already Added".
 */
package com.brabefen.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brabefen.ecommerce.activity.ViewProductActivity;
import com.brabefen.ecommerce.database.AddToCartDatabaseHelper;
import com.brabefen.ecommerce.database.FavDatabaseHelper;

import org.junit.Test;

/** Product details, add to cart, favourite a product, the Favourites tab. */
public class ProductTest extends AppTest {

    /**
     * Each test sets this with launch() before card() or cartRows() use it.
     */
    private MainActivity home;

    /** The home screen's product card at position (0 the trimmer, 1 the TV). */
    private View card(int position) {
        RecyclerView products = (RecyclerView) home.findViewById(R.id.rvProduct);
        // Waits until an adapter is set and holds exactly two items, then returns the row at the
        // given position.
        waitFor("products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        return row(products, position);
    }

    private int cartRows() {
        // Opens a new helper on each call, so the count reflects the rows the app has written so
        // far.
        return new AddToCartDatabaseHelper(home).getNotesCount();
    }

    @Test
    public void productDetailsShowTheProductAndAddItToCartOnce() {
        home = launch();
        // Tapping the TV card opens its details screen.
        card(1).findViewById(R.id.product).performClick();
        ViewProductActivity details = next(home);

        assertEquals("Vivo Smart TV (54 inches)", text(details, R.id.product_name1));
        assertEquals("M.R.P:Rs.75999/-", text(details, R.id.price));
        assertEquals("Discount Price:72999", text(details, R.id.mrpprice));
        assertEquals("54 inch 4K smart TV.", text(details, R.id.product_descrption).trim());
        // The TV has two images, one pager page each.
        assertEquals(2, ((ViewPager) details.findViewById(R.id.pager)).getAdapter().getCount());
        // The pager's first page is created after layout, so the wait comes before the image
        // check.
        waitFor("pager page", () -> details.findViewById(R.id.imageView) != null);
        waitForImage(details.getWindow().getDecorView(), R.id.imageView);

        details.findViewById(R.id.addTocart).performClick();
        waitFor("snackbar", () -> "Vivo Smart TV (54 inches) add to cart".equals(snackbar(details)));
        assertEquals(1, cartRows());
        assertEquals("1", text(home, R.id.hotlist_hot));

        // A second add is refused by a toast, and the row count stays at 1.
        details.findViewById(R.id.addTocart).performClick();
        assertEquals("Already Added", lastToast());
        assertEquals(1, cartRows());
    }

    @Test
    public void cardButtonAddsToCartOnce() {
        home = launch();
        View button = card(0).findViewById(R.id.process_checkout);
        button.performClick();

        waitFor("snackbar", () -> "Philips wireless Trimmer add to cart".equals(snackbar(home)));
        assertEquals(1, cartRows());
        assertEquals("1", text(home, R.id.hotlist_hot));
        // Besides adding the row, the card disables its own button.
        assertFalse(button.isEnabled());
    }

    @Test
    public void heartsAreStoredAndTheFavouritesTabAddsToCartAndRemoves() {
        home = launch();
        // Tapping each heart stores that product, which gives two favourite rows.
        card(0).findViewById(R.id.spark_button).performClick();
        card(1).findViewById(R.id.spark_button).performClick();
        FavDatabaseHelper favourites = new FavDatabaseHelper(home);
        assertEquals(2, favourites.getNotesCount());

        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.fav);
        home.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.rvFeed);
        // The favourites list shows the TV first and the 450 trimmer second.
        assertEquals("Vivo Smart TV (54 inches)", text(row(list, 0), R.id.product_name));
        assertEquals("Rs.450/-", text(row(list, 1), R.id.price));
        waitForImage(row(list, 0), R.id.product);

        row(list, 0).findViewById(R.id.addToCart).performClick();
        waitFor("snackbar", () -> "Vivo Smart TV (54 inches) add to cart".equals(snackbar(home)));
        assertEquals("1", text(home, R.id.hotlist_hot));
        // The favourites tab's add uses the same cart check: a second tap gives "Already Added"
        // and one row.
        row(list, 0).findViewById(R.id.addToCart).performClick();
        assertEquals("Already Added", lastToast());
        assertEquals(1, cartRows());

        // Removing row 1 drops the trimmer from both the list and the favourites table, leaving
        // the TV.
        row(list, 1).findViewById(R.id.remove).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Vivo Smart TV (54 inches)", favourites.getAllNotes().get(0).getPname());
        assertEquals(1, favourites.getNotesCount());
    }
}
