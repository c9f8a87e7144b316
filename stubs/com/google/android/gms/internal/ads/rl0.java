package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import g.DialogParams;

/**
 * Stand-in for the dialog builder that the ad SDK's code bundles: k holds the dialog's parameters
 * and k() builds a framework AlertDialog from them.
 */
public final class rl0 {
    public final Context context;
    public final DialogParams k = new DialogParams();

    public rl0(Context context) {
        this.context = context;
    }

    public AlertDialog k() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(k.view)
                .setCancelable(k.cancelable)
                .setTitle(k.title)
                .setMessage(k.message);
        if (k.positiveButtonText != null) {
            builder.setPositiveButton(k.positiveButtonText, k.positiveButtonListener);
        }
        if (k.negativeButtonText != null) {
            builder.setNegativeButton(k.negativeButtonText, k.negativeButtonListener);
        }
        return builder.create();
    }
}
