/*
 * Inflates the cart layout and sets up its RecyclerView as a vertical list with the default item
 * animator.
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

import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.adapter.MyOrderAdapter;

/**
 * A placeholder fragment containing a simple view.
 */
public class CartFragment extends Fragment {

    private MyOrderAdapter adapter;
    private RecyclerView rvFeed;

    /**
     * Takes no arguments; the fragment keeps no state besides its views.
     */
    public static CartFragment newInstance() {
        CartFragment fragment = new CartFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cart, container, false);


        rvFeed = (RecyclerView) rootView.findViewById(R.id.rvFeed);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(layoutManager);

        rvFeed.setItemAnimator(new DefaultItemAnimator());

        // Replaces the manager set just above with an explicit vertical, non-reversed one.
        rvFeed.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        return rootView;
    }
}
