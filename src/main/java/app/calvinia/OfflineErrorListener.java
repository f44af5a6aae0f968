/*
 * Error listener for requests from giris. It closes the progress dialog only if it is still
 * showing, then shows a short toast with the offline message whatever the error was.
 */
package app.calvinia;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvinia.R;
import com.calvinia.giris;

public final class OfflineErrorListener implements com.android.volley.Response.ErrorListener {
    public final giris activity;
    public final ProgressDialog progressDialog;

    public OfflineErrorListener(giris activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Toast.makeText(activity, activity.getString(R.string.network_offline), Toast.LENGTH_SHORT).show();
    }
}
