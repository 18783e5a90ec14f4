/*
 * Shows the user's saved addresses (Note rows) in a RecyclerView. Each row shows the address,
 * street address and pincode joined by commas, plus either the stored email or, when that email is
 * the text "null", the stored mobile number from SharedData. Removing a row deletes the note
 * through DatabaseHelper and from the list the caller passed in, which the adapter edits in place.
 * Tapping a card writes the joined address into MakePaymentActvity's static address view and into
 * SharedData, then finishes the hosting activity.
 */
package com.brabefen.ecommerce.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.activity.MakePaymentActvity;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.database.DatabaseHelper;
import com.brabefen.ecommerce.database.Note;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    Context context;
    private ArrayList<Note> notesList;

    /**
     * Built from the adapter's context in the constructor and used only to delete notes when a
     * row's remove control is tapped.
     */
    DatabaseHelper databaseHelper;

    public AddressAdapter(Context context, ArrayList<Note> notesList) {
        this.context = context;
        this.notesList = notesList;

        databaseHelper = new DatabaseHelper(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final Note n = notesList.get(position);

        // Fields are joined with bare commas, so address "A", street "B" and pincode "123" show as
        // "A,B,123"; the card click below builds the same text.
        holder.address.setText(n.getAddress()+","+n.getStreetaddress() +","+n.getPincode());

        try {


            // This compares against the literal text "null", not a null reference. If the call
            // returns null, equals throws, the catch only logs it, and the view keeps whatever
            // text it already had.
            if (SharedData.shard_user_email(context).equals("null")) {

                holder.mobilenumber.setText(SharedData.shard_user_mobilenumber(context));

            } else {

                holder.mobilenumber.setText(SharedData.shard_user_email(context));

            }

        } catch (Exception e){
            e.printStackTrace();
        }

        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is the value captured when this row was bound; notifyDataSetChanged
                // below rebinds every row so each listener gets its current index.
                Note selectedNote = notesList.get(position);
                // deleting the note from db
                databaseHelper.deleteNote(selectedNote);

                // The in-memory list is trimmed after the database delete so the rows shown match
                // the stored notes.
                notesList.remove(position);
                notifyDataSetChanged();

            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String address = notesList.get(position).getAddress() + "," + notesList.get(position).getStreetaddress() + "," + notesList.get(position).getPincode();

                // Writes straight into a static view on MakePaymentActvity, so that field must
                // already hold a view when a card is tapped.
                MakePaymentActvity.address.setText(address);

                // The context must be an Activity, because the next step casts it in order to
                // finish the screen.
                SharedData.save_user_address(context,address);

                ((Activity)context).finish();
            }
        });


    }

    @Override
    public int getItemCount() {
        return notesList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        CardView cardView;
        MyTextView_Montserrat_Regular address, mobilenumber,remove;

        public ViewHolder(View itemView) {
            super(itemView);


            address = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.address);
            mobilenumber = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.mobilenumber);
            remove = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.remove);

            cardView = (CardView)itemView.findViewById(R.id.card_view);

        }
    }
}
