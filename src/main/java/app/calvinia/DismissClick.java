/*
 * Stateless dialog button listener that only dismisses the dialog, so the one shared
 * DISMISS_LISTENER instance can serve any number of dialogs.
 */
package app.calvinia;

import android.content.DialogInterface;

public final class DismissClick implements DialogInterface.OnClickListener {
    public static final DismissClick DISMISS_LISTENER = new DismissClick();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
