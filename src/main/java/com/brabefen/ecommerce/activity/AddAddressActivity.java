/*
 * Shows the address screen and picks the fragment for its container by whether the address
 * database already holds rows. Any saved rows lead to StoredAddressFragment, and an empty table
 * leads to AddAddressFragment. The back image and the toolbar home item both just close the
 * activity.
 */
package com.brabefen.ecommerce.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.customfonts.EditText_Roboto_Regular;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.database.DatabaseHelper;
import com.brabefen.ecommerce.database.Note;
import com.brabefen.ecommerce.fragment.AddAddressFragment;
import com.brabefen.ecommerce.fragment.StoredAddressFragment;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends AppCompatActivity {

    private MyTextView_Montserrat_Regular title;
    private AddAddressFragment frg1;
    private StoredAddressFragment frg2;
    Button submit;
    RadioButton button,button1,button2;
    EditText_Roboto_Regular pincode,address,streetAddress,mobile;
    private EditText_Roboto_Regular name,email;
    DatabaseHelper db;
    public static List<Note> notesList = new ArrayList<>();
    private Toolbar toolbar;
    private FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        setSupportActionBar(toolbar);

        // instantiate db handler
        db = new DatabaseHelper(this);

        title=(MyTextView_Montserrat_Regular)findViewById(R.id.title);
        title.setText("Add Address");
        ImageView back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This replaces the handler created above with one bound to the application context, so
        // the getNotesCount query below runs on this second instance.
        db = new DatabaseHelper(getApplicationContext());

        // One transaction is begun here and committed in exactly one branch below, so each
        // onCreate adds a single fragment to the container.
        transaction = getSupportFragmentManager().beginTransaction();

        // A count of zero falls to the else branch. For example, three saved rows show the
        // stored-address fragment, and none shows the empty form.
        if(db.getNotesCount()>0){
            // fragment instance
            frg2 = new StoredAddressFragment();


            // adding and committing to the transaction
            transaction.add(R.id.container, frg2, "Stored Address");

            transaction.commit();

        }else {

            frg1 = new AddAddressFragment();

            // adding and committing to the transaction
            transaction.add(R.id.container, frg1, "Add Address");

            transaction.commit();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Returns true for every item, not only home, so no selection is passed on to the
        // superclass handler.
        if(menuItem.getItemId()== android.R.id.home){

            finish();

        }

        return true;
    }

    private void toggleEmptyNotes() {
        db.getNotesCount();
    }

}
