/*
 * Stateless button listener that dismisses whichever dialog calls it and ignores which button
 * fired, so one INSTANCE is enough.
 */
package app.calvinia;

import android.content.DialogInterface;


public final class LoginFailedDismissClick implements DialogInterface.OnClickListener {
    public static final LoginFailedDismissClick INSTANCE = new LoginFailedDismissClick();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
