package app.calvinia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvinia.R;
import com.calvinia.giris;

public final class OfflineErrorListener implements com.android.volley.Response.ErrorListener {
    public final giris activity;
    public final ProgressDialog progressDialog;

    public OfflineErrorListener(giris giris, ProgressDialog progressDialog2) {
        this.activity = giris;
        this.progressDialog = progressDialog2;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        Activity activity2 = this.activity;
        ProgressDialog progressDialog2 = this.progressDialog;
        if (progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }
        Toast.makeText(activity2, activity2.getString(R.string.network_offline), 0).show();
    }
}
