/*
 * Opens each activity with the extras its callers pass and checks that a view from its layout is
 * found. It also checks that AddAddressActivity picks its fragment by whether an address is
 * stored. Then each listed fragment is swapped into the home screen's frame layout and must end up
 * with a view. MainActivity is launched first so the fragments have a host.
 */
package com.brabefen.ecommerce;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.brabefen.ecommerce.activity.AddAddressActivity;
import com.brabefen.ecommerce.activity.AddAddressActivity1;
import com.brabefen.ecommerce.activity.AddAddressActivity2;
import com.brabefen.ecommerce.activity.CartActivity;
import com.brabefen.ecommerce.activity.MakePaymentActvity;
import com.brabefen.ecommerce.activity.MyFavActivity;
import com.brabefen.ecommerce.activity.MyOrder;
import com.brabefen.ecommerce.activity.MyOrderActivity;
import com.brabefen.ecommerce.activity.OtpActivity;
import com.brabefen.ecommerce.activity.ProfileActivity;
import com.brabefen.ecommerce.activity.SignUpActivity;
import com.brabefen.ecommerce.activity.ViewProductActivity;
import com.brabefen.ecommerce.database.DatabaseHelper;
import com.brabefen.ecommerce.fragment.AddAddressFragment;
import com.brabefen.ecommerce.fragment.BlankFragment;
import com.brabefen.ecommerce.fragment.CartFragment;
import com.brabefen.ecommerce.fragment.FavFragment;
import com.brabefen.ecommerce.fragment.MyOrderFragment;
import com.brabefen.ecommerce.fragment.SearchFragement;
import com.brabefen.ecommerce.fragment.StoredAddressFragment;
import com.brabefen.ecommerce.fragment.WalletFragment;
import com.brabefen.ecommerce.payment.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Every screen opens with its layout, given the extras its callers pass. */
public class ScreensTest extends AppTest {

    /**
     * Builds the activity through create, start and resume, and fails with the class's simple name
     * if viewId is not found.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent, int viewId) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        assertNotNull(type.getSimpleName(), activity.findViewById(viewId));
        return activity;
    }

    @Test
    public void everyActivityAndFragmentOpens() {
        MainActivity main = launch();
        // Waits until BlankFragment.productsNew holds products before the screens below are
        // opened.
        waitFor("home products", () -> !BlankFragment.productsNew.isEmpty());

        open(MyFavActivity.class, null, R.id.rvFeed);
        open(MyOrder.class, null, R.id.rvFeed);
        // Only the root content view is checked for this activity.
        open(MyOrderActivity.class, null, android.R.id.content);
        open(CartActivity.class, null, R.id.total_price);
        open(SignUpActivity.class, null, R.id.email);
        open(OtpActivity.class, new Intent().putExtra("name", "Asha").putExtra("mobile", "9876543210")
                .putExtra("email", "asha@example.org"), R.id.otp);
        open(MakePaymentActvity.class, null, R.id.check_fb);
        open(ViewProductActivity.class, new Intent().putExtra("position", 0), R.id.pager);
        open(AddAddressActivity1.class, null, R.id.street_address);
        open(AddAddressActivity2.class, null, R.id.street_address);
        open(ProfileActivity.class, null, R.id.logout);
        // The gateway screen gets only the key URL here; whatever it does over the network
        // afterwards is not checked.
        open(WebViewActivity.class, new Intent().putExtra("rsa_key_url", "https://secure.ccavenue.com/transaction/jsp/GetRSA.jsp"),
                R.id.webview);

        // Opened before any address is stored in this test, the container holds the fragment
        // tagged "Add Address".
        AddAddressActivity addForm = open(AddAddressActivity.class, null, R.id.container);
        assertTrue(addForm.getSupportFragmentManager().findFragmentByTag("Add Address") instanceof AddAddressFragment);
        new DatabaseHelper(main).insertNote("12 Main Road", "North Street", "600001", "Home");
        // Once an address is stored, a new instance shows the fragment tagged "Stored Address".
        AddAddressActivity list = open(AddAddressActivity.class, null, R.id.container);
        assertTrue(list.getSupportFragmentManager().findFragmentByTag("Stored Address") instanceof StoredAddressFragment);

        for (Fragment fragment : new Fragment[]{CartFragment.newInstance(), SearchFragement.newInstance(),
                FavFragment.newInstance(), MyOrderFragment.newInstance(), WalletFragment.newInstance()}) {
            // commitNow runs the replace at once, so getView can be checked on the next line.
            main.getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commitNow();
            assertNotNull(fragment.getClass().getSimpleName(), fragment.getView());
        }
    }
}
