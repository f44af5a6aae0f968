/*
 * Receives the JSON user-info reply requested by PrefsManager.fetchUserInfo and copies nine string
 * fields into preferences under their own keys, such as coin to ucoin and tel to utel. Every field
 * is read before any is saved, so a reply missing a key throws before anything is written. In that
 * case the error message is shown in a toast and the activity is finished.
 */
package app.calvinia.data;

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
        // The listener is raw, so the reply arrives as an Object; a JsonObjectRequest delivers a
        // JSONObject.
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
            // Each call reuses the singleton and applies its own editor, so the nine writes are
            // saved separately.
            PrefsManager.getInstance(activity.getBaseContext()).savePref("ucoin", coin);
            PrefsManager.getInstance(activity.getBaseContext()).savePref("isover_enabled", over);
            PrefsManager.getInstance(activity.getBaseContext()).savePref("ishtft_enabled", htft);
            PrefsManager.getInstance(activity.getBaseContext()).savePref("ispremium_enabled", premium);
            PrefsManager.getInstance(activity.getBaseContext()).savePref("iscorrect_enabled", correct);
            PrefsManager.getInstance(activity.getBaseContext()).savePref("isfixed_enabled", fixed);
            PrefsManager.getInstance(activity.getBaseContext()).savePref("isall_enabled", allvip);
            PrefsManager.getInstance(activity.getBaseContext()).savePref("utel", tel);
            PrefsManager.getInstance(activity.getBaseContext()).savePref("uban", ban);
        }catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
