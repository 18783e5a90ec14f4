/*
 * Each constructor passes straight to EditText and no typeface is set, so the field draws in
 * whatever font its theme and XML attributes give, unlike the Montserrat view.
 */
package com.brabefen.ecommerce.customfonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText in Roboto Regular, which is Android's default sans-serif font.
 */
public class EditText_Roboto_Regular extends EditText {

    public EditText_Roboto_Regular(Context context) {
        super(context);
    }

    public EditText_Roboto_Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditText_Roboto_Regular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
