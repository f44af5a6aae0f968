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

    public LoginResponseListener(giris giris, ProgressDialog progressDialog2) {
        this.activity = giris;
        this.progressDialog = progressDialog2;
    }

    @Override
    public final void onResponse(Object obj) {
        giris giris = this.activity;
        ProgressDialog progressDialog2 = this.progressDialog;
        JSONObject jSONObject = (JSONObject) obj;
        try {
            if (jSONObject.getString("status").contains("Success")) {
                if (progressDialog2.isShowing()) {
                    progressDialog2.dismiss();
                }
                PrefsManager prefsManager = PrefsManager.getInstance(giris.getBaseContext());
                (prefsManager.editor = prefsManager.preferences.edit()).putBoolean("is_signed", true);
                prefsManager.editor.apply();
                PrefsManager.getInstance(giris.getBaseContext()).savePref("uuid", jSONObject.getString("u_id"));
                PrefsManager.fetchUserInfo(giris, jSONObject.getString("u_id"), "0");
                giris.startActivity(new Intent(giris, MainActivity.class));
            } else if (jSONObject.getString("status").contains("Failed")) {
                if (progressDialog2.isShowing()) {
                    progressDialog2.dismiss();
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(giris);
                builder.setTitle(giris.getString(R.string.app_name));
                builder.setMessage(giris.getString(R.string.login_failed));
                builder.setPositiveButton(giris.getString(R.string.ok), LoginFailedDismissClick.INSTANCE);
                builder.show();
            }
        } catch (JSONException e) {
            if (progressDialog2.isShowing()) {
                progressDialog2.dismiss();
            }
            androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(giris);
            builder2.setTitle(giris.getString(R.string.app_name));
            builder2.setMessage(giris.getString(R.string.login_failed) + " " + e.getMessage());
            builder2.setPositiveButton(giris.getString(R.string.ok), LoginErrorDismissClick.INSTANCE);
            builder2.show();
        }
    }
}
