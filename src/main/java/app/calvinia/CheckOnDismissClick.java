/*
 * Dialog button listener that closes the dialog and then ticks the privacy check box on the giris
 * activity it was built with.
 */
package app.calvinia;

import android.content.DialogInterface;

import com.calvinia.giris;

public class CheckOnDismissClick implements DialogInterface.OnClickListener {

    public final giris activity;
    public CheckOnDismissClick(giris activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.privacyCheckBox.setChecked(true);
    }
}
