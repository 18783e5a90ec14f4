/*
 * Tests the profile entry on the home screen, signed out and signed in. The signed-in test reaches
 * ProfileActivity and changes an address by building AddAddressActivity2 from the recorded intent
 * and passing its result back. It then checks the two dialogs at the end of the screen: one is
 * cancelled, the other is confirmed and logs the user out.
 */
package com.brabefen.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.brabefen.ecommerce.activity.AddAddressActivity2;
import com.brabefen.ecommerce.activity.ProfileActivity;
import com.brabefen.ecommerce.database.DatabaseHelper;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The profile screen, changing addresses and logging out. */
public class ProfileTest extends AppTest {

    @Test
    public void signedOutProfileDoesNotOpen() {
        MainActivity home = launch();
        home.findViewById(R.id.profile_view).performClick();
        assertEquals("No Profile Information", lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void profileShowsUserAndAddressesAndLogsOut() throws Exception {
        // Signs in before launch, so the home screen already sees the user.
        signIn("9876543210", "Asha");
        MainActivity home = launch();
        new DatabaseHelper(home).insertNote("1 Lake View", "South Street", "600002", "Home");
        home.findViewById(R.id.profile_view).performClick();
        ProfileActivity profile = next(home);

        assertEquals("Asha", text(profile, R.id.name));
        assertEquals("9876543210", text(profile, R.id.mobilenumber));
        RecyclerView addresses = (RecyclerView) profile.findViewById(R.id.rvFeed);
        assertEquals("1 Lake View,South Street,600002", text(row(addresses, 0), R.id.address));

        // The change is requested for a result; the form is built from that request, and its
        // result is handed back to the profile.
        profile.findViewById(R.id.change_address).performClick();
        Intent request = shadowOf(profile).getNextStartedActivityForResult().intent;
        AddAddressActivity2 form = Robolectric.buildActivity(AddAddressActivity2.class, request).setup().get();
        AddressTest.submitAddress(form, "3 Bay Road", "Beach Street", "600005");
        AddressTest.returnResult(profile, request, form);
        // The new address comes first and the old one stays, giving two rows.
        assertEquals("3 Bay Road,Beach Street,600005", text(row(addresses, 0), R.id.address));
        assertEquals(2, addresses.getAdapter().getItemCount());

        // The logout button's dialog is cancelled with its negative button, and afterwards no
        // dialog is showing.
        profile.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());

        // The process_checkout button's dialog, confirmed, clears the stored user id, finishes
        // both the profile and home screens, and starts MainActivity again.
        profile.findViewById(R.id.process_checkout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SharedData.shard_user_id(profile));
        assertTrue(profile.isFinishing());
        assertTrue(home.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
