/*
 * Lists the addresses stored in the local database and lets the user add another one. onCreateView
 * loads every Note from DatabaseHelper into notesList and shows them through AddressAdapter, with
 * a toast when there are none. Tapping new_address opens AddAddressActivity1 for a result. When
 * that activity returns RESULT_OK, onActivityResult reloads the whole list from the database and
 * attaches a new adapter.
 */
package com.brabefen.ecommerce.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.activity.AddAddressActivity1;
import com.brabefen.ecommerce.adapter.AddressAdapter;
import com.brabefen.ecommerce.bean.AddressBean;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.database.DatabaseHelper;
import com.brabefen.ecommerce.database.Note;

import java.util.ArrayList;
import java.util.List;

public class StoredAddressFragment extends Fragment {


    RecyclerView rvFeed;
    AddressAdapter addressAdapter;

    MyTextView_Montserrat_Regular new_address;
    Button change_address;

    /**
     * Request code that links the launch in onClick to the check in onActivityResult. Results that
     * arrive with any other code are ignored.
     */
    private int TAG_GET_ADDRESS = 502;

    /**
     * Created as an ArrayList, which is why the raw ArrayList casts passed to AddressAdapter
     * succeed.
     */
    List<Note> notesList=new ArrayList<Note>();
    ArrayList<AddressBean> addressBeans;

    DatabaseHelper db;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_stored_address, container, false);
        rvFeed = (RecyclerView) rootView.findViewById(R.id.rvFeed);

        new_address = (MyTextView_Montserrat_Regular)rootView.findViewById(R.id.new_address);
        change_address = (Button)rootView.findViewById(R.id.change_address);

        db = new DatabaseHelper(getActivity());

        // The fields outlive the view, so onCreateView can run again on the same instance.
        // Clearing first prevents the stored addresses from being listed twice.
        notesList.clear();
        notesList.addAll(db.getAllNotes());

        if(notesList.isEmpty()){
            // Only a notice; the empty list is still attached below.
            Toast.makeText(getActivity(),"No Address Found..Please Add Address",Toast.LENGTH_SHORT).show();
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvFeed.setLayoutManager(manager);
        rvFeed.setItemAnimator(new DefaultItemAnimator());
        rvFeed.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        addressAdapter = new AddressAdapter(getActivity(),(ArrayList)notesList);
        rvFeed.setAdapter(addressAdapter);

        new_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getActivity(), AddAddressActivity1.class);
                // Starting the activity from the fragment delivers the result to this fragment's
                // onActivityResult.
                startActivityForResult(i, TAG_GET_ADDRESS);

            }
        });

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result or a different request code leaves the list as it was.
        if (requestCode == TAG_GET_ADDRESS && resultCode == Activity.RESULT_OK) {

            // Reloads from the database instead of reading the returned Intent, so data is not
            // used.
            notesList.clear();
            notesList.addAll(db.getAllNotes());
            addressAdapter = new AddressAdapter(getActivity(),(ArrayList)notesList);
            rvFeed.setAdapter(addressAdapter);

            addressAdapter.notifyDataSetChanged();
        }

    }
}
