package com.google.firebase.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;

// Stand-in for the sign-in service (not served here); written from the app's calls. It signs in
// the Google account on the device that the user picks; f is the signed-in user, null when
// signed out.
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    public FirebaseUser f;

    public static FirebaseAuth getInstance() {
        // Always returns this one instance, even with no initialized default app, where Firebase's
        // getInstance throws IllegalStateException.
        return INSTANCE;
    }

    // Signs out.
    public void b() {
        f = null;
    }

    // Shows the device's accounts; the one picked is signed in and then done runs.
    public void a(Activity activity, Runnable done) {
        Account[] accounts = AccountManager.get(activity).getAccountsByType("com.google");
        String[] names = new String[accounts.length];
        for (int i = 0; i < accounts.length; i++) {
            names[i] = accounts[i].name;
        }
        new AlertDialog.Builder(activity)
                .setTitle(names.length == 0 ? "No account on this device" : "Choose an account")
                .setItems(names, (dialog, which) -> {
                    f = new FirebaseUser(names[which]);
                    done.run();
                })
                .show();
    }
}
