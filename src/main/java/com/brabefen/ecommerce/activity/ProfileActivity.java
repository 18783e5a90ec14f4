/*
 * Shows the stored name and mobile number with the list of saved addresses, and lets the user log
 * out. Addresses are read from DatabaseHelper.getAllNotes into notesList and drawn by
 * AddressAdapter; the change-address icon opens AddAddressActivity2 for a result, and
 * onActivityResult reloads the list when that result is RESULT_OK. Logging out asks for
 * confirmation, then deletes the app's files other than "lib", clears SharedData, and restarts
 * MainActivity as the only activity of the task.
 */
package com.brabefen.ecommerce.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brabefen.ecommerce.MainActivity;
import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.adapter.AddressAdapter;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;
import com.brabefen.ecommerce.database.DatabaseHelper;
import com.brabefen.ecommerce.database.Note;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProfileActivity extends AppCompatActivity {
    MyTextView_Montserrat_Regular name;
    MyTextView_Montserrat_Regular mobileNumber;
    MyTextView_Montserrat_Regular Address;
    ImageView change_address;
    RecyclerView rvFeed;
    ProgressDialog progressDialog;
    private AddressAdapter addressAdapter;
    Button logOutButton;
    ImageView logOutIcon;
    /**
     * Request code for the address screen; onActivityResult reloads only when this code comes back
     * with RESULT_OK.
     */
    private int TAG_GET_ADDRESS = 502;
    /**
     * Backs the address adapter; it is declared as an ArrayList, which is what lets the casts when
     * building AddressAdapter succeed.
     */
    private List<Note> notesList= new ArrayList<>();
    List<Note> noteList=new ArrayList<>();
    private DatabaseHelper db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        db = new DatabaseHelper(getApplicationContext());
        noteList.addAll(db.getAllNotes());
        name=(MyTextView_Montserrat_Regular)findViewById(R.id.name);
        mobileNumber=(MyTextView_Montserrat_Regular)findViewById(R.id.mobilenumber);
        change_address=(ImageView)findViewById(R.id.change_address);
        logOutButton=(Button)findViewById(R.id.process_checkout);
        progressDialog=new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Please Wait....");
        logOutIcon=(ImageView)findViewById(R.id.logout);
        change_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), AddAddressActivity2.class);
                startActivityForResult(i, TAG_GET_ADDRESS);
            }
        });
        // When SharedData holds no name (null), a prompt is shown in its place; the mobile number
        // below follows the same rule.
        String shard_name= SharedData.shard_user_name(getApplicationContext());
        if(shard_name==null){
            name.setText("Please Update Profile");
        }
        else {
            name.setText(shard_name);
        }
        String shared_mobilenumber= SharedData.shard_user_mobilenumber(getApplicationContext());
        if(shared_mobilenumber==null){
            mobileNumber.setText("Please Update Profile");
        }
        else {
            mobileNumber.setText(shared_mobilenumber);
        }
        // db is reassigned here with the activity context, and this instance is the one
        // onActivityResult later reads from.
        db = new DatabaseHelper(this);
        notesList.addAll(db.getAllNotes());
        rvFeed = (RecyclerView) findViewById(R.id.rvFeed);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvFeed.setLayoutManager(layoutManager);
        rvFeed.setItemAnimator(new DefaultItemAnimator());
        rvFeed.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        addressAdapter = new AddressAdapter(getApplicationContext(), (ArrayList<Note>) notesList);
        rvFeed.setAdapter(addressAdapter);
        ImageView back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        logOutIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The spinner appears before the confirmation dialog; it is dismissed by "No" or
                // inside clearApplicationData.
                progressDialog.show();
                logOut();
            }
        });
        logOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                logOut();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAG_GET_ADDRESS
                && resultCode == RESULT_OK) {
            // Clearing first keeps the list equal to the database contents instead of appending a
            // second copy of every address.
            notesList.clear();
            notesList.addAll(db.getAllNotes());
            addressAdapter = new AddressAdapter(getApplicationContext(), (ArrayList<Note>) notesList);
            rvFeed.setAdapter(addressAdapter);
            addressAdapter.notifyDataSetChanged();

        }
    }
    /**
     * The parent of the cache directory is the app's data directory; every entry in it except
     * "lib" goes to deleteFile. If that directory does not exist, nothing is deleted and the
     * spinner and activities are left as they are.
     */
    public void clearApplicationData() {
        File cache = getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteFile(new File(appDir, s));
                }
            }
            progressDialog.dismiss();
            finish();
            MainActivity.activity.finish();
        }
    }

    // Directories are emptied recursively but kept; plain files are deleted.
    public static boolean deleteFile(File dir) {
        // Stays true only if every delete in the tree succeeds.
        boolean success = true;
        if (dir != null) {
            if (dir.isDirectory()) {
                String[] children = dir.list();
                for (int i = 0; i < children.length; i++) {
                    // The recursive call comes before && so it still runs after an earlier
                    // failure; with success written first, short-circuiting would skip the
                    // remaining children.
                    success = deleteFile(new File(dir, children[i])) && success;
                }
            } else {
                success = dir.delete();
            }
        }
        return success;
    }

    /**
     * Shows a confirmation dialog that cannot be cancelled by tapping outside it, so the user must
     * choose Yes or No.
     */
    public void logOut() {
        new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to logout?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Files are removed first, then the preferences are cleared, then
                        // MainActivity is started and finishAffinity closes this task's other
                        // activities, so the app restarts with nothing logged in.
                        clearApplicationData();
                        SharedData.clear_data(getApplicationContext());
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        ProfileActivity.this.finishAffinity();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        progressDialog.dismiss();
                    }
                })
                .show();
    }
}
