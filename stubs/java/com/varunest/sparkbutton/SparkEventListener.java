// Stand-in for the SparkEventListener interface of the "sparkbutton" Android library, which no
// registry here serves. Only the members the app implements.
package com.varunest.sparkbutton;

import android.widget.ImageView;

public interface SparkEventListener {

    void onEvent(ImageView button, boolean buttonState);

    void onEventAnimationEnd(ImageView button, boolean buttonState);

    void onEventAnimationStart(ImageView button, boolean buttonState);
}
