/*
 * Volley error callback for the config request that CallbackRequest sends alongside
 * ResponseCallback. On failure it only logs, so AppConfig keeps whatever values it held before.
 */
package callback;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener of the config request: logs the failure.
 */
public final class ConfigErrorListener implements Response.ErrorListener {
    public final int kind;
    public final Object owner;

    public ConfigErrorListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is retried: the listener returns after logging.
        Log.e("ConfigErrorListener", "Config request failed", error);
    }
}
