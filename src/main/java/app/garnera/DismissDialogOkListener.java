/*
 * Shared stateless button handler that closes its alert; PurchaseResponseListener attaches it when
 * the returned status does not contain Success.
 */
package app.garnera;

import android.content.DialogInterface;

public final class DismissDialogOkListener implements DialogInterface.OnClickListener {
    public static final DismissDialogOkListener INSTANCE = new DismissDialogOkListener();

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
