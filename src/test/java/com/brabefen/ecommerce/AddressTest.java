/*
 * Drives the address flow that starts from the payment screen's change_address button. Robolectric
 * builds each screen from the intent the previous one started, and returnResult passes results
 * back by hand. One test starts with no stored address and checks validation, the save to the
 * database and prefs, and the returned address. The other seeds three addresses, then checks
 * listing, removal, adding through AddAddressActivity1 and picking one.
 */
package com.brabefen.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.brabefen.ecommerce.activity.AddAddressActivity;
import com.brabefen.ecommerce.activity.AddAddressActivity1;
import com.brabefen.ecommerce.activity.MakePaymentActvity;
import com.brabefen.ecommerce.database.DatabaseHelper;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The address screen the payment screen opens. */
public class AddressTest extends AppTest {

    /** Fills an address form and submits it. */
    static void submitAddress(Activity form, String address, String street, String pincode) {
        ((EditText) form.findViewById(R.id.address)).setText(address);
        ((EditText) form.findViewById(R.id.street_address)).setText(street);
        ((EditText) form.findViewById(R.id.pincode)).setText(pincode);
        // button1 is clicked before submit; the first test then reads the saved address type back
        // as Office.
        form.findViewById(R.id.button1).performClick();
        form.findViewById(R.id.submit).performClick();
    }

    /** Hands the result form set back to the activity that started it. */
    static void returnResult(Activity from, Intent request, Activity form) {
        // Robolectric does not pass results between activities built one by one, so the form's
        // result code and intent are delivered to from's onActivityResult here.
        ShadowActivity shadow = shadowOf(form);
        shadowOf(from).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
    }

    private MakePaymentActvity paymentScreen() throws Exception {
        // MainActivity is launched first, and signIn saves the user in prefs before the payment
        // screen is built.
        launch();
        signIn("9876543210", "Asha");
        return Robolectric.buildActivity(MakePaymentActvity.class).setup().get();
    }

    @Test
    public void withNoAddressTheFormSavesOneAndReturnsIt() throws Exception {
        MakePaymentActvity payment = paymentScreen();
        payment.findViewById(R.id.change_address).performClick();
        Intent request = shadowOf(payment).getNextStartedActivityForResult().intent;
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class, request).setup().get();

        screen.findViewById(R.id.submit).performClick();
        assertEquals("All fields are requierd", lastToast());
        ((EditText) screen.findViewById(R.id.pincode)).setText("600001");
        // With only the pincode filled, the form still refuses and nothing reaches the database.
        screen.findViewById(R.id.submit).performClick();
        assertEquals(0, new DatabaseHelper(screen).getNotesCount());

        submitAddress(screen, "12 Main Road", "North Street", "600001");
        assertTrue(screen.isFinishing());
        // getAllNotes lists the highest id first, so entry 0 is the row just saved.
        assertEquals("Office", new DatabaseHelper(screen).getAllNotes().get(0).getAddressType());
        // Prefs hold address, street and pincode joined with commas, and the payment screen shows
        // the same text once the result is returned.
        assertEquals("12 Main Road,North Street,600001", SharedData.shard_user_address(screen));
        returnResult(payment, request, screen);
        assertEquals("12 Main Road,North Street,600001", text(payment, R.id.address));
    }

    @Test
    public void storedAddressesArePickedRemovedAndAdded() throws Exception {
        MakePaymentActvity payment = paymentScreen();
        DatabaseHelper db = new DatabaseHelper(payment);
        db.insertNote("1 Lake View", "South Street", "600002", "Home");
        db.insertNote("7 Hill Road", "East Street", "600003", "Office");
        db.insertNote("9 Park Lane", "West Street", "600004", "Other");
        payment.findViewById(R.id.change_address).performClick();
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(payment).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvFeed);
        // The last inserted address comes first, since the list is ordered by highest id.
        assertEquals(Arrays.asList("9 Park Lane,West Street,600004", "7 Hill Road,East Street,600003",
                "1 Lake View,South Street,600002"), texts(list, R.id.address));

        // Removing the bottom row updates both the list and the database.
        row(list, 2).findViewById(R.id.remove).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, db.getNotesCount());

        screen.findViewById(R.id.new_address).performClick();
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        AddAddressActivity1 form = Robolectric.buildActivity(AddAddressActivity1.class, request).setup().get();
        // The new address form is prefilled with the signed-in user's name from prefs.
        assertEquals("Asha", text(form, R.id.name));
        submitAddress(form, "3 Bay Road", "Beach Street", "600005");
        returnResult(screen, request, form);
        // The returned address goes to the top, and the older rows move down by one.
        assertEquals("3 Bay Road,Beach Street,600005", text(row(list, 0), R.id.address));
        assertEquals(3, list.getAdapter().getItemCount());

        // Row 1 is now 9 Park Lane. Tapping it sets the payment screen's address directly, with no
        // returned result, and finishes the list screen.
        row(list, 1).findViewById(R.id.card_view).performClick();
        assertEquals("9 Park Lane,West Street,600004", text(payment, R.id.address));
        assertTrue(screen.isFinishing());
    }
}
