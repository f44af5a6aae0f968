/*
 * Handles the startup config reply for the giris activity. If bgver differs from 2.0, it asks the
 * user to update and stops there. Otherwise it stores the contact and social links in preferences,
 * then either opens MainActivity when auth.f is set or reveals the privacy check box and sign-in
 * button. Any failure shows the exception message as a toast and closes the activity.
 */
package app.calvinia;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.calvinia.data.PrefsManager;

import com.calvinia.MainActivity;
import com.calvinia.R;
import com.calvinia.giris;


import org.json.JSONObject;

public final class VersionCheckListener implements com.android.volley.Response.Listener {
    public final giris activity;
    public VersionCheckListener(giris activity) {
        this.activity = activity;
    }
    @Override
    public final void onResponse(Object o) {
        JSONObject response = (JSONObject) o;
        try {
            // All seven keys are read before the version check, so a missing one, including
            // update_url, sends a user who needs an update to the error path instead of the update
            // dialog.
            String bgver = response.getString("bgver");
            response.getString("update_url");
            String whatsappNumber = response.getString("whatsapps");
            String whatsappOn = response.getString("wpsonf");
            String facebook = response.getString("facebook");
            String instagram = response.getString("instagram");
            String website = response.getString("website");
            // This is an exact text comparison: 2.0.0 or 2.00 counts as a different version and
            // shows the update dialog.
            if (!bgver.equals("2.0")) {
                androidx.appcompat.app.AlertDialog.Builder pop = new androidx.appcompat.app.AlertDialog.Builder(activity);
                pop.setTitle(activity.getString(R.string.app_name));
                pop.setMessage(activity.getString(R.string.update_avaiblale));
                pop.setPositiveButton(activity.getString(R.string.update_app), new RateAppListener(activity));
                pop.show();
            } else {
                PrefsManager.getInstance(activity.getBaseContext()).savePref("whatsapp_nr", whatsappNumber);
                PrefsManager.getInstance(activity.getBaseContext()).savePref("whatsapp_onf", whatsappOn);
                PrefsManager.getInstance(activity.getBaseContext()).savePref("facebook_uri", facebook);
                PrefsManager.getInstance(activity.getBaseContext()).savePref("instagram_uri", instagram);
                PrefsManager.getInstance(activity.getBaseContext()).savePref("website_uri", website);
                // Here fetchUserInfo gets 0 as its last argument, where PurchaseResultHandler
                // passes 1 or a purchase's text; finish removes giris so that Back does not return
                // to it.
                if (activity.auth.f != null) {
                    PrefsManager.fetchUserInfo(activity, PrefsManager.getInstance(activity.getBaseContext()).preferences.getString("uuid", ""), "0");
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();

                } else {
                    activity.privacyCheckBox.setVisibility(View.VISIBLE);
                    activity.signInButton.setVisibility(View.VISIBLE);

                }

            }

        } catch (Exception ex) {
            Toast toast = Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT);
            toast.show();
            activity.finish();
        }
    }
}
