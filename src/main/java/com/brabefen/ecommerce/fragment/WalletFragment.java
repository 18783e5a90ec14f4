/*
 * Fetches the user record and shows its wallet balance. onCreateView binds the _wallet text view
 * and calls sendProfileData. That method builds a GET URL through SharedData.ConstructUrl with
 * user_id as the only tag and sends it with an x-api-key header. When the reply arrives, the
 * wallet value in user_details is shown and saved through SharedData.save_user_total_payment. A
 * Volley error shows a toast, and a JSON failure only prints the stack trace, leaving the text
 * view unchanged.
 */
package com.brabefen.ecommerce.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.extra.Api;
import com.brabefen.ecommerce.extra.ConnectionDetector;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletFragment extends Fragment {


    MyTextView_Montserrat_Regular _wallet;

    /**
     * Sent as the x-api-key header on the user request.
     */
    private String ACCESS_TOKEN = "YOUR_API_KEY";
    public static WalletFragment newInstance() {
        WalletFragment fragment = new WalletFragment();
        return fragment;
    }
    public WalletFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_wallet, container, false);

        _wallet = (MyTextView_Montserrat_Regular)rootView.findViewById(R.id.wallet);

        // Runs each time the view is created, so the balance is fetched again whenever the screen
        // is rebuilt.
        sendProfileData();

        return rootView;
    }


    private void sendProfileData() {

        RequestQueue queue = Volley.newRequestQueue(getActivity());

        HashMap<String, String> tags = new HashMap<>();
        tags.put("user_id", SharedData.shard_user_id(getActivity()));

        // The user id from SharedData is the only value placed in tags.
        String url = SharedData.ConstructUrl("http://shop.example/ecommerce/api/users/get_user", tags);

        // An empty JSONObject is passed as the request body.
        JsonObjectRequest arrayRequest = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(),
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (response != null) {
                            if (response != null) {
                                try {
                                    // The reply must contain "status"; otherwise the JSONException
                                    // ends parsing before any balance is shown.
                                    String result_status = response.getString("status");

                                    JSONObject user_details = response.getJSONObject("user_details");

                                    // Runs once for each key in user_details, and every pass reads
                                    // the same "wallet" key. With 4 keys, the text is set and the
                                    // value saved 4 times with the same result. An object with no
                                    // keys shows nothing.
                                    for (int i = 0; i < user_details.length(); i++) {
                                        String wallet = user_details.getString("wallet");
                                        // For a wallet value of "250", the text becomes
                                        // "Rs.250/-".
                                        _wallet.setText("Rs."+wallet.toString()+"/-");
                                        SharedData.save_user_total_payment(getActivity(),wallet);
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                        } else {
                            if (Api.RESPONSEMSGDATA(response) != null)
                                ConnectionDetector.dialogs(getActivity(), "Oops!", Api.RESPONSEMSGDATA(response));
                            else
                                ConnectionDetector.dialogs(getActivity(), "Oops!", "Try again later");
                        }


                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Any VolleyError, including an HTTP error status, shows this same message.
                Toast.makeText(getActivity(),"No Internet Connection",Toast.LENGTH_SHORT).show();
            }
        }
        ) {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("x-api-key",  ACCESS_TOKEN);
                return headers;
            }
        };
        queue.add(arrayRequest);
    }
}
