/*
 * Lists the user's favourites: onCreate reads every row from FavDatabaseHelper once into
 * favnoteList and hands that list to FavAdapter in a vertical RecyclerView. The list is not
 * reloaded while the screen is open, and the back image closes the activity.
 */
package com.brabefen.ecommerce.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.adapter.FavAdapter;
import com.brabefen.ecommerce.database.FavDatabaseHelper;
import com.brabefen.ecommerce.database.FavNote;

import java.util.ArrayList;
import java.util.List;

public class MyFavActivity extends AppCompatActivity {
    private RecyclerView rvFeed;
    FavAdapter adapter;
    FavDatabaseHelper favDB;
    List<FavNote> favnoteList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fav);

        favDB=new FavDatabaseHelper(this);
        // Loaded before the adapter is built, so the adapter starts with the full list.
        favnoteList.addAll(favDB.getAllNotes());

        ImageView back=(ImageView)findViewById(R.id.back);
        rvFeed=(RecyclerView)findViewById(R.id.rvFeed);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvFeed.setLayoutManager(mLayoutManager);
        rvFeed.setItemAnimator(new DefaultItemAnimator());
        // Replaces the manager set above with an explicit vertical, non-reversed one.
        rvFeed.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        adapter=new FavAdapter(getApplicationContext(),favnoteList);
        rvFeed.setAdapter(adapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen and returns to whatever opened it.
                finish();
            }
        });

    }
}
