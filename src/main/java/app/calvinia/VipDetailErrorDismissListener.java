/*
 * Closes the calling dialog on any button press. With no state, the shared INSTANCE and new
 * instances act alike.
 */
package app.calvinia;

import android.content.DialogInterface;

public final class VipDetailErrorDismissListener implements DialogInterface.OnClickListener {
    public static final VipDetailErrorDismissListener INSTANCE = new VipDetailErrorDismissListener();

    public VipDetailErrorDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int response) {
        dialog.dismiss();
    }
}
