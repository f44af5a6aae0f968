package app.calvinia;

import android.app.Dialog;
import android.view.View;

import com.calvinia.MainActivity;

import java.util.Objects;

public final class DialogNavListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public DialogNavListener(MainActivity mainActivity, Dialog dialog2) {
        this.activity = mainActivity;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Dialog dialog2 = this.dialog;
        Objects.requireNonNull(mainActivity);
        dialog2.dismiss();
        mainActivity.showFragment(new VipFragment());
    }
}
