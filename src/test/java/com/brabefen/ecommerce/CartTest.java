/*
 * Checks the cart opened from the home screen's cart icon. An empty cart only toasts. A filled one
 * lists the rows inserted straight into AddToCartDatabaseHelper and totals their prices. Its
 * steppers change quantities and the total, and a "-" can remove a row, which also updates the
 * home badge.
 */
package com.brabefen.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brabefen.ecommerce.activity.CartActivity;
import com.brabefen.ecommerce.activity.MakePaymentActvity;
import com.brabefen.ecommerce.database.AddToCartDatabaseHelper;

import org.junit.Test;

import java.util.Arrays;

/** The cart, its total and its steppers. */
public class CartTest extends AppTest {

    /** Taps the stepper's "-" (step -1) or "+" (step 1) in a cart row. */
    private static void step(View row, int step) {
        ((ViewGroup) row.findViewById(R.id.number_button)).getChildAt(step < 0 ? 0 : 2).performClick();
    }

    @Test
    public void emptyCartDoesNotOpen() {
        MainActivity home = launch();
        home.findViewById(R.id.cart).performClick();
        assertEquals("Cart is empty", lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void cartShowsRowsAndStepsTheTotal() throws Exception {
        MainActivity home = launch();
        AddToCartDatabaseHelper db = new AddToCartDatabaseHelper(home);
        db.insertNote(4, 3, 4, 3, "Philips wireless Trimmer", "philips_trimmer.png", "450", "399", "Cordless", "Offers Zone");
        db.insertNote(1, 1, 1, 1, "Nike Sports Bag", "nike_bag.png\",\"nike_bag_side.png", "2000", "1800", "Gym bag", "Sports");
        home.findViewById(R.id.cart).performClick();
        CartActivity cart = next(home);

        RecyclerView rows = (RecyclerView) cart.findViewById(R.id.rvFeed);
        // Rows come out in reverse insertion order, Nike Sports Bag first, and the total is 2000 +
        // 450 = 2450.
        assertEquals(Arrays.asList("Nike Sports Bag", "Philips wireless Trimmer"), texts(rows, R.id.product_name));
        assertEquals("Rs.2450/-", text(cart, R.id.total_price));
        // The first row's image must load through Picasso rather than end on its error
        // placeholder.
        waitForImage(row(rows, 0), R.id.product);

        // "+" on the trimmer row adds its 450 once (2450 + 450 = 2900), and "-" takes it back to
        // 2450.
        step(row(rows, 1), 1);
        assertEquals("Rs: 2900/-", text(cart, R.id.total_price));
        step(row(rows, 1), -1);
        assertEquals("Rs: 2450/-", text(cart, R.id.total_price));

        // "-" on the Nike row removes it: the total drops to 450, one row stays in the database
        // and the home badge reads 1.
        step(row(rows, 0), -1);
        assertEquals(Arrays.asList("Philips wireless Trimmer"), texts(rows, R.id.product_name));
        assertEquals("Rs: 450/-", text(cart, R.id.total_price));
        assertEquals(1, db.getNotesCount());
        assertEquals("1", text(home, R.id.hotlist_hot));
        step(row(rows, 0), 1);
        // Two trimmers: 2 × 450 = 900.
        assertEquals("Rs: 900/-", text(cart, R.id.total_price));

        // Checkout opens the payment screen once a user is signed in.
        signIn("9876543210", "Asha");
        cart.findViewById(R.id.process_checkout).performClick();
        assertEquals(MakePaymentActvity.class.getName(), shadowOf(cart).getNextStartedActivity().getComponent().getClassName());
    }
}
