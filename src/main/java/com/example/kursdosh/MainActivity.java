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
        ConstraintLayout con1 = findViewById(R.id.Constarant1);
        WebView vew = findViewById(R.id.vebView);
        ImageButton imagebutton = findViewById(R.id.imagebutton1);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline.
        NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            // Only one of the WebView and the offline layout with its retry button is ever shown.
            vew.setVisibility(View.GONE);
            con1.setVisibility(View.VISIBLE);
        } else {
            vew.setVisibility(View.VISIBLE);
            con1.setVisibility(View.GONE);
            vew.setWebViewClient(new myWebClient());
            vew.getSettings().setJavaScriptEnabled(true);
            vew.loadUrl("https://courses.example/");
        }
        // Restarts the app so the connectivity check runs again
        imagebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = MainActivity.this.getBaseContext().getPackageManager().getLaunchIntentForPackage(MainActivity.this.getBaseContext().getPackageName());
                // makeRestartActivityTask clears the existing task before the launcher activity
                // starts.
                MainActivity.this.startActivity(Intent.makeRestartActivityTask(i.getComponent()));
                // The process is killed right after the new task is queued, so the restart starts
                // a fresh process and runs the connectivity check again in onCreate.
                Runtime.getRuntime().exit(0);
            }
        });
    }

    private class myWebClient extends WebViewClient {
        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps every navigation inside this WebView
            // instead of passing it to an outside browser.
            view.loadUrl(url);
            return true;
        }

        @Override // android.webkit.WebViewClient
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }
}
