/*
 * Lists favourite products (FavNote) with their name, first image and price. "Add to cart" copies
 * the row's fields into a new row through AddToCartDatabaseHelper. If that row can be read back,
 * it shows a Snackbar and calls MainActivity.getCount(). "Remove" deletes the favourite through
 * FavDatabaseHelper and from the list passed to the constructor, which is shared with the caller
 * and edited in place. Both helpers are created from the adapter's context in the constructor.
 */
package com.brabefen.ecommerce.adapter;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.brabefen.ecommerce.MainActivity;
import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.database.AddToCartDatabaseHelper;
import com.brabefen.ecommerce.database.AddToCartNote;
import com.brabefen.ecommerce.database.FavDatabaseHelper;
import com.brabefen.ecommerce.database.FavNote;

import java.util.ArrayList;
import java.util.List;

public class FavAdapter extends RecyclerView.Adapter<FavAdapter.ViewHolder> {

    Context context;
    String[] data = {"All", "Sports", "Clothing", "Baby&kids", "Offers Zone"};
    /**
     * The empty list here is replaced by the constructor argument.
     */
    List<FavNote> notesList = new ArrayList<>();
    AddToCartDatabaseHelper db;
    public static int temp;

    FavDatabaseHelper favDB;

    public FavAdapter(Context context, List<FavNote> notesList) {
        this.context = context;
        this.notesList = notesList;

        db = new AddToCartDatabaseHelper(context);

        favDB = new FavDatabaseHelper(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fav_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.product_name.setText(notesList.get(position).getPname());

        String str = notesList.get(position).getImages();

        // Images is stored as a JSON array text such as ["a.jpg"]; removing the leading [" and
        // trailing "] leaves a.jpg. Of several names, a.jpg","b.jpg, the first is shown.
        String stringWithoutQuotes = str.replace("[\"", "");
        // The final replace drops any quotes left after the split.
        String withoutQuotes = stringWithoutQuotes.replace("\"]", "").split(",")[0].replace("\"", "");

        Picasso.get()
                .load("http://shop-media.example/ecommerce/uploads/products/" + withoutQuotes)
                .error(R.drawable.ecommerce)
                .into(holder.product);

        // A stored price of "499" is shown as "Rs.499/-".
        holder.price.setText("Rs." + notesList.get(position).getPrice() + "/-");

        holder.addToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every value is read by the position captured at bind time; the remove handler's
                // notifyDataSetChanged rebinds rows so these indexes stay current.
                int product_id = notesList.get(position).getProduct_id();

                String pname = notesList.get(position).getPname();

                int category_id = notesList.get(position).getCategory_id();

                int sub_category_id = notesList.get(position).getSub_category_id();

                int vendor_id = notesList.get(position).getVendor_id();

                String str = notesList.get(position).getImages().toString();

                String stringWithoutQuotes = str.replace("[\"", "");
                String withoutQuotes = stringWithoutQuotes.replace("\"]", "");

                // The cart row gets the raw stored images text, still in its bracketed, quoted
                // form.
                String images = notesList.get(position).getImages();

                String price = notesList.get(position).getPrice();

                String discount = notesList.get(position).getDiscount();

                String pdescription = notesList.get(position).getPdescription();

                String category_name = notesList.get(position).getCategory_name();

                // The tapped view is passed along so the Snackbar has a view to attach to.
                createNote(product_id, category_id, sub_category_id, vendor_id, pname, images, price,discount,pdescription,category_name,v);

            }
        });

        holder.reMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final FavNote n = notesList.get(position);
                // deleting the note from db
                favDB.deleteNote(n);

                notesList.remove(position);
                notifyDataSetChanged();


            }
        });

    }

    /**
     * Inserting new note in db
     */
    private void createNote(int product_id, int category_id, int sub_category_id, int vendor_id, String pname, String images, String price,String discount,String pdescription,String category_name, View v) {
        // inserting note in db and getting
        // newly inserted note id
        long id = db.insertNote(product_id, category_id, sub_category_id, vendor_id, pname, images, price,discount,pdescription,category_name);

        // get the newly inserted note from db
        AddToCartNote n = db.getNote(id);

        // getNote reads the inserted id back; if it returns null, no Snackbar is shown and
        // MainActivity.getCount() is not called.
        if (n != null) {

            Snackbar.make(v, pname + " add to cart", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();

            MainActivity.getCount();

        }
    }

    @Override
    public int getItemCount() {
        return notesList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView product;
        MyTextView_Montserrat_Regular product_name, addToCart, reMove;
        Button button;
        private final MyTextView_Montserrat_Regular price;

        public ViewHolder(View itemView) {
            super(itemView);

            button = (Button) itemView.findViewById(R.id.button);

            product = (ImageView) itemView.findViewById(R.id.product);

            product_name = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.product_name);

            price = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.price);

            addToCart = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.addToCart);

            reMove = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.remove);

        }
    }

    /**
     * Adds up the prices, which are stored as text, after parsing each with Integer.parseInt.
     * Prices "100" and "250" give 350, and an empty list gives 0. A price that is not a whole
     * number, such as "49.5", throws NumberFormatException.
     */
    private int totalAmount() {
        int amount = 0;
        for (int i = 0; i < notesList.size(); i++) {

            String str = notesList.get(i).getPrice();

            int temp = Integer.parseInt(str);

            amount = amount + temp;
        }

        return amount;
    }

    /**
     * Computes the same sum as totalAmount, in the same way.
     */
    private int totalAmount2() {
        int amount2 = 0;

        for (int i = 0; i < notesList.size(); i++) {

            String str = notesList.get(i).getPrice();

            int temp = Integer.parseInt(str);

            amount2 = amount2 + temp;
        }

        return amount2;
    }

}
