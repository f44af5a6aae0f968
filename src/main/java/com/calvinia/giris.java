/*
 * Entry activity whose onCreate starts three independent flows. A GET to settings.php is handled
 * by VersionCheckListener or SettingsNetworkErrorListener. A billing client d_2 runs
 * SubscriptionQuery through d. A sign-in button reacts only while privacyCheckBox is ticked:
 * sign-in goes through auth.a, whose Runnable calls login, and login shows a progress dialog and
 * posts to login.php with the account's email.
 */
package com.calvinia;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.calvinia.BillingStubListener;
import app.calvinia.CheckOnDismissClick;
import app.calvinia.JsonRequest;
import app.calvinia.LoginResponseListener;
import app.calvinia.SettingsNetworkErrorListener;
import app.calvinia.OfflineErrorListener;
import app.calvinia.PlainJsonRequest;
import app.calvinia.SubscriptionQuery;
import app.calvinia.VersionCheckListener;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Launcher. Asks the tips server for the app settings (VersionCheckListener), syncs the
 * subscriptions through billing, and signs the user in: with the privacy box ticked, the sign-in
 * button signs in and posts the login request.
 */
public class giris extends AppCompatActivity {
    public static final int RC_SIGN_IN = 9001;
    public FirebaseAuth auth;
    public CheckBox privacyCheckBox;
    public Button signInButton;
    /**
     * Holds the billing client built in onCreate, so it outlives that method.
     */
    public c.a.a.a.c_2 apiClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.giris);
        auth = FirebaseAuth.getInstance();
        privacyCheckBox = findViewById(R.id.privacy);
        signInButton = findViewById(R.id.signin);
        // The privacy text opens an alert whose OK button uses CheckOnDismissClick bound to this
        // activity.
        findViewById(R.id.privacytext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(giris.this);
                builder.setTitle(R.string.privacy);
                builder.setMessage(R.string.privacy_text);
                builder.setPositiveButton(R.string.ok, new CheckOnDismissClick(giris.this));
                builder.show();
            }
        });
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the box unticked, the click does nothing and no message is shown.
                if (privacyCheckBox.isChecked()) {
                    auth.a(giris.this, new Runnable() {
                        @Override
                        public void run() {
                            login();
                        }
                    });
                }
            }
        });
        // Each Volley.newRequestQueue call builds and starts a new queue. Here one carries the
        // settings request, and login builds another.
        Volley.newRequestQueue(this).add(new JsonRequest(this, Request.Method.GET,
                getString(R.string.analyst_api) + "settings.php", null,
                new VersionCheckListener(this), new SettingsNetworkErrorListener(this)));
        c.a.a.a.d_2 billingClient = new c.a.a.a.d_2(null, true, this, new BillingStubListener(this));
        apiClient = billingClient;
        // d is given a SubscriptionQuery bound to this activity, right after the client is stored
        // in apiClient.
        billingClient.d(new SubscriptionQuery(this));
    }

    /** Posts the login request for the account just signed in. */
    public void login() {
        // The dialog is passed to both listeners below so that either outcome can reach it.
        ProgressDialog progressDialog = ProgressDialog.show(this, getString(R.string.app_name), getString(R.string.login_wait));
        // Uri.encode percent-escapes the email, so characters such as @ and + cannot break the
        // query string. auth.f must be non-null by this point.
        Volley.newRequestQueue(this).add(new PlainJsonRequest(this, Request.Method.POST,
                getString(R.string.analyst_api) + "login.php?mail=" + Uri.encode(auth.f.getEmail()), null,
                new LoginResponseListener(this, progressDialog), new OfflineErrorListener(this, progressDialog)));
    }
}
