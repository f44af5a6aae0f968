/*
 * Runnable that copies the stored "uban" value into the activity's userId and, unless that value
 * equals "false", shows an alert titled with the app name whose OK button runs
 * ExitAppClickListener to close the app.
 */
package app.calvinia;

import android.app.AlertDialog;
import android.os.Build;
import android.util.Log;

import app.calvinia.data.PrefsManager;

import com.calvinia.MainActivity;
import com.calvinia.R;

public class BannedCheckTask implements Runnable {
    public final MainActivity activity;

    public BannedCheckTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.userId = PrefsManager.getInstance(activity.getBaseContext()).preferences.getString("uban", "");
        Log.d("ban", activity.userId);
        // Only the exact string "false" skips the dialog; a missing key reads as "", which still
        // shows it.
        if (!activity.userId.equals("false")) {
            AlertDialog.Builder builder;
            // API 21 and up gets the Material alert theme; older versions use the default dialog
            // theme.
            if (Build.VERSION.SDK_INT >= 21) {
                builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(activity);
            }

            builder.setTitle(activity.getResources().getString(R.string.app_name))
                    .setMessage(activity.getResources().getString(R.string.banned))
                    .setPositiveButton(android.R.string.yes, new ExitAppClickListener(activity))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }
}
