/*
 * On a menu click, puts a link item's URL into a stored Intent as the "url" extra, starts it, then
 * passes the activity to ActivityUtils.afterLaunch. Every kind value runs these same steps.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.calterix.modernmuslimweddingcouplephotosuit.activity.MainActivity;

import e2.LinkItem;
import app.utils.ActivityUtils;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;
    public final LinkItem item;
    /**
     * The same Intent object is reused on every click, so each click overwrites its "url" extra
     * before launching.
     */
    public final Intent intent;

    @Override
    public void onClick(View view) {
        switch (kind) {
            default:
                this.intent.putExtra("url", this.item.url);
                this.activity.startActivity(this.intent);
                // afterLaunch is always called after the launch request has been issued.
                ActivityUtils.afterLaunch(activity);
                break;
            case 1:
                this.intent.putExtra("url", this.item.url);
                this.activity.startActivity(this.intent);
                ActivityUtils.afterLaunch(activity);
                break;
            case 3:
                this.intent.putExtra("url", this.item.url);
                this.activity.startActivity(this.intent);
                ActivityUtils.afterLaunch(activity);
                break;
            case 2:
                this.intent.putExtra("url", this.item.url);
                this.activity.startActivity(this.intent);
                ActivityUtils.afterLaunch(activity);
                break;
            case 4:
                this.intent.putExtra("url", this.item.url);
                this.activity.startActivity(this.intent);
                ActivityUtils.afterLaunch(activity);
                break;
        }
    }

    public MainMenuClickListener(MainActivity mainActivity, Intent intent, LinkItem linkItem, int kind) {
        this.kind = kind;
        activity = mainActivity;
        this.intent = intent;
        item = linkItem;
    }
}
