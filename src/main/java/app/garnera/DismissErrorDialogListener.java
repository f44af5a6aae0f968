/*
 * Shared stateless button handler that closes its alert; PurchaseErrorListener attaches it to the
 * alert shown when the purchase request fails.
 */
package app.garnera;

import android.content.DialogInterface;

public final class DismissErrorDialogListener implements DialogInterface.OnClickListener {
    public static final DismissErrorDialogListener INSTANCE = new DismissErrorDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
