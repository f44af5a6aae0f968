package app.calvinia;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calvinia.giris;

public final class RateAppListener implements DialogInterface.OnClickListener {
    public final giris activity;

    public RateAppListener(giris giris) {
        this.activity = giris;
    }

    @Override
    public final void onClick(DialogInterface dialog, int response) {
        Activity activity2 = this.activity;
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity2.getPackageName()));
        activity2.startActivity(intent);
        activity2.finish();
    }
}
