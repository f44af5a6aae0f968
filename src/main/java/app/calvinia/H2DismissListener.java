package app.calvinia;

import android.content.DialogInterface;

public final class H2DismissListener implements DialogInterface.OnClickListener {
    public static final H2DismissListener INSTANCE = new H2DismissListener();

    public H2DismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int response) {
        dialog.dismiss();
    }
}
