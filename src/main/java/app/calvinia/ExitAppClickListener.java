/*
 * Dialog button handler that finishes the activity along with the activities below it sharing its
 * affinity, then ends the process with exit code 0.
 */
package app.calvinia;

import android.content.DialogInterface;

import com.calvinia.MainActivity;

public class ExitAppClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
        System.exit(0);
    }
}
