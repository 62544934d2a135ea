package com.dorberia.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.example.appboilerplate.utils.PreferenceStore;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs the app from its manifest under Robolectric (its host): the Application, then the launcher
 * activity, following each activity it starts; prints each activity's class name and writes a screenshot of each
 * screen to target/screens/. Where a screen waits for the user, it taps the button a user would (TAPS). The app is
 * launched twice in one run, the second time with the preferences the first left. Not a test class:
 *   mvn -q test-compile exec:exec@run-app
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** The button a user taps on a screen that waits for them. */
    static final Map<String, Integer> TAPS = Map.of(
            "LanguageActivity", R.id.done,
            "IntroActivity", R.id.get_started,
            "TrialActivity", R.id.close);

    static int shot;

    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(AppStart.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.out.println("start: " + (r.wasSuccessful() ? "OK" : "FAILED"));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application " + app.getClass().getName());
        onWifi();
        // The user allows notifications in the system settings (Android 13+; nothing in the code asks for them).
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        ContentServer server = ContentServer.start(ContentServer.DEFAULT_DATA, 0);
        PreferenceStore.getAppInstance().saveString("BASE_PATH", server.baseUrl());
        System.out.println("content server " + server.baseUrl());
        for (int launch = 1; launch <= 2; launch++) {
            System.out.println("launch " + launch);
            run(launcherIntent(), 8);
        }
        server.stop();
    }

    /** What a new process holds: the tests share one JVM, and the app's singletons outlive each test's app. */
    public static void freshProcess() {
        com.dorberia.pentabitessentials.firebase.FirebaseConfig.getInstance().context = RuntimeEnvironment.getApplication();
        PreferenceStore.instance = PreferenceStore.appInstance = null;
        com.example.appboilerplate.api.ApiServiceHolder.instance = null;
        com.example.appboilerplate.utils.ThrottledClickListener.lastClickTime = 0;
        com.bumptech.glide.Glide.tearDown();
        onWifi();
    }

    /** The device is on Wi-Fi, as a phone would be: the active network has internet, and the app's callbacks hear it. */
    public static void onWifi() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        for (ConnectivityManager.NetworkCallback c : Shadows.shadowOf(cm).getNetworkCallbacks()) c.onAvailable(cm.getActiveNetwork());
    }

    /** A finger's tap: DOWN and UP at the view's centre, dispatched through its window (a covering view takes it). */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** A fresh process on an install past its onboarding, pointed at the content server at [baseUrl], today's reward claimed. */
    public static void onboardedInstall(String baseUrl) {
        freshProcess();
        prefs().edit().clear().putString("BASE_PATH", baseUrl).putBoolean("IS_ONBOARDING_DONE", true).commit();
        rewardClaimedToday(); // the daily reward no longer lies over the home
    }

    /** Today's daily reward is already claimed (as after a claim earlier today): it no longer lies over the home. */
    public static void rewardClaimedToday() {
        com.example.appboilerplate.activities.SplashActivity.advanceDailyReward();
        prefs().edit().putBoolean("IS_DAILY_REWARD_CLAIMED", true).commit();
    }

    /** The app's preferences (PreferenceStore's, as the app reads them). */
    public static android.content.SharedPreferences prefs() {
        return PreferenceStore.getAppInstance().preferences;
    }

    /** From the start: the splash fetches the content and opens home; returns the home screen, its rows laid out. */
    public static com.example.appboilerplate.activities.HomeDrawersActivity home() throws Exception {
        Robolectric.buildActivity(com.example.appboilerplate.activities.SplashActivity.class, launcherIntent()).setup();
        Intent intent = waitForNext(8000);
        org.junit.Assert.assertEquals(com.example.appboilerplate.activities.HomeDrawersActivity.class.getName(),
                intent.getComponent().getClassName());
        com.example.appboilerplate.activities.HomeDrawersActivity home = Robolectric.buildActivity(
                com.example.appboilerplate.activities.HomeDrawersActivity.class, intent).setup().get();
        layout(home.binding.drawerRecyclerView);
        return home;
    }

    /** Lays a view out again as its window does (after a scroll), or at a phone's size when it has no window yet. */
    public static void layout(View view) {
        View root = view.getRootView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getLeft() + w, root.getTop() + h);
    }

    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("the manifest names no launcher activity");
        return intent;
    }

    /** Runs the activity of {@code intent} and each one it starts in turn; returns the activities reached. */
    static List<Activity> run(Intent intent, int max) throws Exception {
        List<Activity> reached = new ArrayList<>();
        for (int i = 0; intent != null && i < max; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            reached.add(a);
            System.out.println("activity " + cls.getName());
            intent = waitForNext(5000);
            screenshot(a);
            Integer tap = TAPS.get(cls.getSimpleName());
            if (intent == null && tap != null) {
                tap(a.findViewById(tap));
                intent = waitForNext(5000);
            }
        }
        return reached;
    }

    /** Lets the main looper run (its clock moves on) while background work completes, until an activity starts. */
    public static Intent waitForNext(long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(10);
        }
        return null;
    }

    static void screenshot(Activity a) throws Exception {
        shoot(a.getWindow().getDecorView(), String.format("%02d_%s", ++shot, a.getClass().getSimpleName()));
    }

    /** Draws a window's root view (an activity's decor view, a dialog's) into target/screens/NAME.png. */
    public static void shoot(View root, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File out = new File("target/screens", name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot " + out.getPath());
    }
}
