package app.calvinia;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.calvinia.data.PrefsManager;

public class AuthJsonRequest extends c.a.c.x.g_2 {
    public final StoreFragment store;

    public AuthJsonRequest(StoreFragment storeFragment, int i, String str, JSONObject jSONObject, c.a.c.q.b_2 listener, c.a.c.q.a_2 errorListener) {
        super(i, str, jSONObject, listener, errorListener);
        this.store = storeFragment;
    }

    @Override
    public Map<String, String> j() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        hashMap.put("Authorization", PrefsManager.getCertificateSha1(store.s0()));
        return hashMap;
    }
}
