/*
 * Dialog button listener whose only action is dismiss. The single static INSTANCE can be passed to
 * any number of builders.
 */
package app.calvinia;

import android.content.DialogInterface;

public final class PaymentOfflineDismissListener implements DialogInterface.OnClickListener {
    public static final PaymentOfflineDismissListener INSTANCE = new PaymentOfflineDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
