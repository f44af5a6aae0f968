/*
 * Volley JSON request built for VipMatchFragment that adds a JSON content type and an
 * Authorization header to every send. The header value is whatever PrefsManager.getCertificateSha1
 * returns for the fragment's context, read each time Volley asks for headers.
 */
package app.calvinia;

import app.calvinia.data.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PremiumRequest extends com.android.volley.toolbox.JsonObjectRequest {
    public final VipMatchFragment premiumFragment;

    public PremiumRequest(VipMatchFragment vipMatchFragment, int i, String str, JSONObject jSONObject, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(i, str, jSONObject, listener, errorListener);
        this.premiumFragment = vipMatchFragment;
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        // requireContext throws IllegalStateException if the fragment has been detached by the
        // time the headers are built.
        hashMap.put("Authorization", PrefsManager.getCertificateSha1(this.premiumFragment.requireContext()));
        return hashMap;
    }
}
