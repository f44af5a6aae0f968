/*
 * Dialog button handler that opens the Play Store details page for this app's package name with a
 * VIEW intent. It then finishes the giris activity, so going back does not return to it.
 */
package app.calvinia;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.calvinia.giris;

public final class RateAppListener implements DialogInterface.OnClickListener {
    public final giris activity;

    public RateAppListener(giris activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int response) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        activity.startActivity(intent);
        activity.finish();
    }
}
