/*
 * Handles the login reply for the giris activity. A status containing "Success" closes the
 * progress dialog, sets is_signed, saves u_id as "uuid", starts a user info fetch and opens
 * MainActivity. A status containing "Failed" shows a login failed alert instead. A reply missing
 * an expected key shows the same alert with the parse message appended. A status containing
 * neither word leaves the progress dialog open and shows nothing.
 */
package app.calvinia;

import android.app.ProgressDialog;
import android.content.Intent;

import com.calvinia.MainActivity;
import com.calvinia.R;
import com.calvinia.giris;

import org.json.JSONException;
import org.json.JSONObject;

import app.calvinia.data.PrefsManager;

public final class LoginResponseListener implements com.android.volley.Response.Listener {
    public final giris activity;
    public final ProgressDialog progressDialog;

    public LoginResponseListener(giris activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            // contains is used rather than equals, so any status text that includes Success
            // matches. Success is tested first, so a status holding both words counts as success.
            if (response.getString("status").contains("Success")) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                PrefsManager prefsManager = PrefsManager.getInstance(activity.getBaseContext());
                (prefsManager.editor = prefsManager.preferences.edit()).putBoolean("is_signed", true);
                prefsManager.editor.apply();
                // u_id is read here and again below. If it is missing, the JSONException branch
                // runs after is_signed has already been applied.
                PrefsManager.getInstance(activity.getBaseContext()).savePref("uuid", response.getString("u_id"));
                PrefsManager.fetchUserInfo(activity, response.getString("u_id"), "0");
                activity.startActivity(new Intent(activity, MainActivity.class));
            } else if (response.getString("status").contains("Failed")) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.app_name));
                builder.setMessage(activity.getString(R.string.login_failed));
                builder.setPositiveButton(activity.getString(R.string.ok), LoginFailedDismissClick.INSTANCE);
                builder.show();
            }
        } catch (JSONException e) {
            // Only dismissed if still showing, because the success branch may already have closed
            // it before the exception was thrown.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder2.setTitle(activity.getString(R.string.app_name));
            builder2.setMessage(activity.getString(R.string.login_failed) + " " + e.getMessage());
            builder2.setPositiveButton(activity.getString(R.string.ok), LoginErrorDismissClick.INSTANCE);
            builder2.show();
        }
    }
}
