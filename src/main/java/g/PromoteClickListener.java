/*
 * Click handler for the promo dialog's button. It starts an ACTION_VIEW intent on
 * AppConfig.promoUrl, which it reads at click time rather than at construction, so it follows the
 * latest config.
 */
package g;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import b2.AppConfig;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.MainActivity;

/**
 * The promo dialog's button: opens AppConfig.promoUrl.
 */
public final class PromoteClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public PromoteClickListener(int kind, MainActivity mainActivity) {
        this.kind = kind;
        activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // Uri.parse throws on a null promoUrl; HomeTest checks that home keeps running after this
        // starts.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.promoUrl)));
    }
}
