/*
 * Gives each TextView made from code or XML the Montserrat Regular font. All three constructors
 * call init after the superclass has set the view up, and init loads the font resource through
 * ResourcesCompat.
 */
package com.brabefen.ecommerce.customfonts;

import android.content.Context;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brabefen.ecommerce.R;

/**
 * TextView drawn in the Montserrat Regular font resource.
 */
public class MyTextView_Montserrat_Regular extends TextView {

    public MyTextView_Montserrat_Regular(Context context) {
        super(context);
        init();
    }

    public MyTextView_Montserrat_Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTextView_Montserrat_Regular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Runs after super, so it replaces any typeface the XML attributes set.
        setTypeface(ResourcesCompat.getFont(getContext(), R.font.montserrat_regular));
    }
}
