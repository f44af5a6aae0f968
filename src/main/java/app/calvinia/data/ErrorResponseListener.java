/*
 * A shared Volley error listener that ignores every error, so failed requests using it leave no
 * trace.
 */
package app.calvinia.data;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorResponseListener implements Response.ErrorListener {
    public static final ErrorResponseListener instance = new ErrorResponseListener();

    @Override
    public final void onErrorResponse(VolleyError error) {

    }
}
