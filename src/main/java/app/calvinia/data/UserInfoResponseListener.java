package app.calvinia.data;

import android.app.Activity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;

import org.json.JSONObject;

public final class UserInfoResponseListener implements Response.Listener {
    public final AppCompatActivity activity;

    public UserInfoResponseListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object obj) {
        Activity host = this.activity;
        JSONObject response = (JSONObject) obj;
        try {
            String coin = response.getString("coin");
            String correct = response.getString("correct");
            String over = response.getString("over");
            String htft = response.getString("htft");
            String premium = response.getString("premium");
            String fixed = response.getString("fixed");
            String allvip = response.getString("allvip");
            String tel = response.getString("tel");
            String ban = response.getString("ban");
            PrefsManager.getInstance(host.getBaseContext()).savePref("ucoin", coin);
            PrefsManager.getInstance(host.getBaseContext()).savePref("isover_enabled", over);
            PrefsManager.getInstance(host.getBaseContext()).savePref("ishtft_enabled", htft);
            PrefsManager.getInstance(host.getBaseContext()).savePref("ispremium_enabled", premium);
            PrefsManager.getInstance(host.getBaseContext()).savePref("iscorrect_enabled", correct);
            PrefsManager.getInstance(host.getBaseContext()).savePref("isfixed_enabled", fixed);
            PrefsManager.getInstance(host.getBaseContext()).savePref("isall_enabled", allvip);
            PrefsManager.getInstance(host.getBaseContext()).savePref("utel", tel);
            PrefsManager.getInstance(host.getBaseContext()).savePref("uban", ban);
        }catch (Exception e) {
            Toast.makeText(host, e.getMessage(), Toast.LENGTH_SHORT).show();
            host.finish();
        }
    }
}
