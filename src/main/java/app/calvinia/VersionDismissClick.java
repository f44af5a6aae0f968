package app.calvinia;

import android.content.DialogInterface;

import com.calvinia.giris;

public final class VersionDismissClick implements DialogInterface.OnClickListener {
    public static final VersionDismissClick INSTANCE = new VersionDismissClick();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int signInRequest = giris.RC_SIGN_IN;
        dialog.dismiss();
    }
}
