/*
 * Row of sub-category buttons in which at most one button is styled as selected. A click stores
 * the position in row_position and rebinds every row, so changeColor restyles them. It then clears
 * BlankFragment's static product list and asks BlankFragment to load the products for the clicked
 * sub-category id. The selection lives only in this adapter instance, so a new adapter starts with
 * none.
 */
package com.brabefen.ecommerce.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.bean.SubCategory;
import com.brabefen.ecommerce.fragment.BlankFragment;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {

    String[] data = {"All","Sports","Clothing","Baby&kids","Offers Zone"};
    List<SubCategory> productsNew = new ArrayList<>();
    Context context;

    public SubCategoryAdapter(Context context, List<SubCategory> productsNew) {
        this.context = context;
        // Keeps the caller's list itself; each button's label and id come from the element at its
        // position.
        this.productsNew = productsNew;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_button_subcategory, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.button.setText(productsNew.get(position).getName());
        // Styling on every bind keeps a recycled button from keeping the selected look of another
        // position.
        changeColor(position,holder);

        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before changeColor so that the clicked button takes the selected style at
                // once.
                row_position = position;
                changeColor(position,holder);
                // Rebinds every row, so each gets its style again.
                notifyDataSetChanged();
                // Clearing first keeps the products of the previous sub-category from staying next
                // to the new ones.
                BlankFragment.productsNew.clear();

                BlankFragment.UpdateSubCategoryData(context,position,productsNew.get(position).getSubcategory_id());



            }
        });


    }
    /**
     * Starts at -1, so no row is selected before a click; it changes only on a click.
     */
    private int row_position = -1;
    /**
     * The row whose position equals row_position gets the rounded background and one text color,
     * and every other row gets the bordered background and another color.
     */
    public void changeColor(int position,ViewHolder holder ) {
        if (row_position == position) {
            holder.button.setBackgroundResource(R.drawable.button_rounded);
            holder.button.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.button.setBackgroundResource(R.drawable.button_border);
            holder.button.setTextColor(Color.parseColor("#e81e68"));
        }
    }

    @Override
    public int getItemCount() {
        return productsNew.size();

    }

    /**
     * Holds only the button from item_button_subcategory, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        Button button;
        public ViewHolder(View itemView) {
            super(itemView);
            button = (Button)itemView.findViewById(R.id.button);


        }
    }




}
