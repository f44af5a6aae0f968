/*
 * Closes the dialog it was built with and asks MainActivity to show a new VipFragment. The handler
 * ignores which view was clicked.
 */
package app.calvinia;

import android.app.Dialog;
import android.view.View;

import com.calvinia.MainActivity;

public final class CorrectVipDialogClickListener implements View.OnClickListener {
  /**
   * Kept so that each click reaches the same activity and the same dialog.
   */
  public final MainActivity activity;
  
  public final Dialog dialog;
  
  public CorrectVipDialogClickListener(MainActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View view) {
    // Dismissing first keeps the dialog from staying over the new VipFragment. Each click builds a
    // fresh one.
    dialog.dismiss();
    activity.showFragment(new VipFragment());
  }
}
