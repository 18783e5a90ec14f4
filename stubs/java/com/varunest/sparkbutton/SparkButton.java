// Stand-in for the SparkButton view of the "sparkbutton" Android library, which no registry here
// serves: a toggle drawn as a plain square, grey when off and red when on, with no animation.
// Only the members the app calls.
package com.varunest.sparkbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SparkButton extends ImageView implements View.OnClickListener {

    private boolean checked;
    private SparkEventListener listener;

    public SparkButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        setChecked(false);
    }

    public void setEventListener(SparkEventListener listener) {
        this.listener = listener;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setImageDrawable(new ColorDrawable(checked ? Color.parseColor("#e81e68") : Color.LTGRAY));
    }

    /** A tap toggles the state, then tells the listener the new state. */
    @Override
    public void onClick(View v) {
        setChecked(!checked);
        if (listener != null) {
            // Start and end fire at once here; the library fires them with its animation.
            listener.onEventAnimationStart(this, checked);
            listener.onEvent(this, checked);
            listener.onEventAnimationEnd(this, checked);
        }
    }
}
