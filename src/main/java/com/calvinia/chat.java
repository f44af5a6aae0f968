/*
 * Shows a hosted chat page in a WebView whose client keeps the progress bar in step with page
 * loads and hands links to other hosts to outside apps. onCreate has to assign progressBar before
 * loadUrl, because the client's callbacks use that field as soon as the first load starts.
 */
package com.calvinia;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import app.calvinia.ChatBackListener;

public class chat extends AppCompatActivity {
    public ProgressBar progressBar;
    public ImageView backButton;
    public String chatUrl = "https://tawk.to/chat/YOUR_PROPERTY_ID/YOUR_WIDGET_ID";
    public WebView webView;
    public ChatWebViewClient webClient;

    /**
     * An inner class, so its callbacks can reach progressBar, chatUrl and startActivity of the
     * enclosing activity.
     */
    public class ChatWebViewClient extends WebViewClient
    {
        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            // Shown in onPageStarted and hidden here, so the bar is visible during each load,
            // including links loaded inside the WebView.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            super.onPageStarted(view, url, favicon);

            progressBar.setVisibility(View.VISIBLE);

        }

        /**
         * Does nothing and does not call super, so a failed load leaves the page and bar as the
         * other callbacks last set them.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {

        }

        /**
         * Loads links on the chat's own host itself and returns true, so they stay inside this
         * WebView; links to any other host open in another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // A URL with no host, such as "mailto:x", gives a null getHost(), so equals is false
            // and the link goes to another app; if none can open it, the exception is ignored.
            if (Uri.parse(chatUrl).getHost().equals(Uri.parse(url).getHost())) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
            }
            return true;
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat);
        this.webClient = new ChatWebViewClient();
        progressBar = findViewById(R.id.prbar);
        webView = findViewById(R.id.cwv);
        backButton = findViewById(R.id.bck);


        // Built-in pinch zoom is on while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setDomStorageEnabled(true);
        // With overview mode, the wide viewport lays the page out at its declared width and zooms
        // it out to fit the screen on first load.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setAllowContentAccess(false);



        // Set before loadUrl so the first load already goes through the client's callbacks.
        webView.setWebViewClient(webClient);
        webView.loadUrl(chatUrl);

        backButton.setOnClickListener(new ChatBackListener(this));

    }

}
