/*
 * Dismisses the dialog its button belongs to and does nothing more. Having no fields, it is reused
 * through INSTANCE.
 */
package app.calvinia;

import android.content.DialogInterface;

public final class PhoneUpdateOfflineDismissListener implements DialogInterface.OnClickListener {
    public static final PhoneUpdateOfflineDismissListener INSTANCE = new PhoneUpdateOfflineDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
