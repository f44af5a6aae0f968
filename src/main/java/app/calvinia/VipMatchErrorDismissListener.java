/*
 * Dialog button listener that calls dismiss on the dialog it receives. The which argument plays no
 * part, so any button may use it.
 */
package app.calvinia;

import android.content.DialogInterface;

public final class VipMatchErrorDismissListener implements DialogInterface.OnClickListener {
    /**
     * Shared stateless instance. The button only closes the dialog.
     */
    public static final VipMatchErrorDismissListener INSTANCE = new VipMatchErrorDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
