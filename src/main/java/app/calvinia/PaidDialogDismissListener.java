package app.calvinia;

import android.content.DialogInterface;

public final class PaidDialogDismissListener implements DialogInterface.OnClickListener {
    public static final PaidDialogDismissListener INSTANCE = new PaidDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
