/*
 * Only inflates the order layout; the rvFeed and adapter fields are not touched in this class.
 */
package com.brabefen.ecommerce.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.adapter.MyOrderAdapter;

public class MyOrderActivity extends AppCompatActivity{

    private RecyclerView rvFeed;
    private MyOrderAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);


    }

}
