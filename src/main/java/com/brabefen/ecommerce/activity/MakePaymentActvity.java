/*
 * Checkout screen that lists the cart rows stored by AddToCartDatabaseHelper, shows the buyer's
 * name and mobile with the first saved address, and lets a wallet balance lower the amount due.
 * onCreate puts the cart total into price and builds a random order id into transactionid. The
 * wallet checkbox rewrites price, and the checkout button sends one order request per cart row
 * through SendPlaceOrderApi. Each successful reply removes that row from the cart table and bumps
 * placedOrders. Only when the count matches the cart size does payment_process pass price and
 * transactionid to WebViewActivity, while the address screen (request code 501) feeds back through
 * onActivityResult.
 */
package com.brabefen.ecommerce.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brabefen.ecommerce.MainActivity;
import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.adapter.MakePaymentAdapter;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.database.AddToCartDatabaseHelper;
import com.brabefen.ecommerce.database.AddToCartNote;
import com.brabefen.ecommerce.database.DatabaseHelper;
import com.brabefen.ecommerce.database.Note;
import com.brabefen.ecommerce.extra.Api;
import com.brabefen.ecommerce.extra.ConnectionDetector;
import com.brabefen.ecommerce.fragment.BlankFragment;
import com.brabefen.ecommerce.payment.ServiceUtility;
import com.brabefen.ecommerce.payment.WebViewActivity;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MakePaymentActvity extends AppCompatActivity{

    private RecyclerView rvFeed;
    private MakePaymentAdapter adapter;
    /**
     * Random part of the order id, drawn once per screen in onCreate.
     */
    private int n;
    /**
     * Amount to be paid in whole rupees; starts as the cart total, is lowered by the wallet
     * checkbox, and is what payment_process finally receives.
     */
    private int price;
    List<Note> notesList = new ArrayList<>();
    List<AddToCartNote> AddtoCartnotesList = new ArrayList<>();
    private DatabaseHelper db;
    private Random rand;
    CheckBox wallet;
    MyTextView_Montserrat_Regular wallet_price;
    Button processToCheckout;
    MyTextView_Montserrat_Regular profileInformation,changeInformation,totalPrice;
    private MyTextView_Montserrat_Regular title;
    /**
     * Public and static, so other code can set the delivery address text; every order request
     * reads it back as delivery_address.
     */
    public static MyTextView_Montserrat_Regular address;
    ImageView changeaddress;
    ProgressDialog progressDialog;
    /**
     * Order id for the payment screen; it is fixed for the lifetime of this activity instance.
     */
    private String transactionid;
    /**
     * Counts successful order replies in the current SendPlaceOrderApi run and is compared with
     * the cart size to decide when payment starts.
     */
    private int placedOrders;
    private AddToCartDatabaseHelper addToCartDatabaseHelper;

    /**
     * Sent as the x-api-key header on every request built in this class.
     */
    private String ACCESS_TOKEN="YOUR_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_payment_actvity);

        title=(MyTextView_Montserrat_Regular)findViewById(R.id.title);
        profileInformation=(MyTextView_Montserrat_Regular)findViewById(R.id.information);
        changeInformation=(MyTextView_Montserrat_Regular)findViewById(R.id.change_information);
        totalPrice=(MyTextView_Montserrat_Regular)findViewById(R.id.total_price);
        address=(MyTextView_Montserrat_Regular)findViewById(R.id.address);
        changeaddress=(ImageView)findViewById(R.id.change_address);
        wallet=(CheckBox)findViewById(R.id.check_fb);
        wallet.setTypeface(ResourcesCompat.getFont(this, R.font.montserrat_regular));
        wallet_price=(MyTextView_Montserrat_Regular)findViewById(R.id.wallet_price);
        processToCheckout=(Button)findViewById(R.id.process_checkout);

        // Java string concatenation turns a missing name or mobile into the text "null", which the
        // check further down relies on.
        String values = SharedData.shard_user_name(getApplicationContext())+ ","  +SharedData.shard_user_mobilenumber(getApplicationContext());

        db = new DatabaseHelper(getApplicationContext());

        String values1 = SharedData.shard_user_total_payment(getApplicationContext());

        // With no stored wallet amount the label shows 0.0.
        if (values1==null) {
            wallet_price.setText("Rs." + "0.0" + "/-");
        }else {
            wallet_price.setText("Rs." + values1 + "/-");
        }
        // Shown when checkout starts and dismissed in onActivityResult or by the UpdateUserData
        // reply.
        progressDialog = new ProgressDialog(MakePaymentActvity.this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(true);

        addToCartDatabaseHelper=new AddToCartDatabaseHelper(MakePaymentActvity.this);
        // Snapshot of the cart taken once; later deletions from the table do not shrink this list,
        // so its size stays the number of orders to place.
        AddtoCartnotesList.addAll(addToCartDatabaseHelper.getAllNotes());

        rand=new SecureRandom();
        // nextInt(40000000) returns 0 to 39,999,999, so n runs from 10,000,000 to 49,999,999 and
        // always has eight digits; for n = 12345678 the id is TFBS12345678.
        n=rand.nextInt(40000000)+10000000;

        transactionid="TFBS"+n;

        // Full cart total with no wallet applied yet.
        price=totalAmount()-0;

        totalPrice.setText("Rs."+price+"/-");

        notesList.addAll(db.getAllNotes());

        // Matches only when both name and mobile are absent (or both stored as the text null); in
        // that case placeholders are shown.
        if(values.equals("null,null")){
            profileInformation.setText("No data");
            changeInformation.setText("Update");
            address.setText("No data");
        }else{
            profileInformation.setText(values);
            // Uses the first row of the address table; with an empty table get(0) throws, the
            // catch logs it, and the address view keeps its layout text.
            try {
                address.setText( notesList.get(0).getAddress()+","+notesList.get(0).getStreetaddress()+","+notesList.get(0).getPincode());

            }catch (Exception e){
                e.printStackTrace();
            }

        }

        title.setText("Place Order");

        ImageView back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rvFeed=(RecyclerView)findViewById(R.id.rvFeed);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvFeed.setLayoutManager(mLayoutManager);
        rvFeed.setItemAnimator(new DefaultItemAnimator());
        // This second call replaces the layout manager set above, leaving a vertical, non-reversed
        // list.
        rvFeed.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapter=new MakePaymentAdapter(getApplicationContext(),AddtoCartnotesList);
        rvFeed.setAdapter(adapter);

        changeInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        changeaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 501 routes the result to onActivityResult, which fills in the
                // address and profile views.
                Intent intent = new Intent(getApplicationContext(), AddAddressActivity.class);
                startActivityForResult(intent, 501);
            }
        });

        wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reflects the new state when the click arrives.
                boolean check = ((CheckBox)v).isChecked();
                String walletAmount = SharedData.shard_user_total_payment(getApplicationContext());
                // No wallet loaded yet reads as the 0.0 that onCreate shows.
                if (walletAmount == null) walletAmount = "0.0";
                if(check) {
                    // m is the cart total less a flat 10 that applies only when the wallet is
                    // used; the wallet amount is rounded to a whole number before the two are
                    // compared.
                    int m=totalAmount()-10;
                    // A stored amount that is not a number makes parseFloat throw.
                    int temp = Math.round(Float.parseFloat(walletAmount));
                    // The wallet covers everything, so price becomes 0 and the label shows what
                    // would be left. Example: a total of 500 gives m 490, and a wallet of 600
                    // shows 110.
                    if (m<=temp) {
                        BigInteger bdVal = new BigInteger(String.valueOf(temp));
                        BigInteger bdVal1 = new BigInteger(String.valueOf(m));
                        BigInteger bdVal2 = bdVal.subtract(bdVal1);
                        price=0;
                        totalPrice.setText("Rs." + "0" + "/-");
                        // Only the labels and price change; the stored wallet amount is not
                        // written here.
                        wallet_price.setText("Rs." + bdVal2 + "/-");
                    }else{
                        // The wallet covers part, so the rest is due and the wallet shows 0.
                        // Example: a total of 500 gives m 490, and a wallet of 200 leaves price
                        // 290.
                        BigInteger bdVal = new BigInteger(String.valueOf(temp));
                        BigInteger bdVal1 = new BigInteger(String.valueOf(m));
                        BigInteger bdVal2 = bdVal1.subtract(bdVal);
                        price=bdVal2.intValue();
                        totalPrice.setText("Rs." + bdVal2 + "/-");
                        wallet_price.setText("Rs." + "0" + "/-");
                    }
                }else{
                    // Unchecking restores the undiscounted total and the stored wallet figure.
                    price=totalAmount()-0;
                    totalPrice.setText("Rs."+price+"/-");
                    wallet_price.setText("Rs."+walletAmount+"/-");
                }
            }
        });


        processToCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no saved address the address screen opens instead of placing orders.
                if (db.getNotesCount() == 0) {
                    Intent intent = new Intent(getApplicationContext(), AddAddressActivity.class);
                    startActivityForResult(intent, 501);
                } else {
                    progressDialog.show();
                    // Relies on BlankFragment.adapter and CartActivity.activity having been set by
                    // those screens; the cart screen is closed before the orders go out.
                    BlankFragment.adapter.notifyDataSetChanged();
                    CartActivity.activity.finish();

                    // Payment is not launched here but from the reply callbacks, once every row
                    // has been placed.
                    SendPlaceOrderApi();
                }
            }
        });

    }


    //Sending Place Order Details...
    private void SendPlaceOrderApi() {

           // Reset so that each run counts from zero.
           placedOrders=0;

           // With an empty cart no request is sent, so payment_process is never reached and the
           // progress dialog stays up.
           for(int i=0;i<AddtoCartnotesList.size();i++) {

               // A new queue is built for each cart row; the requests run asynchronously, so their
               // replies may arrive in any order.
               RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
               HashMap<String, String> postParam = new HashMap<String, String>();
               // Each item leaves the cart only once the shop has taken its order.
               final AddToCartNote note = AddtoCartnotesList.get(i);

               postParam.put("product_id", String.valueOf(AddtoCartnotesList.get(i).getProduct_id()));
               Date date = Calendar.getInstance().getTime();
               System.out.println("Current time => " + date);

               // The pattern gives a two-digit day, a short month name and a four-digit year, in
               // the device's default locale.
               SimpleDateFormat formattedDate = new SimpleDateFormat("dd-MMM-yyyy");
               String cdate = formattedDate.format(date);
               postParam.put("purchased_date", cdate);
               // Each row's own price string is sent as its total_amount; the wallet-adjusted
               // price only goes to the payment screen.
               postParam.put("total_amount", AddtoCartnotesList.get(i).getPrice());
               postParam.put("product_name",AddtoCartnotesList.get(i).getPname());
               // Read from the screen, so an address picked through onActivityResult is the one
               // sent.
               postParam.put("delivery_address", address.getText().toString());
               postParam.put("status", "Processing");
               postParam.put("user_id",SharedData.shard_user_id(getApplicationContext()));
               postParam.put("delivery_mobile",SharedData.shard_user_mobilenumber(getApplicationContext()));

               // The parameters are passed with the base URL to SharedData.ConstructUrl and go out
               // as a GET request with an empty JSONObject body.
               String urlget=SharedData.ConstructUrl("http://api.example/ecommerce/api/orders/add_order",postParam);
               JsonObjectRequest jsonObject = new JsonObjectRequest(Request.Method.GET, urlget, new JSONObject(), new Response.Listener<JSONObject>() {
                   @Override
                   public void onResponse(JSONObject response) {
                       if (response!=null) {
                          // Deletes exactly the row captured in note, whatever the loop index is
                          // by the time the reply comes back.
                          addToCartDatabaseHelper.deleteNote(note);
                          MainActivity.getCount();
                          // One payment for the whole order, once every item is placed.
                          if (++placedOrders == AddtoCartnotesList.size()) payment_process(price);
                       } else {
                           if (Api.RESPONSEMSGDATA(response)!=null){
                               ConnectionDetector.dialogs(getApplicationContext(),"Oops!",Api.RESPONSEMSGDATA(response));
                           }else{
                               ConnectionDetector.dialogs(getApplicationContext(),"Oops!","Try again later");
                           }
                       }
                   }

               }, new Response.ErrorListener() {
                   @Override
                   public void onErrorResponse(VolleyError error) {
                       // A failed request only shows a toast; placedOrders then never reaches the
                       // cart size, so payment does not start.
                       Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                   }
               }) {
                   @Override
                   public Priority getPriority() {
                       return Priority.HIGH;
                   }

                   @Override
                   public Map<String, String> getHeaders() throws AuthFailureError {
                       Map<String, String> params = new HashMap<>();
                       // The same headers are used by all three requests in this class: the JSON
                       // content type and the API key.
                       params.put("Content-Type", "application/json; charset=UTF-8");
                       params.put("x-api-key", ACCESS_TOKEN);
                       return params;
                   }
               };
               requestQueue.add(jsonObject);
           }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on results from the address screen that return RESULT_OK; a cancelled return
        // leaves the views and the dialog as they were.
        if (requestCode == 501) {
            if (resultCode == RESULT_OK) {
                String pin_code = data.getStringExtra("pincode");
                String address_data = data.getStringExtra("address");
                String s_address = data.getStringExtra("streetAddress");
                String mobile = data.getStringExtra("mobile");
                String add_go = data.getStringExtra("addressType");
                String name = data.getStringExtra("name");
                String mail = data.getStringExtra("mail");

                // Uses the same address, street and pincode order as the text built from the
                // address table in onCreate.
                address.setText(address_data+","+s_address+","+pin_code);
                profileInformation.setText(name+","+mobile);
                progressDialog.dismiss();
                // Only the mobile number is stored back to shared data; the name and address are
                // shown but not saved here.
                SharedData.save_user_mobilenumber(getApplicationContext(),mobile);

            }

            }
    }

    /**
     * Looks up the user by mobile number and saves the user_id from the reply in shared data.
     */
    private void sendProfileData(final String mobile, String email, String name) {
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        HashMap<String, String> postParam = new HashMap<String, String>();
        postParam.put("mobile",mobile);
        String urlget=SharedData.ConstructUrl("http://api.example/ecommerce/api/users/login",postParam);
        JsonObjectRequest jsonObject = new JsonObjectRequest(Request.Method.GET, urlget, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response!=null) {
                    if (response!=null)
                    {
                        try {
                            // Both branches store user_id, so either status ends with it saved; a
                            // reply without these keys throws JSONException, which is logged.
                            if(response.getString("status").equals("false")){
                                String user_id = response.getString("user_id");
                                SharedData.save_user_id(getApplicationContext(),user_id);

                            }else{
                                String user_id = response.getString("user_id");
                                SharedData.save_user_id(getApplicationContext(),user_id);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    if (Api.RESPONSEMSGDATA(response)!=null){
                        ConnectionDetector.dialogs(getApplicationContext(),"Oops!",Api.RESPONSEMSGDATA(response));
                    }else{
                        ConnectionDetector.dialogs(getApplicationContext(),"Oops!","Try again later");
                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("x-api-key", ACCESS_TOKEN);
                return params;
            }
        };
        requestQueue.add(jsonObject);
    }

    /**
     * Starts WebViewActivity with the merchant details, this screen's transactionid as order_id,
     * the amount as a string, and billing fields taken from shared data.
     */
    private void payment_process(int price) {

        String merchantId = "YOUR_MERCHANT_ID";

        String accessCode = "YOUR_ACCESS_CODE";
        // All three operands are literals, so the intent is sent whenever the two credential
        // strings are non-empty.
        if (!accessCode.equals("") && !merchantId.equals("") && !"INR".equals("")) {
            Intent intent = new Intent(MakePaymentActvity.this, WebViewActivity.class);
            intent.putExtra("access_code", accessCode);
            intent.putExtra("merchant_id", merchantId);
            intent.putExtra("order_id", transactionid);
            intent.putExtra("currency", "INR");
            intent.putExtra("amount",String.valueOf(price));
            intent.putExtra("billing_name", SharedData.shard_user_name(getApplicationContext()));
            intent.putExtra("billing_address",SharedData.shard_user_address(getApplicationContext()));
            intent.putExtra("billing_city","null");
            intent.putExtra("billing_zip",SharedData.shard_user_pincode(getApplicationContext()));
            intent.putExtra("billing_tel",SharedData.shard_user_mobilenumber(getApplicationContext()));
            intent.putExtra("billing_state","Tamilnadu");
            intent.putExtra("billing_country","India");
            // Redirect and cancel point to the same handler; chkNull and trim are applied to each
            // URL.
            intent.putExtra("redirect_url", ServiceUtility.chkNull("http://merchant.example/merchant/ccavResponseHandler.jsp").toString().trim());
            intent.putExtra("cancel_url", ServiceUtility.chkNull("http://merchant.example/merchant/ccavResponseHandler.jsp").toString().trim());
            intent.putExtra("rsa_key_url", ServiceUtility.chkNull("https://secure.ccavenue.com/transaction/jsp/GetRSA.jsp").toString().trim());
            startActivity(intent);
        }
    }

    /**
     * Sends the user id, name and email to the update endpoint and dismisses the progress dialog
     * when a reply with a status arrives.
     */
    private void UpdateUserData(String user_id, String email, String name,String wallet){
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        HashMap<String, String> postParam = new HashMap<String, String>();
        postParam.put("user_id",user_id);
        postParam.put("name",name);
        postParam.put("email",email);
        // The wallet value sent is the number 20.
        postParam.put("wallet", String.valueOf(20));



        String urlget=SharedData.ConstructUrl("http://api.example/ecommerce/api/users/update_user",postParam);
        JsonObjectRequest jsonObject = new JsonObjectRequest(Request.Method.GET, urlget, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (response!=null) {
                    if (response!=null)
                    {
                        try {
                            // Either status dismisses the dialog; a reply without status throws
                            // JSONException, which leaves the dialog showing.
                            if(response.getString("status").equals("true")){
                                progressDialog.dismiss();
                            }else{
                               progressDialog.dismiss();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    if (Api.RESPONSEMSGDATA(response)!=null){
                        ConnectionDetector.dialogs(getApplicationContext(),"Oops!",Api.RESPONSEMSGDATA(response));
                    }else{
                        ConnectionDetector.dialogs(getApplicationContext(),"Oops!","Try again later");
                    }

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json; charset=UTF-8");
                params.put("x-api-key", ACCESS_TOKEN);
                return params;
            }
        };
        requestQueue.add(jsonObject);
    }

    /**
     * Sums the cart prices as integers, so an empty cart gives 0 and a non-integer price such as
     * 99.5 makes parseInt throw. Example: rows priced 250 and 120 give 370.
     */
    private int totalAmount(){

        int total=0;
        for(int i=0;i<AddtoCartnotesList.size();i++) {
            int amount=Integer.parseInt(AddtoCartnotesList.get(i).getPrice());
            total=total+amount;

        }
        return total;
    }
}
