/*
 * Shared, stateless dialog button handler that only dismisses the clicked dialog. This is why one
 * INSTANCE can serve every dialog.
 */
package app.calvinia;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnClickListener {
    public static final NoOpDismissListener INSTANCE = new NoOpDismissListener();

    public NoOpDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int response) {
        dialog.dismiss();
    }
}
