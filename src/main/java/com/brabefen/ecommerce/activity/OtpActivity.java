/*
 * Carries a sign-up through a one-time-code check and then on to payment. onCreate reads name,
 * mobile and email from the launching intent and at once calls sendProfileData, which asks the
 * login endpoint for a user id and code for that mobile number and keeps the code in sentOtp.
 * Pressing submit compares the typed code with sentOtp and, on a match, calls UpdateUserData to
 * send the name and email for the stored user id. Both requests go through Volley with the same
 * headers, and each path that reaches MakePaymentActvity forwards the "totalamount" extra.
 */
package com.brabefen.ecommerce.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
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
import com.brabefen.ecommerce.customfonts.EditText_Roboto_Regular;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.extra.Api;
import com.brabefen.ecommerce.extra.ConnectionDetector;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OtpActivity extends AppCompatActivity {
    EditText_Roboto_Regular otp;
    Button submit;
    /**
     * sentOtp stays null until the login response arrives, so a submit pressed before then always
     * fails the check, because String.equals(null) returns false.
     */
    String name,mobile,email,sentOtp;
    MyTextView_Montserrat_Regular title;
    ImageView back;
    /**
     * Sent as the x-api-key header on both requests below.
     */
    private String ACCESS_TOKEN="YOUR_API_KEY";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        // getExtras() returns null if the launching intent has no extras, and this line would then
        // throw; SignUpActivity supplies name, mobile, email and totalamount.
        name=getIntent().getExtras().getString("name");
        mobile=getIntent().getExtras().getString("mobile");
        email=getIntent().getExtras().getString("email");
        otp=(EditText_Roboto_Regular)findViewById(R.id.otp);
        submit=(Button)findViewById(R.id.submit);
        title=(MyTextView_Montserrat_Regular)findViewById(R.id.title);
        title.setText("SignUp");
        back=(ImageView)findViewById(R.id.back);
        // Runs on every onCreate, so a recreated activity asks the server again and replaces
        // sentOtp with the new response.
        sendProfileData(mobile,email,name);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exact string match: a typed code with extra spaces or a different length counts
                // as invalid and leaves the user on this screen.
                if (!otp.getText().toString().equals(sentOtp)) {
                    Toast.makeText(OtpActivity.this, "Invalid OTP", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The user id was saved by sendProfileData's response, so the update targets the
                // account that the login call returned.
                String user_id= SharedData.shard_user_id(getApplicationContext());
                UpdateUserData(mobile,email,name,user_id);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /* Start Api Calling*/
    private void sendProfileData(final String mobilenumber, final String email_id, final String name) {
        // Each call builds its own queue; the request is only sent once it is added at the end of
        // the method.
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobilenumber);
        // Only the mobile number goes into the request, together with the login endpoint passed to
        // SharedData.ConstructUrl.
        String url = SharedData.ConstructUrl("http://shop.example/ecommerce/api/users/login", params);
        // A GET request with an empty JSONObject body; the headers below are attached by the
        // getHeaders override.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, url, new JSONObject(), new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {

                            if (response != null) {
                                try {
                                    // Status "false" is handled as a new user: the code and
                                    // profile fields are stored and the screen waits for submit.
                                    // Any other status, for example "true", stores the same
                                    // fields, shows "User already exists", calls
                                    // MainActivity.profileUpdate and goes straight to payment
                                    // without the code check.
                                    if(response.getString("status").equals("false")){
                                    // getString throws JSONException if a key is absent; the catch
                                    // below only prints it, so sentOtp stays null and every later
                                    // submit is rejected.
                                    String user_id = response.getString("user_id");
                                    String acc_otp = response.getString("otp");
                                    sentOtp = acc_otp;
                                    otp.setText(acc_otp.toString());
                                    SharedData.save_user_id(getApplicationContext(),user_id);
                                            SharedData.save_user_mobilenumber(getApplicationContext(),mobilenumber);
                                            SharedData.save_user_name(getApplicationContext(),name);
                                            SharedData.save_user_email(getApplicationContext(),email_id);
                                    }
                                    else {
                                        String user_id = response.getString("user_id");
                                        String acc_otp = response.getString("otp");
                                        sentOtp = acc_otp;
                                        otp.setText(acc_otp.toString());
                                        SharedData.save_user_id(getApplicationContext(), user_id);
                                        SharedData.save_user_name(getApplicationContext(), name);
                                        SharedData.save_user_mobilenumber(getApplicationContext(), mobilenumber);
                                        SharedData.save_user_email(getApplicationContext(), email_id);
                                        Toast.makeText(OtpActivity.this, "User already exists", Toast.LENGTH_SHORT).show();
                                        MainActivity.profileUpdate();
                                        Intent i = new Intent(getApplicationContext(), MakePaymentActvity.class);
                                        // The amount comes from this activity's own intent, so it
                                        // is passed along unchanged from SignUpActivity.
                                        i.putExtra("totalamount",getIntent().getExtras().getString("totalamount") );
                                        startActivity(i);
                                    }
                                }catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            String message_data = Api.RESPONSEMSGDATA(response);
                            if (message_data != null) {
                                ConnectionDetector.dialogs(getApplicationContext(), "Oops!", message_data);
                            } else {
                                ConnectionDetector.dialogs(getApplicationContext(), "Oops!", "Try again later");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Volley reports timeouts, connection failures and HTTP error statuses
                        // here, and all of them show this same message.
                        Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Priority getPriority() {
                // Priority only orders requests within one queue, and this queue holds just this
                // request.
                return Priority.HIGH;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("x-api-key",ACCESS_TOKEN);
                return headers;
            }


        };

        // Volley sends the request off the main thread and delivers both listeners on the main
        // thread, which is why they can touch views and start activities directly.
        queue.add(jsObjRequest);
    }
    /*Start Api Calling for update*/
    private void UpdateUserData(final String mobilenumber, final String email_id, final String user_name,final String userId) {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id",userId);
        params.put("name", user_name);
        params.put("email", email_id);
        // The wallet value is always sent as "0".
        params.put("wallet", String.valueOf(0));
        String url = SharedData.ConstructUrl("http://shop.example/ecommerce/api/users/update_user", params);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.GET, url, new JSONObject(), new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        if (response != null) {

                            if (response != null) {
                                try {
                                    // Both branches copy every entry of user_details into
                                    // SharedData, so with several entries the last one's id, name
                                    // and email are what remain stored. Only status "true" opens
                                    // payment; any other status keeps the user here with a toast.
                                    if (response.getString("status").equals("true")) {
                                        // An empty user_details array stores nothing, yet with
                                        // status "true" the flow still continues to payment.
                                        JSONArray jsonArray = response.getJSONArray("user_details");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject user = jsonArray.getJSONObject(i);
                                            String user_id = user.getString("user_id");
                                            String name=user.getString("name");
                                            String email=user.getString("email");
                                            SharedData.save_user_id(getApplicationContext(), user_id);
                                            SharedData.save_user_name(getApplicationContext(), name);
                                            SharedData.save_user_email(getApplicationContext(), email);
                                        }
                                        Intent intent = new Intent(getApplicationContext(), MakePaymentActvity.class);
                                        intent.putExtra("totalamount",getIntent().getExtras().getString("totalamount") );
                                        startActivity(intent);

                                    }
                                    else {
                                        JSONArray jsonArray = response.getJSONArray("user_details");
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject user = jsonArray.getJSONObject(i);
                                            String user_id = user.getString("user_id");
                                            String name=user.getString("name");
                                            String email=user.getString("email");
                                            SharedData.save_user_id(getApplicationContext(), user_id);
                                            SharedData.save_user_name(getApplicationContext(), name);
                                            SharedData.save_user_email(getApplicationContext(), email);
                                        }
                                        Toast.makeText(OtpActivity.this, "Try again later", Toast.LENGTH_SHORT).show();
                                    }
                                    } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            String message_data = Api.RESPONSEMSGDATA(response);
                            if (message_data != null) {
                                ConnectionDetector.dialogs(getApplicationContext(), "Oops!", message_data);
                            } else {
                                ConnectionDetector.dialogs(getApplicationContext(), "Oops!", "Try again later");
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
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("x-api-key",ACCESS_TOKEN);
                return headers;
            }


        };

        queue.add(jsObjRequest);
    }
    /*End Api Calling*/
}
