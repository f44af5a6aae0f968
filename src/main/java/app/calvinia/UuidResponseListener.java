/*
 * Volley success callback for VipMatchFragment that checks the "status" field of the JSON reply. A
 * status containing "Success" reloads user info through PrefsManager.fetchUserInfo with the stored
 * "uuid" and "0", passing the fragment's context cast to AppCompatActivity. Any other status, or a
 * reply without a string status, shows the offline dialog titled with the app name.
 */
package app.calvinia;

import android.util.Log;

import app.calvinia.data.PrefsManager;

import com.calvinia.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class UuidResponseListener implements com.android.volley.Response.Listener {
    public UuidResponseListener(VipMatchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object result) {
        // The cast assumes the request delivers a JSONObject reply.
        JSONObject response = (JSONObject) result;

        try {
            Log.d("yeni", response.toString());
            if (response.getString("status").contains("Success")) {
                // requireContext() must return a androidx.appcompat.app.AppCompatActivity, or the cast throws.
                androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) owner.requireContext();
                // An absent uuid reads as the empty string and is still passed to fetchUserInfo.
                String uuid = PrefsManager.getInstance(owner.getContext()).preferences.getString("uuid", "");
                PrefsManager.fetchUserInfo(activity, uuid, "0");
            } else {
                // Any other status shows the offline dialog, which PhoneUpdateOfflineDismissListener
                // closes.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.requireContext());
                String title = owner.getString(R.string.app_name);
                builder.setTitle(title);
                String message = owner.getString(R.string.network_offline);
                builder.setMessage(message);
                builder.setPositiveButton(owner.getString(R.string.ok), PhoneUpdateOfflineDismissListener.INSTANCE);
                builder.show();
            }
        } catch (JSONException e) {
            // Reached when "status" is missing or can't be read as a string; DismissErrorListener
            // only closes this dialog.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(owner.requireContext());
            String title = owner.getString(R.string.app_name);
            builder.setTitle(title);
            String message = owner.getString(R.string.network_offline);
            builder.setMessage(message);
            builder.setPositiveButton(owner.getString(R.string.ok), DismissErrorListener.INSTANCE);
            builder.show();
        }

    }

    /**
     * Set once by the constructor; it is declared after the methods, but onResponse uses it for
     * the context and strings.
     */
    public final VipMatchFragment owner;
}
