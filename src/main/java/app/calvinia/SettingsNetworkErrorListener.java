/*
 * Volley error callback for the giris activity. It logs the error text, then shows an alert titled
 * with the app name and the network-offline message, with an OK button wired to
 * GirisDismissListener.INSTANCE.
 */
package app.calvinia;

import android.util.Log;

import com.calvinia.R;
import com.calvinia.giris;


public final class SettingsNetworkErrorListener implements com.android.volley.Response.ErrorListener {
    public final giris activity;

    public SettingsNetworkErrorListener(giris activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Log.d("abc", volleyError.toString());
        // Built on the activity itself, so the alert appears over giris.
        androidx.appcompat.app.AlertDialog.Builder pop = new androidx.appcompat.app.AlertDialog.Builder(activity);
        pop.setTitle(activity.getString(R.string.app_name));
        pop.setMessage(activity.getString(R.string.network_offline));
        pop.setPositiveButton(activity.getString(R.string.ok), GirisDismissListener.INSTANCE);
        pop.show();

    }
}
