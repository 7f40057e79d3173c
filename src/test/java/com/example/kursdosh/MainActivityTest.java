/*
 * Robolectric tests for MainActivity covering four things: the manifest launcher entry, the online
 * state that shows a WebView with the courses page, the offline retry panel, and the retry
 * button's restart-and-exit path. Each test builds a fresh activity through start(). Network state
 * is injected through the ConnectivityManager shadow before the activity is built, because the
 * visible views are decided during setup. The exit test briefly installs a JVM security manager to
 * catch System.exit without stopping the test run.
 */
package com.example.kursdosh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Gives the application's ConnectivityManager so a test can set its shadow's active network
     * before an activity is built.
     */
    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static MainActivity start() {
        // setup() drives the activity through create, start and resume, so the view visibility
        // checked afterwards is the final state.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherOpensMainActivityWithItsThemeAndLayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the launcher intent from the manifest, which shows that MainActivity is the
        // MAIN/LAUNCHER entry.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityInfo info = context.getPackageManager().getActivityInfo(launch.getComponent(), 0);
        assertEquals(R.style.Theme_Kursdosh, info.getThemeResource());
        assertEquals("kursdosh", info.loadLabel(context.getPackageManager()).toString());
        MainActivity activity = start();
        // Finding the root id only proves that the activity's layout was inflated.
        assertEquals(R.id.Constarant1, activity.findViewById(R.id.Constarant1).getId());
    }

    @Test
    public void onlineShowsTheCoursesPage() {
        MainActivity activity = start();
        WebView web = activity.findViewById(R.id.vebView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.Constarant1).getVisibility());
        // The shadow records the URL passed to loadUrl, so the page is checked without any network
        // access.
        assertEquals("https://courses.example/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void noNetworkOrNotConnectedShowsTheRetryPanel() {
        // This NetworkInfo exists but is not connected; the loop checks it along with a missing
        // network (null), and both must show the retry panel.
        NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        for (NetworkInfo network : new NetworkInfo[] {null, disconnected}) {
            // This must happen before start(), because the activity reads connectivity while it is
            // being set up.
            shadowOf(connectivity()).setActiveNetworkInfo(network);
            MainActivity activity = start();
            assertEquals(View.GONE, activity.findViewById(R.id.vebView).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.Constarant1).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.imagebutton1).getVisibility());
        }
    }

    @Test
    public void linksLoadInTheSameWebView() {
        WebView web = start().findViewById(R.id.vebView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Returning true means the client handled the URL itself, and the next assertion shows it
        // loaded the URL into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://courses.example/lesson/2"));
        assertEquals("https://courses.example/lesson/2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void retryRestartsTheLaunchActivityAndExits() {
        MainActivity activity = start();
        // The previous manager is restored in finally so later tests run with normal exit
        // handling.
        SecurityManager previous = System.getSecurityManager();
        int[] status = {-1};
        // The empty checkPermission lets every other permission check pass, including the later
        // setSecurityManager call, so only exit is intercepted.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int code) {
                // status starts at -1, so reading 0 afterwards proves that exit was requested with
                // code 0; the throw stops the JVM from actually exiting.
                status[0] = code;
                throw new SecurityException("exit");
            }
        });
        try {
            // The click reaches System.exit, and the SecurityException it triggers propagates out
            // of performClick and is caught below.
            activity.findViewById(R.id.imagebutton1).performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(0, status[0]);
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Only these two flag bits are masked, so any other flags on the restart intent are
        // allowed.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, restart.getFlags() & flags);
    }
}
