/*
 * Shows the stored favourites. Each time the view is created, every note is reloaded from
 * FavDatabaseHelper into an instance list, and that list is bound to a vertical RecyclerView
 * through FavAdapter.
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
import android.widget.ImageView;

import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.adapter.FavAdapter;
import com.brabefen.ecommerce.database.FavDatabaseHelper;
import com.brabefen.ecommerce.database.FavNote;

import java.util.ArrayList;
import java.util.List;

public class FavFragment extends Fragment {
    private RecyclerView rvFeed;
    FavAdapter adapter;
    FavDatabaseHelper favDB;
    /**
     * Instance list that lives as long as the fragment; it is refilled each time the view is
     * created.
     */
    List<FavNote> favnoteList = new ArrayList<FavNote>();

    public static FavFragment newInstance() {
        FavFragment fragment = new FavFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fav, container, false);

        favDB = new FavDatabaseHelper(getActivity());
        // Clearing first keeps a recreated view from listing each note twice, since the list field
        // survives as long as the fragment instance does.
        favnoteList.clear();
        favnoteList.addAll(favDB.getAllNotes());

        ImageView menuImage = (ImageView) rootView.findViewById(R.id.back);

        rvFeed = (RecyclerView) rootView.findViewById(R.id.rvFeed);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(layoutManager);

        rvFeed.setItemAnimator(new DefaultItemAnimator());
        // Replaces the manager set above with an explicit vertical one.
        rvFeed.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter is given the same list object that was just refilled from the database.
        adapter = new FavAdapter(getActivity(), favnoteList);
        rvFeed.setAdapter(adapter);
        return rootView;
    }
}
