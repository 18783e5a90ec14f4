/*
 * Sets up the app's main screen. At start it shows the cart count and the stored user name and
 * mobile number, and puts the home fragment in frame_layout. The cart icon, the profile header and
 * the bottom navigation then open other screens, or show a toast when there is no data or no
 * stored user id. The static fields let other classes refresh the badge and profile text through
 * getCount, setProfileUpdated and profileUpdate. Those calls depend on onCreate having assigned
 * the fields first. Back presses use the exit flag and a delayed Handler task to require a second
 * press.
 */
package com.brabefen.ecommerce;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brabefen.ecommerce.activity.CartActivity;
import com.brabefen.ecommerce.activity.ProfileActivity;
import com.brabefen.ecommerce.adapter.HomeButtonAdapter;
import com.brabefen.ecommerce.adapter.ProductAdapter;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.database.AddToCartDatabaseHelper;
import com.brabefen.ecommerce.database.DatabaseHelper;
import com.brabefen.ecommerce.fragment.BlankFragment;
import com.brabefen.ecommerce.fragment.FavFragment;
import com.brabefen.ecommerce.fragment.MyOrderFragment;
import com.brabefen.ecommerce.fragment.WalletFragment;
import com.brabefen.ecommerce.sharedpreference.SharedData;

public class MainActivity extends AppCompatActivity {

    ImageView cart;
    LinearLayout profileView;
    /**
     * Badge text holding the cart item count. It is static so getCount can refresh it from outside
     * this activity.
     */
    public static MyTextView_Montserrat_Regular hotlist_hot;
    public static AddToCartDatabaseHelper db;
    DatabaseHelper addressHelper;
    public static MyTextView_Montserrat_Regular name;
    public static MyTextView_Montserrat_Regular mobileNumber;
    /**
     * Context for profileUpdate, assigned in onCreate. The static helpers read it and the view
     * fields only after that point.
     */
    public static Activity activity;

    ProductAdapter productAdapter;
    HomeButtonAdapter adapter;

    private DrawerLayout mDrawerLayout;
    private NavigationView nv;
    private View navHeader;
    private RecyclerView rvProduct,rvFeed;
    private ImageView drawerOpen;

    /**
     * True only during the three-second window after a first back press. The delayed Runnable sets
     * it back to false.
     */
    private boolean exit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        db = new AddToCartDatabaseHelper(this);
        addressHelper = new DatabaseHelper(this);
        activity = this;

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        hotlist_hot = (MyTextView_Montserrat_Regular) findViewById(R.id.hotlist_hot);
        name = (MyTextView_Montserrat_Regular) findViewById(R.id.name);
        mobileNumber = (MyTextView_Montserrat_Regular) findViewById(R.id.mobilenumber);

        // Loads the drawer header from stored preferences, so a returning user sees their details
        // without another lookup.
        name.setText(SharedData.shard_user_name(getApplicationContext()));
        mobileNumber.setText(SharedData.shard_user_mobilenumber(getApplicationContext()));

        profileView = (LinearLayout) findViewById(R.id.profile_view);

        hotlist_hot.setVisibility(View.VISIBLE);
        // The badge shows the database count as text. For example, three stored items show "3".
        int count = db.getNotesCount();


        hotlist_hot.setText(String.valueOf(count));
        cart = (ImageView) findViewById(R.id.cart);

        setSupportActionBar(toolbar);

        BottomNavigationView navigation = (BottomNavigationView)findViewById(R.id.navigation);


        cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the count again on each tap rather than trusting the badge. The cart opens
                // only when the database holds at least one item.
                if (db.getNotesCount() <= 0)
                {
                    Toast.makeText(MainActivity.this, "Cart is empty", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Intent intent = new Intent(getApplicationContext(), CartActivity.class);
                    startActivity(intent);
                }
            }
        });

        profileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null stored user id is treated as signed out, so the profile screen is not
                // opened.
                if (SharedData.shard_user_id(getApplicationContext())==null)
                {
                    Toast.makeText(MainActivity.this, "No Profile Information", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    Intent intent_profile = new Intent(getApplicationContext(), ProfileActivity.class);
                    startActivity(intent_profile);
                }
            }
        });

        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {


            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {


                // Stays null for the signed-out branches and for any item id outside the four
                // cases.
                android.support.v4.app.Fragment fragment = null;

                switch (item.getItemId()) {

                    case R.id.navigation_home:

                        fragment = BlankFragment.newInstance();

                        break;

                    // This bottom item shares its id with the toolbar cart image, but here it
                    // shows orders.
                    case R.id.cart:

                        if (SharedData.shard_user_id(getApplicationContext())==null)
                        {
                            Toast.makeText(MainActivity.this, "No Orders", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            fragment = MyOrderFragment.newInstance();
                        }

                        break;

                    case R.id.wallet:

                        if (SharedData.shard_user_id(getApplicationContext())==null)
                        {
                            Toast.makeText(MainActivity.this, "No Wallet Information", Toast.LENGTH_SHORT).show();
                        }
                        else
                        {
                            fragment = WalletFragment.newInstance();
                        }

                        break;

                    case R.id.fav:

                        fragment = FavFragment.newInstance();

                        break;
                }

                // Swaps whatever fragment currently occupies frame_layout. Any exception from the
                // transaction is printed and not passed on.
                try {
                    android.support.v4.app.FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(R.id.frame_layout, fragment);
                    transaction.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning true marks the tapped item as selected, even when only a toast was
                // shown.
                return true;
            }
        });

        // Shows the home fragment at launch, so the container is not empty before any item is
        // tapped.
        android.support.v4.app.FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.frame_layout, BlankFragment.newInstance());
        transaction.commit();
    }

    /**
     * Refreshes the cart badge from the database and returns the item count.
     */
    public static int getCount() {

        int count = db.getNotesCount();
        hotlist_hot.setText(String.valueOf(count));
        return count;
    }


    /**
     * Writes the given values straight into the drawer without reading preferences. Both arguments
     * must be non-null because toString is called on them.
     */
    public static void setProfileUpdated(String profileName, String profileMobileNumber) {

        name.setText(profileName.toString());
        mobileNumber.setText(profileMobileNumber.toString());

    }

    // A second back press within three seconds closes the activity.
    @Override
    public void onBackPressed() {

        if (exit) {

            finish();

        } else {

            // Anchored on profileView so the Snackbar attaches to this activity's layout.
            Snackbar.make(profileView, "Press Back again to Exit.", Snackbar.LENGTH_LONG).setAction("Action", null).show();

            exit = true;

            // The Handler is created on the main thread, so the reset runs there too. 3 * 1000 ms
            // gives a three-second window for the second press.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    exit = false;
                }
            }, 3 * 1000);

        }
    }

    /**
     * Unlike setProfileUpdated, this reads the values from stored preferences again, using the
     * activity saved in onCreate as context.
     */
    public static void profileUpdate() {

        name.setText(SharedData.shard_user_name(activity));
        mobileNumber.setText(SharedData.shard_user_mobilenumber(activity));
    }

}
