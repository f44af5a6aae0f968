package app.calvinia;

import android.content.DialogInterface;

import com.calvinia.giris;

public final class LoginFailedDismissClick implements DialogInterface.OnClickListener {
    public static final LoginFailedDismissClick INSTANCE = new LoginFailedDismissClick();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int signInRequest = giris.RC_SIGN_IN;
        dialog.dismiss();
    }
}
