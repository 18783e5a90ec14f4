package com.brabefen.ecommerce;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import com.brabefen.ecommerce.sharedpreference.SharedData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ShopStandIn;

/** Runs each test against a fresh shop stand-in, the way the app is started on a device. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ShopStandIn shop;

    @Before
    public void startShop() throws Exception {
        // Made before any activity is launched, so the app's first requests already reach this
        // shop.
        shop = new ShopStandIn();
        // A device creates manifest providers before the app runs; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.brabefen.ecommerce.com.squareup.picasso");
    }

    @After
    public void stopShop() throws Exception {
        shop.close();
    }

    protected static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Creates the activity that from asked Android to start, with the intent it gave. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        // Takes the oldest start request not yet taken; null means the activity started nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity was started", intent != null);
        try {
            // The class comes from the intent's component, so a T that does not match fails with
            // ClassCastException at the call site.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper deliver Volley's answers until done holds, for at most 10 s. */
    protected static void waitFor(String what, BooleanSupplier done) {
        // A zero tick runs only the tasks already due, without moving the clock.
        waitFor(what, Duration.ZERO, done);
    }

    /** The same, with the clock moving on by tick at each look (Picasso delivers in batches). */
    private static void waitFor(String what, Duration tick, BooleanSupplier done) {
        // A wall-clock deadline: Volley answers on its own threads, so real time must pass between
        // looks.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(tick);
            if (done.getAsBoolean()) {
                return;
            }
            // Checked after done, so a condition that holds on the last look still passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lays out the list and returns the view shown at position. */
    protected static View row(RecyclerView list, int position) {
        // Measured at a fixed 1080 by 4000 px so rows are bound without a laid-out window; a
        // position below 4000 px has no holder and this throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Texts of the views with this id in each row of the list. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Every row goes through row(), so a list taller than the 4000 px frame fails here.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(text(row(list, i), id));
        }
        return texts;
    }

    /** What the shop answers this GET, asked as any client would through the proxy settings. */
    protected static JSONObject shopGet(String url) throws Exception {
        // No proxy is passed; the proxy system properties set for the run send the request to the
        // shop.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Signs in as the app does after the OTP screen: a user made by the shop, saved in prefs. */
    protected static String signIn(String mobile, String name) throws Exception {
        // login makes the user; update_user then sets the name, the email and a wallet of 0.
        String userId = shopGet("http://shop.example/ecommerce/api/users/login?mobile=" + mobile).getString("user_id");
        shopGet("http://shop.example/ecommerce/api/users/update_user?user_id=" + userId + "&name=" + name + "&email=a%40b.in&wallet=0");
        Context app = RuntimeEnvironment.getApplication();
        // Saved in the application's prefs, which activities built later read.
        SharedData.save_user_id(app, userId);
        SharedData.save_user_name(app, name);
        SharedData.save_user_mobilenumber(app, mobile);
        SharedData.save_user_email(app, "a@b.in");
        return userId;
    }

    /** The text of the snackbar the activity shows, or null. */
    protected static String snackbar(Activity activity) {
        // Uses the support library's snackbar text id; null when no snackbar is showing.
        TextView text = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Waits until Picasso shows the image it loaded, not its error placeholder. */
    protected static void waitForImage(View root, int id) {
        ImageView image = (ImageView) root.findViewById(id);
        // A 100 ms tick moves the clock so Picasso's batched results get delivered; the class name
        // tells the loaded image apart.
        waitFor("image", Duration.ofMillis(100), () -> image.getDrawable() != null
                && image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
    }

    protected static String lastToast() {
        // The latest toast of this test, or null if none was shown.
        return ShadowToast.getTextOfLatestToast();
    }
}
