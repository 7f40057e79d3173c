/*
 * Shows a course website inside a WebView when the device has a connected network, and otherwise
 * shows an offline layout with a retry button. onCreate checks connectivity once, at creation, to
 * decide which of the two is visible. Only the online branch installs the nested client, enables
 * JavaScript and loads the start page. That client keeps link navigation inside the same WebView.
 */
package com.example.kursdosh;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ConstraintLayout offlineLayout = findViewById(R.id.Constarant1);
        WebView webView = findViewById(R.id.vebView);
        ImageButton imagebutton = findViewById(R.id.imagebutton1);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a null active network both leave this null, so either
        // case takes the offline branch.
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            // Only one of the WebView and the offline layout with its retry button is ever shown.
            webView.setVisibility(View.GONE);
            offlineLayout.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            offlineLayout.setVisibility(View.GONE);
            // The client is set before loadUrl so its callbacks already apply to the first page
            // and to the links on it.
            webView.setWebViewClient(new myWebClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl("https://courses.example/");
        }
        // Restarts the app so the connectivity check runs again
        imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                // makeRestartActivityTask clears the current task and makes the launch activity
                // its new root.
                startActivity(Intent.makeRestartActivityTask(i.getComponent()));
                // Ending the process after queueing the restart makes the new activity start fresh
                // and run onCreate's check again.
                Runtime.getRuntime().exit(0);
            }
        });
    }

    private class myWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Reloading the URL here and returning true keeps every clicked link inside this view
            // rather than opening another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }
}
