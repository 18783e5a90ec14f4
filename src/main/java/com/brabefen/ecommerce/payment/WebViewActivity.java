/*
 * onCreate stores the starting intent and the WebView in fields before the key request starts,
 * because the Volley callbacks and loadGatewayPage read every order value from mainIntent's string
 * extras. The gateway page is loaded only from the key request's success callback. If that request
 * fails, a toast is shown and the activity stays open with an empty WebView.
 */
package com.brabefen.ecommerce.payment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.config.Constants;
import com.brabefen.ecommerce.config.RSAUtility;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Pays an order on the gateway's page: gets the gateway's RSA key, encrypts amount and currency
 * with it, posts the order to Constants.TRANS_URL and ends when the gateway sends the WebView back
 * to the redirect or cancel url.
 */
public class WebViewActivity extends AppCompatActivity {

    Intent mainIntent;
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        mainIntent = getIntent();
        webview = (WebView) findViewById(R.id.webview);
        // Must come after both fields are set, since getParams and the response callback read
        // them.
        getRsaKey();
    }

    private void getRsaKey() {
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        StringRequest request = new StringRequest(Request.Method.POST, mainIntent.getStringExtra("rsa_key_url"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String publicKey) {
                        // Trimming keeps surrounding whitespace or line breaks in the response
                        // body out of the key passed to RSAUtility.
                        loadGatewayPage(publicKey.trim());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends these two pairs as the form body of the key request.
                Map<String, String> params = new HashMap<>();
                params.put("access_code", mainIntent.getStringExtra("access_code"));
                params.put("order_id", mainIntent.getStringExtra("order_id"));
                return params;
            }
        };
        queue.add(request);
    }

    private void loadGatewayPage(String publicKey) {
        final String redirectUrl = mainIntent.getStringExtra("redirect_url");
        final String cancelUrl = mainIntent.getStringExtra("cancel_url");
        // For example, param("amount", "100") gives "amount" + PARAMETER_EQUALS + "100".
        // PARAMETER_SEP joins it to the currency pair, and only this text is encrypted.
        String plain = param("amount", mainIntent.getStringExtra("amount")) + Constants.PARAMETER_SEP
                + param("currency", mainIntent.getStringExtra("currency"));
        String encVal = RSAUtility.encrypt(plain, publicKey);

        webview.getSettings().setJavaScriptEnabled(true);
        // The client is set before postUrl, so the very first navigation is already watched.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The gateway hands the outcome back in the order_status of the return url.
                if (url.startsWith(redirectUrl) || url.startsWith(cancelUrl)) {
                    // A prefix match also catches the return urls with the gateway's query
                    // appended. getQueryParameter gives null when order_status is absent, and the
                    // toast then shows null.
                    String status = Uri.parse(url).getQueryParameter("order_status");
                    Toast.makeText(getApplicationContext(), "Transaction Status: " + status, Toast.LENGTH_LONG).show();
                    // The outcome is reported only by the toast; no result is set for the calling
                    // activity.
                    finish();
                }
            }
        });

        try {
            // Only enc_val is URL-encoded, because the cipher text may hold characters with
            // meaning in a form body; the other values go in as given.
            String postData = param("access_code", mainIntent.getStringExtra("access_code")) + Constants.PARAMETER_SEP
                    + param("merchant_id", mainIntent.getStringExtra("merchant_id")) + Constants.PARAMETER_SEP
                    + param("order_id", mainIntent.getStringExtra("order_id")) + Constants.PARAMETER_SEP
                    + param("redirect_url", redirectUrl) + Constants.PARAMETER_SEP
                    + param("cancel_url", cancelUrl) + Constants.PARAMETER_SEP
                    + param("enc_val", URLEncoder.encode(encVal, "UTF-8"));
            // postUrl sends these bytes as an application/x-www-form-urlencoded POST body and
            // shows the gateway's answer in the WebView.
            webview.postUrl(Constants.TRANS_URL, postData.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this path is not expected; if it is taken,
            // nothing is loaded.
            e.printStackTrace();
        }
    }

    private static String param(String name, String value) {
        // Neither name nor value is escaped here.
        return name + Constants.PARAMETER_EQUALS + value;
    }
}
