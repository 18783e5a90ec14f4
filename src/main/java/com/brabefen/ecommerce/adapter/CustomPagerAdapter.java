/*
 * Pages through product images in a ViewPager, one page per entry in the string array. Each page
 * inflates slider_page_item, strips double quotes from its entry, and has Picasso load that name
 * from a fixed product-upload base path, showing a fallback drawable on error. instantiateItem
 * adds the page to the container and returns the view itself as the page key. isViewFromObject and
 * destroyItem cast that key back to LinearLayout, so the layout's root must be a LinearLayout.
 */
package com.brabefen.ecommerce.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.brabefen.ecommerce.R;

import java.util.ArrayList;
import java.util.List;

public class CustomPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;

    List<String> images = new ArrayList<>();
    String [] imageArray;

    public CustomPagerAdapter(Context context,String [] imageArray) {
        mContext = context;

        this.imageArray = imageArray;

        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        // The page count is the array length, so a null array throws here.
        return imageArray.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.slider_page_item, container, false);

        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);

        // Removes every double quote, so "\"a.jpg\"" becomes a.jpg before it is appended to the
        // base path.
        String url = imageArray[position].replace("\"", "");

        Picasso.get()
                .load("http://shop-media.example/ecommerce/uploads/products/"+url)
                .error(R.drawable.ecommerce)
                .into(imageView);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
