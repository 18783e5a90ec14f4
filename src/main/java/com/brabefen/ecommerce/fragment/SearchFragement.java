/*
 * Shows a static search screen: it only inflates the activity_search_fragement layout, attaches no
 * listeners and loads no data, and newInstance returns an instance with no arguments.
 */
package com.brabefen.ecommerce.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabefen.ecommerce.R;

public class SearchFragement extends Fragment {


    public static SearchFragement newInstance() {
        SearchFragement fragment = new SearchFragement();
        return fragment;
    }
    public SearchFragement() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_search_fragement, container, false);
    }

}
