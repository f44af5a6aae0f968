package app.calvinia;

import android.content.DialogInterface;

public final class FreeDialogDismissListener implements DialogInterface.OnClickListener {
    public static final FreeDialogDismissListener INSTANCE = new FreeDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
