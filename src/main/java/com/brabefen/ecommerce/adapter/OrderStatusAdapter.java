/*
 * Read-only list of past orders, where each OrderBean becomes one row showing the product name,
 * the order status, the total amount in rupees and the purchase date. No row reacts to clicks, and
 * the adapter only reads the list handed to its constructor, so the caller must call a notify
 * method after changing it.
 */
package com.brabefen.ecommerce.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.bean.OrderBean;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.database.AddToCartDatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.ViewHolder> {

    String[] data = {"All", "Sports", "Clothing", "Baby&kids", "Offers Zone"};
    List<OrderBean> notesList = new ArrayList<>();
    Context context;
    AddToCartDatabaseHelper db;
    public static int temp;

    public OrderStatusAdapter(Context context, List<OrderBean> notesList) {
        // Pass context or other static stuff that will be needed to init the database.
        this.context = context;
        // Keeps the caller's list itself, so getItemCount and binding always reflect that list's
        // current contents.
        this.notesList = notesList;
        db = new AddToCartDatabaseHelper(context);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_order, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Every field comes from the OrderBean at this position, so a rebind always rewrites all
        // four texts.
        OrderBean orderBean = notesList.get(position);
        holder.product_name.setText(orderBean.getProduct_name());
        holder.status.setText(orderBean.getStatus());
        // Formats the amount as "Rs.<amount>/-", for example "Rs.350/-" for 350.
        holder.price.setText("Rs." + orderBean.getTotal_amount() + "/-");
        holder.dateTime.setText(orderBean.getPurchased_date());

    }

    @Override
    public int getItemCount() {
        return notesList.size();

    }

    /**
     * Looks up the views of item_my_order once, so that onBindViewHolder only sets texts.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView product;
        MyTextView_Montserrat_Regular product_name, status;
        private final MyTextView_Montserrat_Regular price;
        MyTextView_Montserrat_Regular dateTime;

        /**
         * status reads R.id.order_status and dateTime reads R.id.datetime.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            product = (ImageView) itemView.findViewById(R.id.product);
            product_name = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.product_name);
            status = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.order_status);
            price = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.price);
            dateTime = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.datetime);
        }
    }


}
