/*
 * Dialog button handler that only dismisses its dialog. INSTANCE is shared because the class holds
 * no state.
 */
package app.calvinia;

import android.content.DialogInterface;


public final class LoginErrorDismissClick implements DialogInterface.OnClickListener {
    public static final LoginErrorDismissClick INSTANCE = new LoginErrorDismissClick();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
