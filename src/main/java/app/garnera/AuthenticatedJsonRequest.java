/*
 * A Volley JSON request that adds a JSON content type and an Authorization header to every call.
 * The header value is read through the adapter's context, so the adapter must hold a usable
 * context when the request is sent.
 */
package app.garnera;

import app.calvinia.data.PrefsManager;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthenticatedJsonRequest extends JsonObjectRequest {
    public final PaidMatchAdapter adapter;

    @Override // com.android.volley.Request
    public Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        // Volley calls getHeaders when it sends the request, so this value is read at send time,
        // not when the request is built.
        hashMap.put("Authorization", PrefsManager.getCertificateSha1(this.adapter.context));
        return hashMap;
    }

    public AuthenticatedJsonRequest(PaidMatchAdapter paidMatchAdapter, int method, String url, JSONObject requestBody, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.adapter = paidMatchAdapter;
    }
}
