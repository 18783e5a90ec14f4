/*
 * Shows one product from the shared BlankFragment.productsNew list, picked by the "position"
 * extra: an image gallery in a ViewPager with dot tabs, the name, prices and description. The
 * add-to-cart button copies that product's fields into AddToCartDatabaseHelper through createNote.
 * Every read indexes productsNew with position, so the list must still hold that item while this
 * screen is open.
 */
package com.brabefen.ecommerce.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brabefen.ecommerce.MainActivity;
import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.adapter.CustomPagerAdapter;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.database.AddToCartDatabaseHelper;
import com.brabefen.ecommerce.fragment.BlankFragment;

public class ViewProductActivity extends AppCompatActivity {
    private ViewPager mPager;
    private CustomPagerAdapter adapter;
    private int position;
    MyTextView_Montserrat_Regular productName;
    MyTextView_Montserrat_Regular productName1;
    MyTextView_Montserrat_Regular productMRP;
    MyTextView_Montserrat_Regular productPrice;
    MyTextView_Montserrat_Regular productDec;
    AddToCartDatabaseHelper db;
    Button addTocart;
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_product);
        // get() returns Object; the cast unboxes it, so the extra must have been put as an int or
        // this line throws.
        position= (int) getIntent().getExtras().get("position");
        mPager = (ViewPager) findViewById(R.id.pager);
        db = new AddToCartDatabaseHelper(this);
        productName=(MyTextView_Montserrat_Regular)findViewById(R.id.product_name);
        productName1=(MyTextView_Montserrat_Regular)findViewById(R.id.product_name1);
        productMRP=(MyTextView_Montserrat_Regular)findViewById(R.id.mrpprice);
        productPrice=(MyTextView_Montserrat_Regular)findViewById(R.id.price);
        productDec=(MyTextView_Montserrat_Regular)findViewById(R.id.product_descrption);
        back=(ImageView)findViewById(R.id.back);
        addTocart=(Button)findViewById(R.id.addTocart);
        // The outer [" and "] are stripped and the rest is split on commas; for example ["a.jpg"]
        // becomes the single entry a.jpg.
        String[] gallary_images = BlankFragment. productsNew.get(position).getImage().toString().replace("[\"", "").replace("\"]", "").split(",");
        adapter = new CustomPagerAdapter(getApplicationContext(),gallary_images);
        mPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Passing true rebuilds the dot tabs whenever the pager's adapter changes.
        tabLayout.setupWithViewPager(mPager, true);
        /*Product */
        productName.setText(BlankFragment. productsNew.get(position).getPname());
        productName1.setText(BlankFragment. productsNew.get(position).getPname());
        productMRP.setText("Discount Price:"+BlankFragment. productsNew.get(position).getDiscount());
        productPrice.setText("M.R.P:Rs."+BlankFragment. productsNew.get(position).getPrice()+"/-");
        // Html.fromHtml turns the markup into styled text, and String.valueOf flattens that to
        // plain text, so tags are dropped and no styling is kept.
        String pdescription= String.valueOf(Html.fromHtml(BlankFragment. productsNew.get(position).getPdescription().toString()));
        productDec.setText(pdescription);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        addTocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int productID= BlankFragment.productsNew.get(position).getProduct_id();
                String productName1=BlankFragment.productsNew.get(position).getPname();
                int category_id=BlankFragment.productsNew.get(position).getCategory_id();
                int subcategory_id=BlankFragment.productsNew.get(position).getSub_category_id();
                int vandor_id=BlankFragment.productsNew.get(position).getVendor_id();
                // Only the first gallery entry is stored with the cart row.
                String image= BlankFragment.productsNew.get(position).getImage().toString().replace("[\"", "").replace("\"]", "").split(",")[0];
                String Price=BlankFragment.productsNew.get(position).getPrice();
                String discount=BlankFragment.productsNew.get(position).getDiscount();
                String descriptions=BlankFragment.productsNew.get(position).getPdescription();
                String category_name=BlankFragment.productsNew.get(position).getCategory_name();
                // The clicked view is passed through so the Snackbar has a view to attach to.
                createNote(productID, category_id, subcategory_id, vandor_id, productName1,image, Price, discount, descriptions,category_name,view);

               }
        });
    }
    /**
     * Inserts one cart row, then reads it back by the returned id; only when a row comes back does
     * it refresh the cart count through MainActivity.getCount and confirm with a Snackbar, so if
     * no row is found nothing is shown.
     */
    private void createNote(int productId, int categoryId, int subcategoryId, int vendorId, String productName,String productImage,String price,String discount,String description,String Category_name,View view) {
        long id = db.insertNote(productId, categoryId, subcategoryId, vendorId,productName,productImage,price,discount,description,Category_name);

        if (db.getNote(id) != null) {
            MainActivity.getCount();
            Snackbar.make(view, productName+" add to cart", Snackbar.LENGTH_LONG).setAction("Action", null).show();
        }
    }
}
