/*
 * Stateless dialog button handler that only dismisses its dialog, so the one shared INSTANCE
 * serves any dialog.
 */
package app.calvinia;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
