/*
 * View click handler that closes the dialog held in VipDetailFragment's dialog field, which must
 * already be set when the click arrives.
 */
package app.calvinia;

import android.view.View;

public class DismissDialogClickListener implements View.OnClickListener {
    public final VipDetailFragment owner;

    public DismissDialogClickListener(VipDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dialog.dismiss();
    }
}
