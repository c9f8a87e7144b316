/*
 * Parses the config response into AppConfig. It builds the tip and inspiration lists in locals
 * first, then assigns them and the promo, banner and privacy fields in order. A JSONException
 * stops parsing at the failing key and is only logged, so fields assigned before that key keep
 * their new values and the rest keep their old ones.
 */
package callback;

import android.util.Log;

import b2.AppConfig;

import com.android.volley.Response;

import e2.LinkItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills AppConfig from the config JSON. Its keys are named as AppConfig's fields; tips is an array
 * of {title, imageUrl, url} and inspirations an array of image urls.
 */
public final class ResponseCallback implements Response.Listener<String> {
    public final int kind;
    public final Object owner;

    public ResponseCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // Locals rather than AppConfig.tips directly: a bad entry in the middle of an array
            // cannot leave AppConfig holding a partial list. AppHost waits for AppConfig.tips to
            // reach five entries, which works because the list is swapped in whole.
            List tips = new ArrayList();
            JSONArray tipArray = json.getJSONArray("tips");
            for (int i = 0; i < tipArray.length(); i++) {
                JSONObject tip = tipArray.getJSONObject(i);
                // Each tip needs all three keys; getString throws when one is missing, which
                // abandons the rest of the response.
                tips.add(new LinkItem(tip.getString("title"), tip.getString("imageUrl"), tip.getString("url")));
            }
            List inspirations = new ArrayList();
            JSONArray inspirationArray = json.getJSONArray("inspirations");
            for (int i = 0; i < inspirationArray.length(); i++) {
                inspirations.add(inspirationArray.getString(i));
            }
            // The two lists replace the old ones only after both arrays have parsed fully.
            AppConfig.tips = tips;
            AppConfig.inspirations = inspirations;
            // getBoolean also accepts the strings "true" and "false"; any other value throws and
            // skips every field after it.
            AppConfig.promoEnabled = json.getBoolean("promoEnabled");
            AppConfig.bannerEnabled = json.getBoolean("bannerEnabled");
            AppConfig.promoTitle = json.getString("promoTitle");
            AppConfig.promoDesc = json.getString("promoDesc");
            AppConfig.promoImageUrl = json.getString("promoImageUrl");
            AppConfig.promoIconUrl = json.getString("promoIconUrl");
            AppConfig.promoUrl = json.getString("promoUrl");
            AppConfig.privacyUrl = json.getString("privacyUrl");
        } catch (JSONException e) {
            Log.e("ResponseCallback", "Unreadable config", e);
        }
    }
}
