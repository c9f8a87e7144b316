package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.MainActivity;

/**
 * kind 0 dismisses the dialog and finishes the activity. Any other kind opens this app's own store
 * page, in the store app if there is one.
 */
public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                dialogInterface.dismiss();
                activity.finish();
                break;
            default: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                // Restricted to the store app's package. If that app is absent, the page opens
                // in any other app that shows it.
                intent.setPackage("com.android.vending");
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(intent.setPackage(null));
                }
                break;
            }
        }
    }

    public ExitDialogClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        activity = mainActivity;
    }
}
