package app.calvinia;

import app.calvinia.data.PrefsManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class VipRequest extends c.a.c.x.g_2 {
    public final VipDetailFragment vipFragment;

    public VipRequest(VipDetailFragment vipDetailFragment, int i, String str, JSONObject jSONObject, c.a.c.q.b_2 listener, c.a.c.q.a_2 errorListener) {
        super(i, str, jSONObject, listener, errorListener);
        this.vipFragment = vipDetailFragment;
    }

    @Override
    public Map<String, String> j() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        hashMap.put("Authorization", PrefsManager.getCertificateSha1(this.vipFragment.s0()));
        return hashMap;
    }
}
