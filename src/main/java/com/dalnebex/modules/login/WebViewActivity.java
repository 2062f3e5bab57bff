/*
 * Sets up the whole screen in onCreate: it inflates the layout, looks up the web view, progress
 * bar and header text, starts loading a fixed page with JavaScript and zoom controls enabled, and
 * hides the progress bar once loading finishes. A back button closes the activity.
 */
package com.dalnebex.modules.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalnebex.R;

/**
 * Shows the hosted privacy policy in a web view.
 */
public class WebViewActivity extends Activity {

    private WebView webView;
    private ProgressBar progress;
    TextView tvHeaderName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls, or they return null.
        setContentView(R.layout.activity_terms);

        try {
            webView = findViewById(R.id.webView1);
            progress = findViewById(R.id.progress_privacy);
            tvHeaderName = findViewById(R.id.tvHeaderName);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl("https://staging.appvendor.example/privacy-policy");
            webView.getSettings().setBuiltInZoomControls(true);
            // onPageFinished runs for every page the web view finishes, so links followed inside
            // it also re-hide the already hidden bar.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    progress.setVisibility(View.GONE);

                }
            });

            //back button
            findViewById(com.dalnebex.litt.R.id.ibSetBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WebViewActivity.this.finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
