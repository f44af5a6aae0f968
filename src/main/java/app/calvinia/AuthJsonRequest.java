/*
 * A JSON request whose headers always hold a JSON content type and an Authorization value from
 * PrefsManager.getCertificateSha1 for the owning StoreFragment's context. PurchaseConsumeListener
 * sends its purchase report with it.
 */
package app.calvinia;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.calvinia.data.PrefsManager;

public class AuthJsonRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public final StoreFragment store;

    public AuthJsonRequest(StoreFragment storeFragment, int i, String str, JSONObject jSONObject, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(i, str, jSONObject, listener, errorListener);
        this.store = storeFragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // Volley asks for headers.
        hashMap.put("Authorization", PrefsManager.getCertificateSha1(store.requireContext()));
        return hashMap;
    }
}
