package app.calvinia;

import android.content.DialogInterface;

import com.calvinia.giris;

public final class LoginErrorDismissClick implements DialogInterface.OnClickListener {
    public static final LoginErrorDismissClick INSTANCE = new LoginErrorDismissClick();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int signInRequest = giris.RC_SIGN_IN;
        dialog.dismiss();
    }
}
