package app.calvinia;

import android.app.Dialog;
import android.view.View;

import com.calvinia.MainActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog2 = this.dialog;
        int i = MainActivity.DEFAULT_POSITION;
        dialog2.dismiss();
    }
}
