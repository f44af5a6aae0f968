/*
 * Shared stateless button handler that closes its alert; PurchaseResponseListener attaches it when
 * the reply cannot be parsed.
 */
package app.garnera;

import android.content.DialogInterface;

public final class DismissAlertListener implements DialogInterface.OnClickListener {
    public static final DismissAlertListener INSTANCE = new DismissAlertListener();

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
