/*
 * Drives checkout from a signed-in cart to the payment gateway. paymentScreen walks home, cart and
 * the payment screen in order, and the tests then tap the screen's controls and compare the totals
 * shown with sums worked from the cart prices. The home and cart activities are kept in fields so
 * later checks can read the cart database, the home badge and whether the cart finished. The
 * gateway tests start WebViewActivity on their own with gatewayIntent's extras. They then read the
 * form it posts through PostUrlRecordingShadowWebView, which the @Config annotation installs.
 */
package com.brabefen.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.brabefen.ecommerce.activity.AddAddressActivity;
import com.brabefen.ecommerce.activity.CartActivity;
import com.brabefen.ecommerce.activity.MakePaymentActvity;
import com.brabefen.ecommerce.config.Constants;
import com.brabefen.ecommerce.database.AddToCartDatabaseHelper;
import com.brabefen.ecommerce.database.DatabaseHelper;
import com.brabefen.ecommerce.payment.WebViewActivity;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Placing the order and paying on the gateway's page. */
@Config(shadows = PostUrlRecordingShadowWebView.class)
public class PaymentTest extends AppTest {

    /**
     * Set by paymentScreen; tests use it as the context for the cart database and to read the home
     * badge.
     */
    private MainActivity home;
    /**
     * Kept so a test can check that placing the order finishes the cart screen.
     */
    private CartActivity cart;

    /** Home, sign-in, a cart of a trimmer (450) and a bag (2000), then proceed. */
    private MakePaymentActvity paymentScreen() throws Exception {
        home = launch();
        signIn("9876543210", "Asha");
        AddToCartDatabaseHelper db = new AddToCartDatabaseHelper(home);
        // The two rows price 450 and 2000, which is where the 2450 total on the payment screen
        // comes from.
        db.insertNote(4, 3, 4, 3, "Philips wireless Trimmer", "philips_trimmer.png", "450", "399", "Cordless", "Offers Zone");
        db.insertNote(1, 1, 1, 1, "Nike Sports Bag", "nike_bag.png\",\"nike_bag_side.png", "2000", "1800", "Gym bag", "Sports");
        // Each tap starts the next screen in turn. A signed-in user's checkout from the cart leads
        // to the payment screen that is returned.
        home.findViewById(R.id.cart).performClick();
        cart = next(home);
        cart.findViewById(R.id.process_checkout).performClick();
        return next(cart);
    }

