package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the store billing library (not served here); written from the app's calls.
// A product the store sells; a() is its price text.
public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    public String a() {
        return b.optString("price");
    }
}
