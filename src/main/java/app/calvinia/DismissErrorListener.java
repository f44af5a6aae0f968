/*
 * Stateless button handler that dismisses its dialog; UuidResponseListener attaches the shared
 * INSTANCE to its JSON error dialog.
 */
package app.calvinia;

import android.content.DialogInterface;

public final class DismissErrorListener implements DialogInterface.OnClickListener {
    public static final DismissErrorListener INSTANCE = new DismissErrorListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
