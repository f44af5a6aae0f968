/*
 * Shared, stateless dialog button handler. Its only action is to dismiss the clicked dialog, so
 * the single INSTANCE can be reused anywhere.
 */
package app.calvinia;

import android.content.DialogInterface;

public final class GirisDismissListener implements DialogInterface.OnClickListener {
    public static final GirisDismissListener INSTANCE = new GirisDismissListener();

    public GirisDismissListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int response) {
        dialog.dismiss();
    }
}
