/*
 * Provides the screen where the user enters a pincode, house address and street address, and picks
 * an address type from a radio group. On submit it checks the network, then checks that the fields
 * are filled. It then saves the address to shared preferences and to the local address1 table, and
 * puts the stored Note at the front of AddAddressActivity.notesList. Finally it returns the
 * values, plus the saved name, email and mobile, to the calling activity as a RESULT_OK intent and
 * finishes. A separate Volley chain, sendProfileData then UpdateUserData then sendUserAddressData,
 * looks up the user by mobile, updates the profile and posts the address; each step starts the
 * next one only from its success callback.
 */
package com.brabefen.ecommerce.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.activity.AddAddressActivity;
import com.brabefen.ecommerce.bean.AddressBean;
import com.brabefen.ecommerce.customfonts.EditText_Roboto_Regular;
import com.brabefen.ecommerce.database.DatabaseHelper;
import com.brabefen.ecommerce.database.Note;
import com.brabefen.ecommerce.extra.Api;
import com.brabefen.ecommerce.extra.ConnectionDetector;
import com.brabefen.ecommerce.sharedpreference.SharedData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import thebat.lib.validutil.ValidUtils;

public class AddAddressFragment extends Fragment {


    private EditText_Roboto_Regular name;
    private EditText_Roboto_Regular email;
    EditText_Roboto_Regular mobile;
    EditText_Roboto_Regular pincode;
    EditText_Roboto_Regular address;
    EditText_Roboto_Regular streetAddress;
    Button submit;
    private DatabaseHelper db;
    private ValidUtils validUtils;

    private Toolbar toolbar;

    public static ArrayList<AddressBean> addressBeans;
    RadioGroup buttonGroup;
    RadioButton button,button1,button2;
    /**
     * Holds the label of the checked radio button. It is null until the user checks one, and
     * submit passes it on as it is, so the address type can be stored as null.
     */
    String buttonName;

