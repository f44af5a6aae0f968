/*
 * Runs the app's launch from the command line and prints what the launcher screen shows. main runs
 * the launch test through JUnitCore and exits with 0 or 1. The test signs the package, starts
 * TipsServer, builds giris under Robolectric and waits for the sign-in button or a dialog. It then
 * prints the visible view tree, followed by any dialog that is showing. The server is stopped in
 * finally, so a failed launch still frees it.
 */
package com.calvinia;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import tipsserver.TipsServer;

/**
 * The start (README): starts the tips server stand-in, launches the app from its launcher activity
 * under Robolectric, the host, and prints what the launcher screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        // Only failure traces go to stderr, and the exit code reports overall success.
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTest.installCertificate(app);
        TipsServer server = TipsServer.start(app.getString(R.string.analyst_api), TipsServer.DATA);
        try {
            giris activity = Robolectric.buildActivity(giris.class).setup().get();
            // The wait ends at either the signed-out screen or a dialog such as the offline or
            // update prompt. After 10 s it prints whatever is there.
            AppTest.idleUntil(() -> activity.signInButton.getVisibility() == View.VISIBLE || ShadowDialog.getLatestDialog() != null);
            System.out.println("== " + activity.getTitle() + " (" + activity.getLocalClassName() + ")");
            print(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A hidden view skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // CheckBox extends TextView, so it has to be checked first to get its [x] or [ ] prefix.
        if (view instanceof CheckBox) {
            System.out.println((((CheckBox) view).isChecked() ? "[x] " : "[ ] ") + ((CheckBox) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Clickable texts are printed in brackets to mark them as buttons, and empty texts are
            // skipped.
            System.out.println((view.isClickable() ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
