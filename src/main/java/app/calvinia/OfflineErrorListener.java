package app.calvinia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.calvinia.R;
import com.calvinia.giris;

public final class OfflineErrorListener implements c.a.c.q.a_2 {
    public final giris activity;
    public final ProgressDialog progressDialog;

    public OfflineErrorListener(giris giris, ProgressDialog progressDialog2) {
        this.activity = giris;
        this.progressDialog = progressDialog2;
    }

    @Override
    public final void a(c.a.c.u volleyError) {
        Activity activity2 = this.activity;
        ProgressDialog progressDialog2 = this.progressDialog;
        if (progressDialog2.isShowing()) {
            progressDialog2.dismiss();
        }
        Toast.makeText(activity2, activity2.getString(R.string.network_offline), 0).show();
    }
}
