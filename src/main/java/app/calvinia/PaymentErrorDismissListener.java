/*
 * Closes whichever dialog fires the click. The which argument is ignored, so the listener fits
 * positive, negative or neutral buttons alike.
 */
package app.calvinia;

import android.content.DialogInterface;

public final class PaymentErrorDismissListener implements DialogInterface.OnClickListener {
    /**
     * Shared stateless instance. The button only closes the dialog.
     */
    public static final PaymentErrorDismissListener INSTANCE = new PaymentErrorDismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
