/*
 * On a click, closes the dialog passed at construction and gives a new VipFragment to
 * MainActivity.showFragment. The clicked view is not used.
 */
package app.calvinia;

import android.app.Dialog;
import android.view.View;

import com.calvinia.MainActivity;

public final class OverVipDialogClickListener implements View.OnClickListener {
    public OverVipDialogClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        // Dismissing first keeps the dialog from staying over the new VipFragment. Each click
        // builds a fresh one.
        activity.showFragment(new VipFragment());
    }

    /**
     * Declared below the methods, but assigned in the constructor before any click can arrive.
     */
    public final MainActivity activity;
    public final Dialog dialog;
}
