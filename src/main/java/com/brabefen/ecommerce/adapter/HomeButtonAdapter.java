/*
 * Renders one button per CategoryBean and keeps a single selected index. The selected button gets
 * the rounded background, and every other button gets the bordered one with a different text
 * colour. A click empties BlankFragment's static product and subcategory lists, moves the
 * selection, rebinds all rows so they restyle, and calls BlankFragment.GetSubCategory with the
 * context, the position and the chosen category's id.
 */
package com.brabefen.ecommerce.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.bean.CategoryBean;
import com.brabefen.ecommerce.fragment.BlankFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeButtonAdapter extends RecyclerView.Adapter<HomeButtonAdapter.ViewHolder> {

    String[] data = {"All", "Sports", "Clothing", "Baby&kids", "Offers Zone"};
    List<CategoryBean> productsNew = new ArrayList<>();
    Context context;
    /**
     * Defaults to 0, so the first category is styled as selected before any click. The value lives
     * only in this adapter instance.
     */
    private int row_position;

    public HomeButtonAdapter(Context context, List<CategoryBean> productsNew) {
        this.context = context;
        this.productsNew = productsNew;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button_list, parent, false);
        return new ViewHolder(view);
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both static lists on BlankFragment are emptied first, so they hold nothing from
                // the previous choice when GetSubCategory runs.
                BlankFragment.productsNew.clear();

                BlankFragment.subCategoryNew.clear();

                row_position = position;
                // Rebinding every row is what takes the highlight off the previously selected
                // button.
                notifyDataSetChanged();

                BlankFragment.GetSubCategory(context, position, productsNew.get(position).getId());

            }
        });

        // Both branches set the same text; only the background and text colour depend on whether
        // this row is the selected one.
        if (row_position == position) {
            holder.button.setText(productsNew.get(position).getName());
            holder.button.setBackgroundResource(R.drawable.button_rounded);
            holder.button.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.button.setText(productsNew.get(position).getName());
            holder.button.setBackgroundResource(R.drawable.button_border);
            holder.button.setTextColor(Color.parseColor("#e81e68"));
        }
    }

    @Override
    public int getItemCount() {
        return productsNew.size();

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Button button;

        public ViewHolder(View itemView) {
            super(itemView);


            button = (Button) itemView.findViewById(R.id.button);

        }
    }
}
