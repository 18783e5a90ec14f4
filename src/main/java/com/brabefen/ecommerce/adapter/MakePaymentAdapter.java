/*
 * Shows cart items (AddToCartNote) with name, first image and price. Each row has an
 * ElegantNumberButton that is hidden but still given a range, a start value and a listener. The
 * listener works on the static Constants.proudctList, not on this adapter's noteList. Raising or
 * lowering the quantity adds or subtracts the item's actual price to or from its price. A change
 * from 0 upward, or down to 0, removes the item, lowers Constants.count, updates
 * MainActivity.hotlist_hot, and rewrites CartActivity.totalPrice. The static views must exist
 * whenever the listener fires.
 */
package com.brabefen.ecommerce.adapter;

import android.content.Context;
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
import com.brabefen.ecommerce.database.AddToCartNote;

import java.util.ArrayList;
import java.util.List;

public class MakePaymentAdapter extends RecyclerView.Adapter<MakePaymentAdapter.ViewHolder> {

    Context context;
    String[] data = {"All", "Sports", "Clothing", "Baby&kids", "Offers Zone"};
    List<AddToCartNote> noteList = new ArrayList<>();

    public MakePaymentAdapter(Context context, List<AddToCartNote> noteList) {
        this.context = context;
        this.noteList = noteList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.product_name.setText(noteList.get(position).getPname());

        // Takes the first comma-separated image entry and drops its quotes, so
        // "\"a.jpg\",\"b.jpg\"" loads a.jpg.
        Picasso.get()
                .load("http://shop-media.example/ecommerce/uploads/products/"+noteList.get(position).getImages().split(",")[0].replace("\"", ""))
                .error(R.drawable.ecommerce)
                .into(holder.product);

        holder.price.setText("Rs."+noteList.get(position).getPrice()+"/-");

        holder.elegantNumberButton.setVisibility(View.GONE);

        // The range and start value are reset on every bind, so a recycled row does not keep the
        // previous item's quantity.
        holder.elegantNumberButton.setRange(0, 5);
        holder.elegantNumberButton.setNumber(String.valueOf(1));

        holder.elegantNumberButton.setOnValueChangeListener(new ElegantNumberButton.OnValueChangeListener() {
            @Override
            public void onValueChange(ElegantNumberButton view, int oldValue, int newValue) {

                if (oldValue < newValue) {
                    if (oldValue == 0) {

                        // The position captured at bind time indexes Constants.proudctList, so
                        // that list's order must match this adapter's rows.
                        Constants.proudctList.remove(position);
                        notifyDataSetChanged();


                        // The count drops by one and the text goes to the badge.
                        Constants.count = Constants.count - 1;

                        MainActivity.hotlist_hot.setText(String.valueOf(Constants.count));

                        // After removal, the total is the sum of unit prices minus 100. Remaining
                        // actual prices 200 and 300 give "Total: Rs: 400/-".
                        int totalamount = totalAmount2() - 100;

                        CartActivity.totalPrice.setText("Total: Rs: " + totalamount + "/-");

                    } else {

                        // Each step up adds one unit price. With actual price 150, a quantity
                        // change from 1 to 2 moves the price from 150 to 300, and the total
                        // becomes the sum of current prices minus 100.
                        Constants.proudctList.get(position).setPrice(Constants.proudctList.get(position).getPrice() + Constants.proudctList.get(position).getActualprice());

                        int totalamount = totalAmount() - 100;

                        CartActivity.totalPrice.setText("Rs: " + totalamount + "/-");

                    }
                } else {
                    // In this branch the value went down or stayed the same; reaching 0 removes
                    // the item just as in the branch above, but the text has no "Total:" prefix.
                    if (newValue == 0) {
                        Constants.proudctList.remove(position);
                        notifyDataSetChanged();

                        Constants.count = Constants.count - 1;

                        MainActivity.hotlist_hot.setText(String.valueOf(Constants.count));

                        int totalamount = totalAmount2() - 100;

                        CartActivity.totalPrice.setText("Rs: " + totalamount + "/-");

                    } else {

                        // Each step down takes one unit price off, so 300 with actual price 150
                        // goes back to 150.
                        Constants.proudctList.get(position).setPrice(Constants.proudctList.get(position).getPrice() - Constants.proudctList.get(position).getActualprice());

                        int totalamount = totalAmount() - 100;

                        CartActivity.totalPrice.setText("Rs: " + totalamount + "/-");

                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes from noteList, while the quantity listener edits
        // Constants.proudctList.
        return noteList.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView product;
        MyTextView_Montserrat_Regular product_name;
        Button button;
        private final ElegantNumberButton elegantNumberButton;
        private final MyTextView_Montserrat_Regular price;

        public ViewHolder(View itemView) {
            super(itemView);

            button = (Button) itemView.findViewById(R.id.button);

            product = (ImageView) itemView.findViewById(R.id.product);

            product_name = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.product_name);

            elegantNumberButton = (ElegantNumberButton) itemView.findViewById(R.id.number_button);

            price = (MyTextView_Montserrat_Regular) itemView.findViewById(R.id.price);

        }
    }

    /**
     * Adds up the current prices (unit price times the quantity steps applied) across
     * Constants.proudctList; an empty list gives 0.
     */
    private int totalAmount() {
        int amount = 0;
        for (int i = 0; i < Constants.proudctList.size(); i++) {
            amount = amount + Constants.proudctList.get(i).getPrice();
        }

        return amount;
    }

    /**
     * Adds up the unit prices (getActualprice) across Constants.proudctList, ignoring any quantity
     * changes.
     */
    private int totalAmount2() {
        int amount2 = 0;
            for (int i = 0; i < Constants.proudctList.size(); i++) {
            amount2 = amount2 + Constants.proudctList.get(i).getActualprice();
        }

        return amount2;
    }

}
