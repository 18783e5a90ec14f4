package com.brabefen.ecommerce.extra;

import android.app.AlertDialog;
import android.content.Context;

public class ConnectionDetector {

    /**
     * Shows an alert with the given title and message and an OK button that closes it.
     */
    public static void dialogs(Context context, String title, String message) {
        // A null listener still dismisses the dialog when OK is tapped. show() needs an Activity
        // context.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }
}
