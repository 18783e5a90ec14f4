/*
 * Shows the cart rows held in a list of AddToCartNote, one row each with the product name, its
 * first image, its price and a quantity stepper limited to 0 through 5. A change on the stepper
 * updates the cart. Dropping a row to zero deletes it from the cart database and from the list,
 * then refreshes the badge in MainActivity and the total in CartActivity. Other steps add or
 * subtract one unit price from Constants.TOTAL_PRICE. The static views MainActivity.hotlist_hot
 * and CartActivity.totalPrice must already exist when a value changes.
 */
package com.brabefen.ecommerce.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.cepheuen.elegantnumberbutton.view.ElegantNumberButton;
import com.squareup.picasso.Picasso;
import com.brabefen.ecommerce.MainActivity;
import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.activity.CartActivity;
import com.brabefen.ecommerce.config.Constants;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.database.AddToCartDatabaseHelper;
import com.brabefen.ecommerce.database.AddToCartNote;

import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.ViewHolder> {

    String[] data = {"All","Sports","Clothing","Baby&kids","Offers Zone"};
    /**
     * The constructor replaces this with the caller's list itself, so removals made here also
     * change the caller's list.
     */
    List<AddToCartNote> notesList = new ArrayList<>();
    Context context;
    AddToCartDatabaseHelper db;
    /**
     * Static, so every instance shares it; it holds the price sum most recently computed by
     * totalAmount or totalAmount2.
     */
    public static int temp ;

    public MyOrderAdapter(Context context,List<AddToCartNote> notesList) {
        // Pass context or other static stuff that will be needed to init the database.
        this.context = context;
        this.notesList = notesList;
       // Used only by the stepper listener, to delete a row and to count the remaining rows.
       db = new AddToCartDatabaseHelper(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_cart, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.product_name.setText(notesList.get(position).getPname());

        String image = notesList.get(position).getImages();
        // Strips the leading [" and trailing "] so a one-element JSON-style array becomes a bare
        // file name; of several names the first is shown.
        image=  image.replace("[\"", "");
        image=  image.replace("\"]", "").split(",")[0].replace("\"", "");
        // Loads the file name from the products upload folder, and falls back to
        // R.drawable.ecommerce if the load fails.
        Picasso.get().load("http://storefront.example/ecommerce/uploads/products/" + image).error(R.drawable.ecommerce).into(holder.product);
        holder.price.setText("Rs."+notesList.get(position).getPrice()+"/-");


        // Each bind puts the stepper back to 1, whatever quantity the row had before it was
        // recycled or rebound.
        holder.elegantNumberButton.setRange(0,5);
        holder.elegantNumberButton.setNumber(String.valueOf(1));


        // Setting a listener on each bind replaces the one a recycled holder had, and the new one
        // captures the position of this bind.
        holder.elegantNumberButton.setOnValueChangeListener(new ElegantNumberButton.OnValueChangeListener() {
            @Override
            public void onValueChange(ElegantNumberButton view, int oldValue, int newValue) {

               // Going up adds to the total and going down subtracts from it; a row is removed in
               // either branch when the count touches zero.
               if (oldValue < newValue)
                {
                    if (oldValue == 0) {

                        final AddToCartNote note = notesList.get(position);
                        db.deleteNote(note);
                        notesList.remove(position);
                        notifyDataSetChanged();

                        int count =db.getNotesCount() -1;
                        MainActivity.hotlist_hot.setText(String.valueOf(count));

                        temp = totalAmount2();
                        Constants.TOTAL_PRICE = temp;

                        CartActivity.totalPrice.setText("Rs: "+temp+"/-");

                        MainActivity.getCount();


                    }
                    else{
                    // The price string is parsed as an int, so a non-numeric price throws
                    // NumberFormatException. For example, with a total of 500 and a price of 120,
                    // 620 is shown and stored.
                    int number = Integer.parseInt(notesList.get(position).getPrice());
                    int total = Constants.TOTAL_PRICE +number;
                     // temp gets one unit price of every row summed, not the running total shown
                     // on the next line.
                     temp =  totalAmount();
                    CartActivity.totalPrice.setText("Rs: " + total+"/-");
                    Constants.TOTAL_PRICE = total;

                    MainActivity.getCount();

                }
                }
                else{

                    // The stepper reached 0, so the row is deleted from the database and then from
                    // the list; notifyDataSetChanged rebinds the remaining rows with fresh
                    // positions.
                    if(newValue==0) {
                        final AddToCartNote note = notesList.get(position);
                        db.deleteNote(note);
                        notesList.remove(position);
                        notifyDataSetChanged();

                        int count =db.getNotesCount() -1;
                        MainActivity.hotlist_hot.setText(String.valueOf(count));

                        // After the removal the total is rebuilt from the remaining rows, one unit
                        // each. For example, remaining prices of 100 and 250 give 350, which is
                        // stored and shown.
                        temp = totalAmount2();
                        Constants.TOTAL_PRICE = temp;
                        CartActivity.totalPrice.setText("Rs: "+temp+"/-");


                        MainActivity.getCount();

                    } else{


                        int number = Integer.parseInt(notesList.get(position).getPrice());

                        // For example, going from 3 to 2 with a price of 120 and a total of 620
                        // leaves 500.
                        int total =  Constants.TOTAL_PRICE-number;
                        temp = totalAmount();
                        CartActivity.totalPrice.setText("Rs: "+total+"/-");
                        Constants.TOTAL_PRICE = total;
                        MainActivity.getCount();

                    }

                }
            }

        });


    }

    @Override
    public int getItemCount() {
        return notesList.size();

    }

    /**
     * Caches the views of item_add_cart once per inflated row, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView product;
        Button button;
        private final ElegantNumberButton elegantNumberButton;
        MyTextView_Montserrat_Regular product_name;
        private final MyTextView_Montserrat_Regular price;

        public ViewHolder(View itemView) {
            super(itemView);
            button = (Button) itemView.findViewById(R.id.button);
            product = (ImageView)itemView.findViewById(R.id.product);
            product_name = (MyTextView_Montserrat_Regular)itemView.findViewById(R.id.product_name);
            elegantNumberButton = (ElegantNumberButton)itemView.findViewById(R.id.number_button);
            price = (MyTextView_Montserrat_Regular)itemView.findViewById(R.id.price);
        }
    }
    /**
     * Adds up one unit price per row in list order; an empty list gives 0, and a price that is not
     * an integer throws NumberFormatException.
     */
    private int totalAmount() {
        int total =0;
        for (int i = 0; i < notesList.size(); i++) {


             total = total + Integer.parseInt(notesList.get(i).getPrice());


        }

        return total;

    }

    /**
     * Same sum as totalAmount; it is used after a row has been removed.
     */
    private int totalAmount2() {
        int total =0;
        for (int i = 0; i < notesList.size(); i++) {

            total = total + Integer.parseInt(notesList.get(i).getPrice());

        }

        return total;

    }
}