    /** The one WebViewActivity that a tap on Place Order opens, once its answers are in. */
    private static Intent onePayment(MakePaymentActvity payment) throws Exception {
        // Blocks until a start is pending, then takes it off the queue so the later check sees
        // only starts made after it.
        waitFor("payment screen", () -> shadowOf(payment).peekNextStartedActivity() != null);
        Intent pay = shadowOf(payment).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), pay.getComponent().getClassName());
        // Ten rounds of idling the main looper with short sleeps give late callbacks time to start
        // a second activity, which the next assert rules out.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNull("one payment per tap", shadowOf(payment).getNextStartedActivity());
        return pay;
    }

    @Test
    public void placingTheOrderStoresEachItemEmptiesTheCartAndPaysTheTotalShownOncePerTap() throws Exception {
        MakePaymentActvity payment = paymentScreen();
        assertEquals("Asha,9876543210", text(payment, R.id.information));
        assertEquals("Rs.2450/-", text(payment, R.id.total_price));

        // No address is stored yet, so this tap asks for one through AddAddressActivity, started
        // for a result.
        payment.findViewById(R.id.process_checkout).performClick();
        Intent request = shadowOf(payment).getNextStartedActivityForResult().intent;
        // The same intent is also recorded as an ordinary start, which ties the two records to one
        // start.
        assertEquals(request, shadowOf(payment).getNextStartedActivity());
        assertEquals(AddAddressActivity.class.getName(), request.getComponent().getClassName());
        AddAddressActivity addresses = Robolectric.buildActivity(AddAddressActivity.class, request).setup().get();
        AddressTest.submitAddress(addresses, "12 Main Road", "North Street", "600001");
        AddressTest.returnResult(payment, request, addresses);
        assertEquals("12 Main Road,North Street,600001", text(payment, R.id.address));

        // Wallet balance 500. The first two taps tick and then untick check_fb, so the total goes
        // back to 2450.
        SharedData.save_user_total_payment(payment, "500");
        payment.findViewById(R.id.check_fb).performClick();
        payment.findViewById(R.id.check_fb).performClick();
        assertEquals("Rs.2450/-", text(payment, R.id.total_price));
        // Ticking again with the balance applied gives 2450 − 10 − 500 = 1940.
        payment.findViewById(R.id.check_fb).performClick();
        assertEquals("Rs.1940/-", text(payment, R.id.total_price));

        // With an address now chosen, this tap places the order and closes the cart screen at
        // once.
        payment.findViewById(R.id.process_checkout).performClick();
        assertTrue(cart.isFinishing());

        String orders = "http://shop.example/ecommerce/api/orders/all_orders_by_user?user_id=" + SharedData.shard_user_id(home);
        // The shop should end up with two orders, one per cart row. The condition rethrows request
        // failures as assertion errors instead of waiting them out.
        waitFor("two orders", () -> {
            try {
                return shopGet(orders).getJSONArray("orders").length() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("12 Main Road,North Street,600001",
                shopGet(orders).getJSONArray("orders").getJSONObject(0).getString("delivery_address"));
        // The gateway is started once, for the total shown after the wallet, not for the 2450 cart
        // sum.
        assertEquals("1940", onePayment(payment).getStringExtra("amount"));
        // Placing the order empties the cart table and sets the home badge back to 0.
        assertEquals(0, new AddToCartDatabaseHelper(home).getNotesCount());
        assertEquals("0", text(home, R.id.hotlist_hot));

        // The gateway answered Unpaid and the user is back here: another tap pays once more.
        payment.findViewById(R.id.process_checkout).performClick();
        assertEquals("1940", onePayment(payment).getStringExtra("amount"));
    }

    @Test
    public void walletCoversSmallOrdersAndPartOfLargeOnes() throws Exception {
        // Covers check_fb with no balance, with a balance smaller than the order, and with a
        // balance larger than the order.
        MakePaymentActvity payment = paymentScreen();
        // With no balance saved the wallet shows 0.0.
        assertEquals("Rs.0.0/-", text(payment, R.id.wallet_price));
        payment.findViewById(R.id.check_fb).performClick();
        // Even an empty wallet takes 10 off: 2450 − 10 = 2440.
        assertEquals("Rs.2440/-", text(payment, R.id.total_price));
        payment.findViewById(R.id.check_fb).performClick();
        assertEquals("Rs.0.0/-", text(payment, R.id.wallet_price));

        // 2450 − 10 − 500 = 1940 is still above zero, so the whole 500 is spent and the wallet
        // shows 0.
        SharedData.save_user_total_payment(payment, "500");
        payment.findViewById(R.id.check_fb).performClick();
        assertEquals("Rs.1940/-", text(payment, R.id.total_price));
        assertEquals("Rs.0/-", text(payment, R.id.wallet_price));
        // Unticks before the cart changes; the balance saved is still 500.
        payment.findViewById(R.id.check_fb).performClick();

        // Drops the first stored row, leaving one item. The totals below work out from a 450
        // price.
        new AddToCartDatabaseHelper(home).deleteNote(new AddToCartDatabaseHelper(home).getAllNotes().get(0));
        // A fresh payment screen reads the one-item cart.
        MakePaymentActvity small = Robolectric.buildActivity(MakePaymentActvity.class).setup().get();
        // 450 − 10 = 440 is under the 500 balance, so nothing is left to pay and 500 − 440 = 60
        // stays in the wallet.
        small.findViewById(R.id.check_fb).performClick();
        assertEquals("Rs.0/-", text(small, R.id.total_price));
        assertEquals("Rs.60/-", text(small, R.id.wallet_price));
        small.findViewById(R.id.check_fb).performClick();
        // With a balance of 100: 450 − 10 − 100 = 340 to pay, and the wallet is used up.
        SharedData.save_user_total_payment(small, "100");
        small.findViewById(R.id.check_fb).performClick();
        assertEquals("Rs.340/-", text(small, R.id.total_price));
        assertEquals("Rs.0/-", text(small, R.id.wallet_price));
    }

    @Test
    public void anOrderTheShopDoesNotTakeStaysInTheCart() throws Exception {
        MakePaymentActvity payment = paymentScreen();
        // With a stored address, the tap goes to placing the order instead of asking for an
        // address.
        new DatabaseHelper(payment).insertNote("12 Main Road", "North Street", "600001", "Home");
        // With the http proxy property cleared the order requests fail, as the wait below expects,
        // and the error toast is shown.
        System.clearProperty("http.proxyHost");
        payment.findViewById(R.id.process_checkout).performClick();
        waitFor("the order requests to fail", () -> "No Internet Connection".equals(lastToast()));
        // A failed order leaves both cart rows in place.
        assertEquals(2, new AddToCartDatabaseHelper(home).getNotesCount());
    }

    /** The extras MakePaymentActvity.payment_process puts. */
    private static Intent gatewayIntent() {
        return new Intent().putExtra("access_code", "YOUR_ACCESS_CODE").putExtra("merchant_id", "YOUR_MERCHANT_ID")
                .putExtra("order_id", "TFBS12345678").putExtra("currency", "INR").putExtra("amount", "2440")
                .putExtra("redirect_url", "http://merchant.example/merchant/ccavResponseHandler.jsp")
                .putExtra("cancel_url", "http://merchant.example/merchant/ccavResponseHandler.jsp")
                .putExtra("rsa_key_url", "https://secure.ccavenue.com/transaction/jsp/GetRSA.jsp");
    }

    @Test
    public void paymentPostsTheEncryptedTotalAndEndsUnpaid() throws Exception {
        // The activity is built on its own from gatewayIntent, without going through checkout.
        WebViewActivity gateway = Robolectric.buildActivity(WebViewActivity.class, gatewayIntent()).setup().get();
        WebView web = (WebView) gateway.findViewById(R.id.webview);
        PostUrlRecordingShadowWebView shadow = Shadow.extract(web);
        // The post is made after the key has been fetched, so the test waits for the shadow to
        // record it.
        waitFor("post to the gateway", () -> shadow.lastPostUrl != null);

        assertEquals(Constants.TRANS_URL, shadow.lastPostUrl);
        Map<String, String> form = new HashMap<>();
        // Splits the body on & and each pair at its first =; values are kept as posted, not
        // URL-decoded.
        for (String pair : new String(shadow.lastPostData, "UTF-8").split("&")) {
            form.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        // These three fields are compared as posted. The amount and currency are checked further
        // down, from what the shop reads out of the post.
        assertEquals(Arrays.asList("YOUR_ACCESS_CODE", "YOUR_MERCHANT_ID", "TFBS12345678"),
                Arrays.asList(form.get("access_code"), form.get("merchant_id"), form.get("order_id")));
        assertEquals("http://merchant.example/merchant/ccavResponseHandler.jsp", form.get("redirect_url"));

        // What the WebView does with that post: the gateway answers by sending it back.
        HttpURLConnection post = (HttpURLConnection) new URL(shadow.lastPostUrl).openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        // Redirects are not followed, so the 302 and its Location header can be read directly.
        post.setInstanceFollowRedirects(false);
        try (OutputStream out = post.getOutputStream()) {
            out.write(shadow.lastPostData);
        }
        assertEquals(302, post.getResponseCode());
        // The shop recorded one gateway payment, 2440 in INR, taken from the posted data.
        assertEquals(Arrays.asList("amount=2440&currency=INR"), shop.gatewayPayments);
        String back = post.getHeaderField("Location");
        assertTrue(URLDecoder.decode(back, "UTF-8").startsWith(form.get("redirect_url")));

        // Hands the redirect URL to the activity's WebViewClient as a page start. The client
        // reports the Unpaid status in a toast and finishes the activity.
        shadowOf(web).getWebViewClient().onPageStarted(web, back, null);
        assertEquals("Transaction Status: Unpaid", lastToast());
        assertTrue(gateway.isFinishing());
    }

    @Test
    public void paymentSaysSoWhenTheKeyCannotBeHad() {
        // With the https proxy property cleared the key request fails before anything is posted.
        System.clearProperty("https.proxyHost");
        WebViewActivity gateway = Robolectric.buildActivity(WebViewActivity.class, gatewayIntent()).setup().get();
        waitFor("the key request to fail", () -> "No Internet Connection".equals(lastToast()));
        PostUrlRecordingShadowWebView shadow = Shadow.extract(gateway.findViewById(R.id.webview));
        // Nothing was posted and the activity stays open after the failure toast.
        assertNull(shadow.lastPostUrl);
        assertFalse(gateway.isFinishing());
    }
}
