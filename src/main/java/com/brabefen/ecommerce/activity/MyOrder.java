/*
 * Inflates the order layout and prepares its RecyclerView with a vertical linear layout and
 * default item animations; no adapter is attached in this class, so it supplies no rows.
 */
package com.brabefen.ecommerce.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.brabefen.ecommerce.R;

public class MyOrder extends AppCompatActivity {
    private RecyclerView rvFeed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order2);

        rvFeed=(RecyclerView)findViewById(R.id.rvFeed);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvFeed.setLayoutManager(mLayoutManager);
        rvFeed.setItemAnimator(new DefaultItemAnimator());
        // This second setLayoutManager call replaces the first one.
        rvFeed.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));

    }
}
