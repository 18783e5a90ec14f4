/*
 * Collects name, mobile number and email and passes them to OtpActivity together with the
 * totalamount extra this screen received. Submit checks, in order, the network, that all three
 * fields are filled, the email format and the mobile format; the first failing check shows a toast
 * and stops there.
 */
package com.brabefen.ecommerce.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.brabefen.ecommerce.R;
import com.brabefen.ecommerce.customfonts.EditText_Roboto_Regular;
import com.brabefen.ecommerce.customfonts.MyTextView_Montserrat_Regular;

import thebat.lib.validutil.ValidUtils;

public class SignUpActivity extends AppCompatActivity {
    EditText_Roboto_Regular name,mobile,email;
    Button signUp;
    ImageView back;
    ValidUtils validUtils;
    MyTextView_Montserrat_Regular title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        name=(EditText_Roboto_Regular)findViewById(R.id.name);
        mobile=(EditText_Roboto_Regular)findViewById(R.id.mobile);
        email=(EditText_Roboto_Regular)findViewById(R.id.email);
        title=(MyTextView_Montserrat_Regular)findViewById(R.id.title);
        title.setText("SignUp");
        back=(ImageView)findViewById(R.id.back);
        validUtils=new ValidUtils();
        signUp=(Button)findViewById(R.id.submit);
        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ValidUtils.isNetworkAvailable(getApplicationContext())) {
                    ValidUtils.showToast(getApplicationContext(), "No Internet connection");
                } else {
                    // Emptiness is checked before format, so a blank email shows "All fields are
                    // requierd" rather than "Invalid Email".
                    if (!ValidUtils.validateEditTexts(name, mobile,email)) {
                        ValidUtils.showToast(getApplicationContext(), "All fields are requierd");
                    } else {
                        if (!ValidUtils.validateEmail(email)) {
                            ValidUtils.showToast(getApplicationContext(), "Invalid Email");
                        } else {
                            if (!ValidUtils.validateMobileNumber(mobile)) {
                                ValidUtils.showToast(getApplicationContext(), "Invalid Mobile Number");
                            } else {
                                Intent i=new Intent(getApplicationContext(),OtpActivity.class);
                                i.putExtra("name",name.getText().toString());
                                i.putExtra("mobile",mobile.getText().toString());
                                i.putExtra("email",email.getText().toString());
                                // getExtras() must not be null here; the total is only forwarded,
                                // and OtpActivity hands it on to MakePaymentActvity.
                                i.putExtra("totalamount",getIntent().getExtras().getString("totalamount"));
                                startActivity(i);
                            }
                        }
                    }
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
