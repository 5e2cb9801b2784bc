package com.dalvarel.driving.saudi.allversion;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Runs the app as Android would: from the manifest's launcher activity, following each start. */
public final class AppRun {
    private static final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    private AppRun() {
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the launcher activity and returns the screen that its splash opens. */
    public static Activity start() {
        return next(launch());
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            screens.put(controller.get(), controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Recreates a screen, as a rotation does, and returns the new one. */
    public static Activity recreate(Activity screen) {
        ActivityController<? extends Activity> controller = screens.remove(screen).recreate();
        screens.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Comes back to a screen, as after the one above it is left. */
    public static void back(Activity screen) {
        screens.get(screen).pause().resume();
        idle();
    }

    /** Opens the activity that {@code from} (or one of its fragments) started. */
    public static Activity next(Activity from) {
        return open(waitFor(() -> shadowOf(from).getNextStartedActivity()));
    }

    public static <T> T waitFor(Supplier<T> value) {
        for (int i = 0; i < 200; i++) {
            idle();
            T v = value.get();
            if (v != null) return v;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("nothing came within 10 s");
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** A finger's tap on a row of a list. */
    public static void tap(RecyclerView list, int position) {
        View row = row(list, position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        // so that the next tap is not taken for the second half of a double tap
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A row of a list, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
