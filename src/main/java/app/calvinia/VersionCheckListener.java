package app.calvinia;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.calvinia.data.PrefsManager;

import com.calvinia.MainActivity;
import com.calvinia.R;
import com.calvinia.giris;

import java.util.Objects;

import org.json.JSONObject;

public final class VersionCheckListener implements com.android.volley.Response.Listener {
    public final giris activity;
    public VersionCheckListener(giris activity) {
        this.activity = activity;
    }
    @Override
    public final void onResponse(Object o) {
        giris giris = this.activity;
        JSONObject response = (JSONObject) o;
        Objects.requireNonNull(giris);
        try {
            String bgver = response.getString("bgver");
            response.getString("update_url");
            String whatsappNumber = response.getString("whatsapps");
            String whatsappOn = response.getString("wpsonf");
            String facebook = response.getString("facebook");
            String instagram = response.getString("instagram");
            String website = response.getString("website");
            if (!bgver.equals("2.0")) {
                androidx.appcompat.app.AlertDialog.Builder pop = new androidx.appcompat.app.AlertDialog.Builder(giris);
                pop.setTitle(giris.getString(R.string.app_name));
                pop.setMessage(giris.getString(R.string.update_avaiblale));
                pop.setPositiveButton(giris.getString(R.string.update_app), new RateAppListener(giris));
                pop.show();
            } else {
                PrefsManager.getInstance(giris.getBaseContext()).savePref("whatsapp_nr", whatsappNumber);
                PrefsManager.getInstance(giris.getBaseContext()).savePref("whatsapp_onf", whatsappOn);
                PrefsManager.getInstance(giris.getBaseContext()).savePref("facebook_uri", facebook);
                PrefsManager.getInstance(giris.getBaseContext()).savePref("instagram_uri", instagram);
                PrefsManager.getInstance(giris.getBaseContext()).savePref("website_uri", website);
                if (giris.auth.f != null) {
                    PrefsManager.fetchUserInfo(giris, PrefsManager.getInstance(giris.getBaseContext()).preferences.getString("uuid", ""), "0");
                    Intent intent = new Intent(giris, MainActivity.class);
                    giris.startActivity(intent);
                    giris.finish();

                } else {
                    giris.privacyCheckBox.setVisibility(View.VISIBLE);
                    giris.signInButton.setVisibility(View.VISIBLE);

                }

            }

        } catch (Exception ex) {
            Toast toast = Toast.makeText(giris, ex.getMessage(), Toast.LENGTH_SHORT);
            toast.show();
            giris.finish();
        }
    }
}
