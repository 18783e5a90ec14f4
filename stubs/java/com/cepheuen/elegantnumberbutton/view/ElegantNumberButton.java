// Stand-in for the ElegantNumberButton view of the "elegantnumberbutton" Android library, which no
// registry here serves: a "-" button, the number and a "+" button in a row. Only the members the
// app calls.
package com.cepheuen.elegantnumberbutton.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ElegantNumberButton extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(ElegantNumberButton view, int oldValue, int newValue);
    }

    private final TextView number;
    private int start = 0, end = Integer.MAX_VALUE, value = 1;
    private OnValueChangeListener listener;

    public ElegantNumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        number = new TextView(context);
        number.setGravity(Gravity.CENTER);
        number.setMinEms(2);
        addView(stepButton(context, "-", -1));
        addView(number);
        addView(stepButton(context, "+", 1));
        setNumber(String.valueOf(value));
    }

    private Button stepButton(Context context, String label, final int step) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int next = value + step;
                if (next >= start && next <= end) {
                    int old = value;
                    setNumber(String.valueOf(next));
                    if (listener != null) {
                        listener.onValueChange(ElegantNumberButton.this, old, next);
                    }
                }
            }
        });
        return button;
    }

    /** Limits the number to start..end, both included. */
    public void setRange(Integer start, Integer end) {
        this.start = start;
        this.end = end;
    }

    /** Shows the number without telling the listener. */
    public void setNumber(String number) {
        value = Integer.parseInt(number);
        this.number.setText(number);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }
}
