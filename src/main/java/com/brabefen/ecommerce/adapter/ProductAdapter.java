/*
 * Product cards in a grid or list, each showing the product's first image, its name and its price,
 * with three controls. The add-to-cart button disables itself and passes the product's fields to
 * createNote, which inserts them through AddToCartDatabaseHelper, shows a Snackbar and updates the
 * cart badge on MainActivity. Tapping the image starts ViewProductActivity with only the row
 * position. Switching the spark button on passes the same fields to FavcreateNote, which inserts
 * them through FavDatabaseHelper. MainActivity.hotlist_hot must exist when a cart insert is read
 * back.
 */
package com.brabefen.ecommerce.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.varunest.sparkbutton.SparkButton;
import com.varunest.sparkbutton.SparkEventListener;
import com.brabefen.ecommerce.MainActivity;
import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.activity.ViewProductActivity;
import com.brabefen.ecommerce.bean.ProductNew;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.database.AddToCartDatabaseHelper;
import com.brabefen.ecommerce.database.AddToCartNote;
import com.brabefen.ecommerce.database.FavDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    List<ProductNew> productsNew = new ArrayList<>();
    List<AddToCartNote> notesList = new ArrayList<>();
    Context context;
    AddToCartDatabaseHelper db;
    /**
     * Favourites use their own helper and table, separate from the cart helper in db.
     */
    FavDatabaseHelper favDb;

    public ProductAdapter(Context context, List<ProductNew> productsNew) {
        this.context = context;
        this.productsNew = productsNew;
        db = new AddToCartDatabaseHelper(context);
        favDb = new FavDatabaseHelper(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ProductNew product = productsNew.get(position);

        // Strips the brackets, splits on commas and drops the quotes of the first piece. For
        // example, ["a.jpg","b.jpg"] becomes a.jpg","b.jpg, then a.jpg", then a.jpg.
        String image = product.getImage().toString();
        image=  image.replace("[\"", "");
        image=  image.replace("\"]", "");
        String[] trimmed = image.split(",");

        String res = trimmed[0];
        res = res.replace("\"", "");

        Picasso.get().load("http://storefront.example/ecommerce/uploads/products/" + res).error(R.drawable.ecommerce).into(holder.product);
        holder.product_name.setText(product.getPname());

        holder.price.setText("Rs." + product.getPrice() + "/-");
        // A recycled row may hold a button pressed for another product.
        holder.button.setClickable(true);
        holder.button.setEnabled(true);
        // Puts the text color back to its unpressed value, because a recycled row may still show
        // the pressed color.
        holder.button.setTextColor(Color.parseColor("#212121"));

        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the pressed view stops a second insert of the same product until the
                // row is rebound.
                v.setClickable(false);
                v.setEnabled(false);
                holder.button.setTextColor(Color.parseColor("#ffffff"));
                // Reads the product at the captured position from productsNew; product holds that
                // same element from the time of the bind.
                int product_id = productsNew.get(position).getProduct_id();
                String pname = productsNew.get(position).getPname();
                int category_id  = productsNew.get(position).getCategory_id();
                int subcategory_id  = productsNew.get(position).getSub_category_id();
                int vendor_id  = productsNew.get(position).getVendor_id();

                String image = product.getImage().toString();
                image=  image.replace("[\"", "");
                image=  image.replace("\"]", "");
                String[] trimmed = image.split(",");

                // The first comma-separated piece is stored as the cart row's image.
                String res = trimmed[0];

                String price = product.getPrice();
                String discount = product.getDiscount();
                String description   = product.getPdescription();
                String category_name   = product.getCategory_name();

                createNote(product_id,category_id,subcategory_id,vendor_id,pname,res,price,discount,description,category_name,v);
            }
        });


        holder.product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(context, ViewProductActivity.class);

                // Only the adapter position travels, under the extra "position"; no product fields
                // are passed.
                intent.putExtra("position",position);

                context.startActivity(intent);
            }
        });


        holder.myFav.setEventListener(new SparkEventListener(){
            @Override
            public void onEvent(ImageView button, boolean buttonState) {
                // Only switching the button on stores a favourite; switching it off does nothing
                // here.
                if (buttonState) {
                    // Button is active
                    int product_id = productsNew.get(position).getProduct_id();
                    String pname = productsNew.get(position).getPname();
                    int category_id  = productsNew.get(position).getCategory_id();
                    int subcategory_id  = productsNew.get(position).getSub_category_id();
                    int vendor_id  = productsNew.get(position).getVendor_id();

                    // Unlike the cart path, the favourite stores the whole bracket-stripped string
                    // without splitting it, so every image name is kept.
                    String image = product.getImage().toString();
                    image=  image.replace("[\"", "");
                    image=  image.replace("\"]", "");

                    String price = product.getPrice();
                    String discount = product.getDiscount();
                    String description   = product.getPdescription();
                    String category_name   = product.getCategory_name();

                    FavcreateNote(product_id,category_id,subcategory_id,vendor_id,pname,image,price,discount,description,category_name,holder);


                }

            }

            @Override
            public void onEventAnimationEnd(ImageView button, boolean buttonState) {

            }

            @Override
            public void onEventAnimationStart(ImageView button, boolean buttonState) {

            }
        });


    }

    @Override
    public int getItemCount() {
        return productsNew.size();

    }

    /**
     * button is the card's R.id.process_checkout view, which the adapter uses as the add-to-cart
     * control.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView product;
        Button button;
        SparkButton myFav;
        MyTextView_Montserrat_Regular product_name, price;

        public ViewHolder(View itemView) {
            super(itemView);
            button = (Button) itemView.findViewById(R.id.process_checkout);
            product = (ImageView) itemView.findViewById(R.id.product);
            product_name = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.product_name);
            price = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.price);
            myFav = (SparkButton) itemView.findViewById(R.id.spark_button);
        }
    }


   /**
    * Inserts the fields as a new cart row, then reads it back by the returned id; when the read
    * succeeds the user sees a Snackbar naming the product and the badge shows the row count.
    */
   private void createNote(int product_id,int category_id,int subcategory_id,int vendor_id,String pname,String image,String price,String discount,String description,String category_name,View v) {


       long id = db.insertNote(product_id,category_id,subcategory_id,vendor_id,pname,image,price,discount,description,category_name);
       // get the newly inserted note from db
       final AddToCartNote n = db.getNote(id);
       if (n == null) {
           notesList.add(0,n);
       }
       else {
           Snackbar.make(v, pname + " add to cart", Snackbar.LENGTH_LONG).setAction("Action", null).show();
           MainActivity.hotlist_hot.setVisibility(View.VISIBLE);
           // The badge shows the number of rows in the cart table, not a sum of quantities.
           int count = db.getNotesCount();
           MainActivity.hotlist_hot.setText(String.valueOf(count));

       }


    }

    /**
     * Inserts the fields as a favourite, and sets holder.myFav back to unchecked once the new row
     * reads back by its id.
     */
    private void FavcreateNote(int product_id,int category_id,int subcategory_id,int vendor_id,String pname,String image,String price,String discount,String description,String category_name,ViewHolder holder) {

        // insert favourite in db
        long id = favDb.insertNote(product_id, category_id, subcategory_id, vendor_id, pname, image, price, discount, description, category_name);
        // get the newly inserted note from db
        if (favDb.getNote(id) != null) {

            holder.myFav.setChecked(false);
        }



    }

}
