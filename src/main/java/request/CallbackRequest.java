/*
 * Volley GET of the config. The url is read from AppConfig.configUrl when the request is built, so
 * changing configUrl later does not affect a request already built; AppHost.serve sets the field
 * before the splash starts for that reason.
 */
package request;

import b2.AppConfig;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * GET of the app's config from AppConfig.configUrl.
 */
public final class CallbackRequest extends StringRequest {
    public CallbackRequest(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.GET, AppConfig.configUrl, listener, errorListener);
    }
}
