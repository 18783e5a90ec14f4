/*
 * Shows the cart by loading rows from the cart database into notesList, listing them through
 * MyOrderAdapter and summing their prices into the displayed totals. The total is also published
 * through the static total field, Constants.TOTAL_PRICE and the static totalPrice view and
 * activity reference, which other classes can reach. Checkout sends the total to the sign-up
 * screen when no user id is stored, and to the payment screen otherwise.
 */
package com.brabefen.ecommerce.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.adapter.MyOrderAdapter;
import com.brabefen.ecommerce.config.Constants;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.database.AddToCartDatabaseHelper;
import com.brabefen.ecommerce.database.AddToCartNote;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import java.util.ArrayList;
import java.util.List;

public class CartActivity extends AppCompatActivity {

    private MyTextView_Montserrat_Regular title,mrpPrice;
    /**
     * Because these are static, this view and the activity reference below are shared by every
     * instance and overwritten by each new onCreate.
     */
    public static MyTextView_Montserrat_Regular totalPrice;
    private RecyclerView rvFeed;
    Button proceessCheckout;
    private MyOrderAdapter adapter;
    AddToCartDatabaseHelper dp;
    List<AddToCartNote> notesList = new ArrayList<>();
    public static int total;
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_cart);

        title=(MyTextView_Montserrat_Regular)findViewById(R.id.title);
        totalPrice=(MyTextView_Montserrat_Regular)findViewById(R.id.total_price);
        mrpPrice=(MyTextView_Montserrat_Regular)findViewById(R.id.mrpprice);
        proceessCheckout=(Button)findViewById(R.id.process_checkout);

        dp = new AddToCartDatabaseHelper(getApplicationContext());
        notesList.addAll(dp.getAllNotes());
        activity = this;

        title.setText("Cart");
        ImageView back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Computed once after the list is loaded. The checkout handler captures this value, so it
        // sends the total as it stood when the screen was created.
        final int totalMrp=totalAmount();

        proceessCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Emptiness is checked against the database count at click time, not against
                // notesList. An empty cart closes the screen after the toast.
                if (dp.getNotesCount() == 0) {
                    Toast.makeText(CartActivity.this, "Cart is Empty", Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    SharedData.shard_user_id(getApplicationContext());
                    // A null stored user id leads to SignUpActivity, and any non-null id goes
                    // straight to payment.
                    if (SharedData.shard_user_id(getApplicationContext()) == null) {
                        Intent intent = new Intent(getApplicationContext(), SignUpActivity.class);
                        intent.putExtra("totalamount",totalMrp);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), MakePaymentActvity.class);
                        intent.putExtra("totalamount",totalMrp);
                        startActivity(intent);
                    }
                }
            }
        });

        rvFeed = (RecyclerView) findViewById(R.id.rvFeed);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvFeed.setLayoutManager(mLayoutManager);
        rvFeed.setItemAnimator(new DefaultItemAnimator());
        // This call replaces the manager set two lines above, leaving a vertical, non-reversed
        // list.
        rvFeed.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

        adapter = new MyOrderAdapter(getApplicationContext(),notesList);
        rvFeed.setAdapter(adapter);

        mrpPrice.setText("Rs."+totalAmount()+"/-");
        total = totalAmount();
        Constants.TOTAL_PRICE=totalAmount();
        totalPrice.setText("Rs." + total +"/-");

    }
    /**
     * Sums each row's price parsed as an int. For example, prices "120" and "80" give 200 and an
     * empty cart gives 0. A price that is not a plain integer, such as "99.50", makes parseInt
     * throw NumberFormatException.
     */
    private int totalAmount(){

        int sum = 0;
        for (int i = 0; i < notesList.size(); i++) {

            String priceString = notesList.get(i).getPrice();

           sum  = sum +  Integer.parseInt(priceString);

        }
        return sum;
    }
}
