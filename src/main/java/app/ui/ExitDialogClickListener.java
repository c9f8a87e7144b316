package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.MainActivity;

/**
 * kind 0 dismisses the dialog and finishes the activity. Any other kind opens this app's own store
 * page.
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
                // Restricted to the store app's package. If that app is absent, startActivity
                // throws and nothing here catches it.
                intent.setPackage("com.android.vending");
                activity.startActivity(intent);
                break;
            }
        }
    }

    public ExitDialogClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        activity = mainActivity;
    }
}
