package app.calvinia;

import android.util.Log;

import com.calvinia.R;
import com.calvinia.giris;

import java.util.Objects;

public final class SettingsNetworkErrorListener implements com.android.volley.Response.ErrorListener {
    public final giris activity;

    public SettingsNetworkErrorListener(giris activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
        giris giris = this.activity;
        Objects.requireNonNull(giris);
        Log.d("abc", volleyError.toString());
        androidx.appcompat.app.AlertDialog.Builder pop = new androidx.appcompat.app.AlertDialog.Builder(giris);
        pop.setTitle(giris.getString(R.string.app_name));
        pop.setMessage(giris.getString(R.string.network_offline));
        pop.setPositiveButton(giris.getString(R.string.ok), GirisDismissListener.INSTANCE);
        pop.show();

    }
}
