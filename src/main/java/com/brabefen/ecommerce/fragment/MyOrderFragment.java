/*
 * Shows the signed-in user's orders in a vertical list. onCreateView attaches an
 * OrderStatusAdapter over notesList and then starts GetOrders, which sends a GET request for the
 * user's orders with an x-api-key header. When the reply arrives, its orders array is parsed into
 * OrderBean objects that replace the contents of notesList, and a new adapter over that same list
 * is attached. A Volley error shows a short toast. A JSON parse failure only prints the stack
 * trace.
 */
package com.brabefen.ecommerce.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.brabefen.ecommerce.adapter.OrderStatusAdapter;
import com.brabefen.ecommerce.bean.OrderBean;
import com.brabefen.ecommerce.extra.Api;
import com.brabefen.ecommerce.extra.ConnectionDetector;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderFragment extends Fragment {

    private OrderStatusAdapter adapter;
    private RecyclerView rvFeed;
    /**
     * Holds the orders that are shown. The same list object is handed to every adapter created in
     * this class, and the response handler clears and refills it.
     */
    List<OrderBean> notesList=new ArrayList<OrderBean>();
    /**
     * Sent as the x-api-key header on every orders request built in GetOrders.
     */
    private String ACCESS_TOKEN = "YOUR_API_KEY";

    /**
     * Takes no arguments and sets no Bundle, so the fragment depends only on SharedData for the
     * user.
     */
    public static MyOrderFragment newInstance() {
        MyOrderFragment fragment = new MyOrderFragment();
        return fragment;
    }
    public MyOrderFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_my_order, container, false);
        rvFeed = (RecyclerView) rootView.findViewById(R.id.rvFeed);


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(manager);
        rvFeed.setItemAnimator(new DefaultItemAnimator());
        rvFeed.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new OrderStatusAdapter(getActivity(),notesList);
        rvFeed.setAdapter(adapter);
        // The request is sent each time the view is created, so the list starts empty and fills
        // only once the reply arrives.
        GetOrders();
        return rootView;
    }

    public void GetOrders(){
        // A new RequestQueue is created on every call instead of reusing one across calls.
        RequestQueue queue = Volley.newRequestQueue(getActivity());
        // The stored user id is appended directly to the query string.
        String url ="http://shop.example/ecommerce/api/orders/all_orders_by_user?user_id="+SharedData.shard_user_id(getActivity());
        JsonObjectRequest arrayRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (response != null) {
                            try {
                                // Throws JSONException if "orders" is missing or is not an array.
                                // This happens before the clear below, so the orders already shown
                                // stay in place.
                                JSONArray orders_details = response.getJSONArray("orders");
                                // Clearing first keeps a repeated reply from appending duplicate
                                // orders.
                                notesList.clear();
                                for (int i = 0; i < orders_details.length(); i++) {
                                    JSONObject c = orders_details.getJSONObject(i);

                                    // Every field is required. If any getInt or getString throws,
                                    // the loop stops, the orders added so far stay in notesList,
                                    // and the new adapter below is not attached.
                                    int order_id=c.getInt("order_id");
                                    int user_id=c.getInt("user_id");
                                    int product_id=c.getInt("product_id");
                                    String purchased_date=c.getString("purchased_date");
                                    String total_amount=c.getString("total_amount");
                                    String product_name=c.getString("product_name");
                                    String delivery_address=c.getString("delivery_address");
                                    String delivery_mobile=c.getString("delivery_mobile");
                                    String status=c.getString("status");

                                    OrderBean notesFeed = new OrderBean();
                                    notesFeed.setOrder_id(order_id);
                                    notesFeed.setUser_id(user_id);
                                    notesFeed.setProduct_id(product_id);
                                    notesFeed.setPurchased_date(purchased_date);
                                    notesFeed.setTotal_amount(total_amount);
                                    notesFeed.setProduct_name(product_name);
                                    notesFeed.setDelivery_address(delivery_address);
                                    notesFeed.setDelivery_mobile(delivery_mobile);
                                    notesFeed.setStatus(status);

                                    notesList.add(notesFeed);

                                }

                                // Attaches a fresh adapter over the refilled list instead of
                                // notifying the existing one.
                                adapter = new OrderStatusAdapter(getActivity(), notesList);
                                rvFeed.setAdapter(adapter);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            if (Api.RESPONSEMSGDATA(response) != null)
                                ConnectionDetector.dialogs(getActivity(), "Oops!", Api.RESPONSEMSGDATA(response));
                            else ConnectionDetector.dialogs(getActivity(), "Oops!", "Try again later");
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any VolleyError, including a timeout or an HTTP error status, produces this same
                // message.
                Toast.makeText(rvFeed.getContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
        ) {

            @Override
            public Priority getPriority() {
                // HIGH priority lets Volley send this request ahead of lower-priority requests
                // that are waiting in the same queue.
                return Priority.HIGH;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("x-api-key",  ACCESS_TOKEN);
                return headers;
            }
        };
        queue.add(arrayRequest);
    }
}
