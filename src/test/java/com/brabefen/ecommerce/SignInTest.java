/*
 * Follows a signed-out checkout into sign-up and then the OTP screen. signUpFromCart puts one item
 * in the cart and taps checkout until SignUpActivity opens, and fill types the three fields and
 * submits. The tests read the code shown on the OTP screen and the values stored in SharedData.
 * They also check the shop's user record through shopGet. Field checks, a known mobile, a failed
 * update and a missing network each end somewhere different.
 */
package com.brabefen.ecommerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.brabefen.ecommerce.activity.CartActivity;
import com.brabefen.ecommerce.activity.MakePaymentActvity;
import com.brabefen.ecommerce.activity.OtpActivity;
import com.brabefen.ecommerce.activity.SignUpActivity;
import com.brabefen.ecommerce.database.AddToCartDatabaseHelper;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Checkout while signed out leads through sign-up and the OTP screen. */
public class SignInTest extends AppTest {

    /**
     * One cart row is enough for the cart's checkout to go on; a signed-out user lands on sign-up.
     */
    private SignUpActivity signUpFromCart() {
        MainActivity home = launch();
        new AddToCartDatabaseHelper(home).insertNote(4, 3, 4, 3, "Philips wireless Trimmer", "philips_trimmer.png",
                "450", "399", "Cordless", "Offers Zone");
        home.findViewById(R.id.cart).performClick();
        CartActivity cart = next(home);
        cart.findViewById(R.id.process_checkout).performClick();
        return next(cart);
    }

    /**
     * Each call overwrites all three fields before submitting, so the calls in one test do not
     * build on each other.
     */
    private static void fill(SignUpActivity signUp, String name, String mobile, String email) {
        ((EditText) signUp.findViewById(R.id.name)).setText(name);
        ((EditText) signUp.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) signUp.findViewById(R.id.email)).setText(email);
        signUp.findViewById(R.id.submit).performClick();
    }

    @Test
    public void signUpThenOtpSignsInAndGoesToPayment() throws Exception {
        SignUpActivity signUp = signUpFromCart();
        fill(signUp, "Asha", "9876543210", "asha@example.org");
        OtpActivity otp = next(signUp);

        // The four-digit code appears in the OTP field; by then the user id, mobile and name are
        // stored.
        waitFor("OTP", () -> text(otp, R.id.otp).matches("[0-9]{4}"));
        Context app = otp.getApplicationContext();
        String userId = SharedData.shard_user_id(app);
        assertEquals("9876543210", SharedData.shard_user_mobilenumber(app));
        assertEquals("Asha", SharedData.shard_user_name(app));

        // A wrong code is refused with a toast, and the code the screen showed is then entered.
        String sent = text(otp, R.id.otp);
        ((EditText) otp.findViewById(R.id.otp)).setText("0000");
        otp.findViewById(R.id.submit).performClick();
        assertEquals("Invalid OTP", lastToast());
        ((EditText) otp.findViewById(R.id.otp)).setText(sent);
        otp.findViewById(R.id.submit).performClick();
        waitFor("payment screen", () -> shadowOf(otp).peekNextStartedActivity() != null);
        assertEquals(MakePaymentActvity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        // The shop's record for the stored id carries the name and email from the form.
        JSONObject user = shopGet("http://shop.example/ecommerce/api/users/get_user?user_id=" + userId).getJSONObject("user_details");
        assertEquals("Asha", user.getString("name"));
        assertEquals("asha@example.org", user.getString("email"));
    }

    @Test
    public void failedUpdateStaysOnTheOtpScreen() {
        SignUpActivity signUp = signUpFromCart();
        fill(signUp, "Asha", "9876543210", "asha@example.org");
        OtpActivity otp = next(signUp);
        waitFor("OTP", () -> text(otp, R.id.otp).matches("[0-9]{4}"));
        // The shop answers update_user for an id it does not know with status "false".
        SharedData.save_user_id(otp, "99");
        otp.findViewById(R.id.submit).performClick();
        waitFor("answer", () -> "Try again later".equals(lastToast()));
        // After the failure no screen is started, so the user stays on the OTP screen.
        assertTrue(shadowOf(otp).getNextStartedActivity() == null);
    }

    @Test
    public void knownMobileGoesStraightToPayment() throws Exception {
        SignUpActivity signUp = signUpFromCart();
        // Signing in first makes the mobile known, so the OTP screen goes on to payment without a
        // code.
        String userId = signIn("9876543210", "Asha");
        fill(signUp, "Asha", "9876543210", "asha@example.org");
        // The OTP screen is built from the intent that sign-up started.
        Intent toOtp = shadowOf(signUp).getNextStartedActivity();
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, toOtp).setup().get();

        waitFor("payment screen", () -> shadowOf(otp).peekNextStartedActivity() != null);
        assertEquals("User already exists", lastToast());
        // The stored id stays the one from the earlier sign-in.
        assertEquals(userId, SharedData.shard_user_id(otp));
        assertEquals(MakePaymentActvity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpRefusesWhatItChecks() {
        SignUpActivity signUp = signUpFromCart();
        // Each submit below breaks one rule, in this order: an empty field, an email without @,
        // and a five-digit mobile.
        fill(signUp, "Asha", "", "asha@example.org");
        assertEquals("All fields are requierd", lastToast());
        fill(signUp, "Asha", "9876543210", "asha.example.org");
        assertEquals("Invalid Email", lastToast());
        fill(signUp, "Asha", "98765", "asha@example.org");
        assertEquals("Invalid Mobile Number", lastToast());
        // With no active network, a valid form is refused with a toast, and no screen is started.
        shadowOf((ConnectivityManager) signUp.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        fill(signUp, "Asha", "9876543210", "asha@example.org");
        assertEquals("No Internet connection", lastToast());
        assertTrue(shadowOf(signUp).getNextStartedActivity() == null);
    }
}
