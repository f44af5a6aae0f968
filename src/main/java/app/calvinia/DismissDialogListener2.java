package app.calvinia;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    /**
     * Shared stateless instance. The button only closes the dialog.
     */
    public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int state = StoreFragment.DEFAULT_STATE;
        dialog.dismiss();
    }
}
