/*
 * Click handler that closes its dialog first and then asks MainActivity to show a new VipFragment,
 * so the dialog is gone before the screen changes.
 */
package app.calvinia;

import android.app.Dialog;
import android.view.View;

import com.calvinia.MainActivity;


public final class DialogNavListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogNavListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.showFragment(new VipFragment());
    }
}
