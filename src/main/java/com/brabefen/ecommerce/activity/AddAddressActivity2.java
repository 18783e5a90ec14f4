/*
 * Lets the user enter an address on the activity_add_address1 layout, writes it to the local
 * address database and returns it to the launching activity with RESULT_OK. onCreate reads all
 * stored rows into notesList, wires the views and copies the stored user name, email and mobile
 * into the form. Checking a radio button stores its label in buttonName for the submit handler. On
 * submit, a network check and a check of the pincode, address and street fields must both pass
 * before createNote saves the row and the result intent is sent.
 */
package com.brabefen.ecommerce.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.bean.AddressBean;
import com.brabefen.ecommerce.customfonts.EditText_Roboto_Regular;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.database.DatabaseHelper;
import com.brabefen.ecommerce.database.Note;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import java.util.ArrayList;
import java.util.List;

import thebat.lib.validutil.ValidUtils;

public class AddAddressActivity2 extends AppCompatActivity {

    private MyTextView_Montserrat_Regular title;
    Button submit;
    RadioButton button,button1,button2;
    EditText_Roboto_Regular pincode,address,streetAddress,mobile;
    private EditText_Roboto_Regular name,email;
    private ValidUtils validUtils;
    RadioGroup buttonGroup;
    /**
     * Holds the checked radio button's text. It is null while nothing is checked, and in that case
     * a null address type is both inserted and put in the result.
     */
    String buttonName;
    DatabaseHelper db;
    /**
     * Starts as every stored address row and gains each newly inserted row at the front through
     * createNote.
     */
    List<Note> notesList = new ArrayList<>();
    public static ArrayList<AddressBean> addressBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address1);

        title=(MyTextView_Montserrat_Regular)findViewById(R.id.title);
        title.setText("Add Address");
        ImageView back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        db = new DatabaseHelper(this);
        notesList.addAll(db.getAllNotes());

        button=(RadioButton)findViewById(R.id.button);
        button1=(RadioButton)findViewById(R.id.button1);
        button2=(RadioButton)findViewById(R.id.button2);
        submit=(Button)findViewById(R.id.submit);
        pincode=(EditText_Roboto_Regular)findViewById(R.id.pincode);
        address=(EditText_Roboto_Regular)findViewById(R.id.address);
        streetAddress=(EditText_Roboto_Regular)findViewById(R.id.street_address);
        mobile=(EditText_Roboto_Regular)findViewById(R.id.mobile);
        name=(EditText_Roboto_Regular)findViewById(R.id.name);
        email=(EditText_Roboto_Regular)findViewById(R.id.email);
        buttonGroup=(RadioGroup)findViewById(R.id.buttonGroup);
        validUtils = new ValidUtils();

        button.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.montserrat_regular));
        button1.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.montserrat_regular));
        button2.setTypeface(ResourcesCompat.getFont(getApplicationContext(), R.font.montserrat_regular));

        // This read sits outside the try block, so only the email and mobile reads below are
        // guarded. If the email read throws, the mobile field is also left unset.
        name.setText(SharedData.shard_user_name(getApplicationContext()));
        try {
            email.setText(SharedData.shard_user_email(getApplicationContext()));
            mobile.setText(SharedData.shard_user_mobilenumber(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        buttonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id of the selected RadioButton
                RadioButton rb=(RadioButton)findViewById(checkedId);
                buttonName=rb.getText().toString();
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validUtils.isNetworkAvailable(getApplicationContext())) {

                    // Name, email and mobile are not part of this check, so only pincode, address
                    // and street must be non-empty.
                    if (!validUtils.validateEditTexts(pincode,address,streetAddress)) {
                        validUtils.showToast(getApplicationContext(),
                                "All fields are requierd");

                    } else {
                        String pincodeNo=pincode.getText().toString();
                        String addressName=address.getText().toString();
                        String s_address=streetAddress.getText().toString();
                        AddressBean addressBean=new AddressBean();
                        addressBean.setPincode(pincodeNo);
                        addressBean.setAddress(addressName);
                        addressBean.setStreetAddress(s_address);
                        addressBean.setAddressType(buttonName);

                        // Saving happens before the result intent is built, so the database row
                        // exists even if the caller never reads the extras.
                        createNote(addressName, s_address,pincodeNo,buttonName);

                        Intent intent = new Intent();
                        intent.putExtra("pincode", pincodeNo);
                        intent.putExtra("address", addressName);
                        intent.putExtra("streetAddress", s_address);
                        // This value comes from shared preferences, not from the mobile field on
                        // screen, so the caller never receives a number the user edited.
                        intent.putExtra("mobile", SharedData.shard_user_mobilenumber(getApplicationContext()));
                        intent.putExtra("addressType",buttonName);
                        setResult(RESULT_OK, intent);
                        finish();



                    }
                }else {
                    // When no network is available, the form is neither validated nor saved; only
                    // this message appears.
                    validUtils.showToast(getApplicationContext(),
                            "No Internet connection");
                }


            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // True is returned for every item, and only the home item finishes the activity.
        if(menuItem.getItemId()== android.R.id.home){

            finish();

        }

        return true;
    }

    /**
     * Creating new note
     */
    private void createNote(String address, String streetAddress,String pincode,String addressType) {
        // inserting note in db and getting
        // newly inserted note id
        long id = db.insertNote(address,streetAddress,pincode,addressType);

        // get the newly inserted note from db
        Note n = db.getNote(id);

        // A null result from getNote leaves the list as it was. A found row is placed at index 0,
        // so [A, B] becomes [N, A, B].
        if (n != null) {
            // adding new note to array list at 0 position
            notesList.add(0, n);

        }
    }


}