    /**
     * Sent as the x-api-key header on all three requests below.
     */
    private String ACCESS_TOKEN = "YOUR_API_KEY";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_add_address, container, false);


        button = (RadioButton) v.findViewById(R.id.button);
        button1 = (RadioButton) v.findViewById(R.id.button1);
        button2 = (RadioButton) v.findViewById(R.id.button2);
        submit = (Button) v.findViewById(R.id.submit);
        pincode = (EditText_Roboto_Regular) v.findViewById(R.id.pincode);
        address = (EditText_Roboto_Regular) v.findViewById(R.id.address);
        streetAddress = (EditText_Roboto_Regular)v.findViewById(R.id.street_address);
        buttonGroup=(RadioGroup) v.findViewById(R.id.buttonGroup);

        // The same helper instance serves createNote, updateNote, deleteNote and toggleEmptyNotes
        // for the life of this view.
        db=new DatabaseHelper(getActivity());

        validUtils = new ValidUtils();


        button.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.montserrat_regular));
        button1.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.montserrat_regular));
        button2.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.montserrat_regular));


        buttonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The view is looked up through the activity's window rather than the fragment's
                // view v. It keeps the checked button's text for the submit handler to read.
                RadioButton radioButton = (RadioButton)getActivity().findViewById(checkedId);
                buttonName =  radioButton.getText().toString();
            }
        });




        submit.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {

                                          // The network check runs first, so when offline the form
                                          // is neither validated nor saved; only the toast is
                                          // shown.
                                          if (validUtils.isNetworkAvailable(getActivity())) {

                                              // Only the pincode, address and street address
                                              // fields are validated here.
                                              if (!validUtils.validateEditTexts(pincode, address,   streetAddress)) {

                                                  validUtils.showToast(getActivity(), "All fields are requierd");

                                              } else {

                                                  String pin = pincode.getText().toString();
                                                  String address1 = address.getText().toString();
                                                  String streetaddress=  streetAddress.getText().toString();


                                                  //getting user mobile number
                                                  String mobilenumber=SharedData.shard_user_mobilenumber(getActivity());

                                                  AddressBean addressBean = new AddressBean();
                                                  addressBean.setPincode(pin);
                                                  addressBean.setAddress(address1);
                                                  addressBean.setStreetAddress(streetaddress);
                                                  addressBean.setAddressType(buttonName);
                                                  // The address is saved as one comma-joined string in
                                                  // address, street, pin order; for example "12 Rose
                                                  // Lane", "Main Street" and "560001" become "12 Rose
                                                  // Lane,Main Street,560001".
                                                  SharedData.save_user_address(getActivity(), address1+","+streetaddress+","+pin);
                                                  SharedData.save_user_pincode(getActivity(), pin);
                                                  // The database row is written and prepended to the
                                                  // activity's shared list before the result is sent
                                                  // back, so the list already holds the new entry when
                                                  // the caller resumes.
                                                  createNote(address1, streetaddress, pin, buttonName);


                                                  // Of the extras, name, mail and mobile come from
                                                  // shared preferences, not from this form.
                                                  Intent intent = new Intent();
                                                  intent.putExtra("pincode", pin);
                                                  intent.putExtra("address", address1);
                                                  intent.putExtra("streetAddress", streetaddress);
                                                  intent.putExtra("mobile", SharedData.shard_user_mobilenumber(getActivity()));
                                                  intent.putExtra("addressType", buttonName);
                                                  intent.putExtra("name", SharedData.shard_user_name(getActivity()));
                                                  intent.putExtra("mail", SharedData.shard_user_email(getActivity()));

                                                  // The result has to be set before finish() so that
                                                  // the caller's onActivityResult receives RESULT_OK
                                                  // with these extras.
                                                  getActivity().setResult(Activity.RESULT_OK, intent);
                                                  getActivity().finish();
                                              }



                                          } else {

                                              validUtils.showToast(getActivity(), "No Internet connection");

                                          }

                                      }
                                  }

        );

        return v;
    }

    /**
     * First step of the network chain: asks the login endpoint for the user with this mobile
     * number. The chain goes on only when the reply's status is the string "false"; then the
     * returned user_id is saved and passed to UpdateUserData. Any other status ends the chain
     * without a message, and a missing key throws a JSONException that is only logged.
     */
    private void sendProfileData(final String m_number, final String e_address, final String n_name)
    {

        // Each call builds its own request queue, so the three steps do not share one.
        final RequestQueue requestQueue =  Volley.newRequestQueue(getActivity());

        HashMap<String ,String > params_data = new HashMap<String, String>();
        params_data.put("mobile", m_number);

        // The query values are passed to ConstructUrl as a map. The request itself is a GET whose
        // JSON body is an empty object.
        String url = SharedData.ConstructUrl("https://shop-api.example/ecommerce/api/users/login", params_data);

        Map<String, String> params = new HashMap<String, String>();
        JSONObject object_param = new JSONObject(params);


        JsonObjectRequest request_login = new JsonObjectRequest(Request.Method.GET,url,object_param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                if (response != null)
                {
                    try
                    {



                        if(response != null && response.getString("status").equals("false"))
                        {
                            String user_id = response.getString("user_id");

                            SharedData.save_user_id(getActivity(), user_id);


                            UpdateUserData(m_number, e_address, n_name, user_id);

                        }



                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                else
                {


                    if(Api.RESPONSEMSGDATA(response)!=null) {

                        ConnectionDetector.dialogs(getActivity(),"Oops!", Api.RESPONSEMSGDATA(response));

                    }
                    else
                    {
                        ConnectionDetector.dialogs(getActivity(), "Oops!", "Try again later");


                    }


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this for any failure, including timeouts and error status codes,
                // and each of them is shown to the user as no internet connection.
                Toast.makeText(getActivity(),"No Internet Connection" ,Toast.LENGTH_SHORT).show();
            }
        })
        {
            // HIGH only orders this request against others in the same queue, and that queue is
            // created just for it.
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }

            // The same two headers are built for all three requests: a JSON content type and the
            // API key.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("x-api-key", ACCESS_TOKEN);




                return headers;
            }


        };

        requestQueue.add(request_login);



    }

    /**
     * Second step: sends user_id, name, email and a wallet value of the string "0" to the update
     * endpoint. The "true" branch and the other branch do the same work, so the status value does
     * not change the result. If user_details is missing, a JSONException is thrown, caught and
     * only logged.
     */
    private void UpdateUserData( final String m_number, final String e_address, final String n_name, String user_id)

    {
        final RequestQueue requestQueue =  Volley.newRequestQueue(getActivity());

        HashMap<String ,String > params_data = new HashMap<String, String>();
        params_data.put("user_id", user_id);
        params_data.put("name", n_name);
        params_data.put("email", e_address);
        params_data.put("wallet", String.valueOf(0));

        String url = SharedData.ConstructUrl("https://shop-api.example/ecommerce/api/users/update_user", params_data);

        Map<String, String> params = new HashMap<String, String>();
        JSONObject object_param = new JSONObject(params);



        final JsonObjectRequest request_login = new JsonObjectRequest(Request.Method.GET,url,object_param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                if (response != null)
                {

                    try
                    {

                        if(response != null && response.getString("status").equals("true"))
                        {

                            JSONArray jArr = response.getJSONArray("user_details");


                            // Each entry of user_details is saved and the address is sent once
                            // per entry. With an empty array, nothing happens.
                            for (int i = 0; i < jArr.length(); i++)
                            {


                                JSONObject user = jArr.getJSONObject(i);
                                String user_id = user.getString("user_id");
                                String name = user.getString("name");
                                String email = user.getString("email");



                                SharedData.save_user_id(getActivity(),user_id);
                                SharedData.save_user_name(getActivity(), name);
                                SharedData.save_user_email(getActivity(), email);


                                // The address values are read from the form fields when this
                                // callback runs, not when the chain started, so whatever the
                                // fields hold at that moment is what gets sent.
                                sendUserAddressData(pincode.getText().toString() ,address.getText().toString() ,     streetAddress.getText().toString(),name ,m_number,email);



                            }

                        }

                        else
                        {

                            JSONArray jArr = response.getJSONArray("user_details");


                            for (int i = 0; i < jArr.length(); i++)
                            {


                                JSONObject user = jArr.getJSONObject(i);
                                String user_id = user.getString("user_id");
                                String name = user.getString("name");
                                String email = user.getString("email");



                                SharedData.save_user_id(getActivity(), user_id);
                                SharedData.save_user_name(getActivity(), name);
                                SharedData.save_user_email(getActivity(), email);

                                sendUserAddressData(pincode.getText().toString() ,address.getText().toString(),     streetAddress.getText().toString() , name, m_number, email);



                            }



                        }







                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                else
                {


                    if(Api.RESPONSEMSGDATA(response)!=null) {

                        ConnectionDetector.dialogs(getActivity(),"Oops!", Api.RESPONSEMSGDATA(response));

                    }
                    else
                    {
                        ConnectionDetector.dialogs(getActivity(), "Oops!", "Try again later");


                    }


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getActivity(),"No Internet Connection" ,Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("x-api-key", ACCESS_TOKEN);




                return headers;
            }


        };

        requestQueue.add(request_login);



    }



    /**
     * Last step: sends the address together with the name, email and mobile to the add-address
     * endpoint. user_id is read from shared preferences, so this has to run after the caller's
     * save_user_id; otherwise it would send the previously stored id.
     */
    private void sendUserAddressData(String pincode, String address, String streetAddress, String name, String m_number, String email)
    {
        final RequestQueue requestQueue =  Volley.newRequestQueue(getActivity());

        HashMap<String ,String > params_data = new HashMap<String, String>();
        params_data.put("user_id", SharedData.shard_user_id(getActivity()));
        params_data.put("house_number", address);
        params_data.put("street_address", streetAddress);
        params_data.put("pincode", pincode);
        params_data.put("name", name);
        params_data.put("email", email);
        params_data.put("mobile", m_number);

        String url = SharedData.ConstructUrl("https://shop-api.example/ecommerce/api/delivery_address/add_delivery_address", params_data);

        Map<String, String> params = new HashMap<String, String>();
        JSONObject object_param = new JSONObject(params);



        final JsonObjectRequest request_login = new JsonObjectRequest(Request.Method.GET,url,object_param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {


                if (response != null)
                {

                    try
                    {

                        if(response != null && response.getString("false").equals("true"))
                        {

                        }







                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
                else
                {


                    if(Api.RESPONSEMSGDATA(response)!=null) {

                        ConnectionDetector.dialogs(getActivity(),"Oops!", Api.RESPONSEMSGDATA(response));

                    }
                    else
                    {
                        ConnectionDetector.dialogs(getActivity(), "Oops!", "Try again later");


                    }


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getActivity(),"No Internet Connection" ,Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            public Priority getPriority() {
                return Priority.HIGH;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json; charset=UTF-8");
                headers.put("x-api-key", ACCESS_TOKEN);




                return headers;
            }


        };

        requestQueue.add(request_login);

    }

    /**
     * The address type used on submit comes from the group listener set in onCreateView, not from
     * this method.
     */
    public void radioButtonClicked(View v) {
        // Is the button now checked?
        boolean checked = ((RadioButton) v).isChecked();

        // Check which radio button was clicked
        switch (v.getId()) {
            case R.id.button:
                break;
            case R.id.button1:
                break;

            case R.id.button2:
                break;

        }
    }



        /**
         * The value returned by insertNote is passed to getNote to read the row back, so the list
         * holds the Note as stored, with its assigned id. Inserting at index 0 puts the newest
         * address first.
         */
        private void createNote(String address, String streetAddress, String pincode, String addresstype) {
        // inserting note in db and getting
        // newly inserted note id
        long id = db.insertNote(address,streetAddress,pincode,addresstype);

        // get the newly inserted note from db
        Note n = db.getNote(id);

        // When the read-back returns null, the list is left unchanged.
        if (n != null) {
            // adding new note to array list at 0 position
            AddAddressActivity.notesList.add(0, n);

            toggleEmptyNotes();
        }
    }

        /**
         * position indexes AddAddressActivity.notesList and must be within its bounds. Only the
         * address text is changed; the same Note object keeps its id and other fields, and it is
         * put back at the same position.
         */
        private void updateNote(String address, int position) {
        Note n = AddAddressActivity.notesList.get(position);
        // updating note text
        n.setAddress(address);

        // updating note in db
        db.updateNote(n);

        // refreshing the list
        AddAddressActivity.notesList.set(position, n);


        toggleEmptyNotes();
    }

        /**
         * The Note is taken from the list before it is removed. If the two steps were swapped,
         * get(position) would return the next entry and the wrong row would be deleted.
         */
        private void deleteNote(int position) {
        // deleting the note from db
        db.deleteNote(AddAddressActivity.notesList.get(position));

        // removing the note from the list
        AddAddressActivity.notesList.remove(position);


        toggleEmptyNotes();
    }

        private void toggleEmptyNotes() {
        db.getNotesCount();
    }
}
