package com.dorroren.caijiabao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorroren.work.WorkDomin;

import java.time.Duration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.FtpStandIn;

/** Drives screens as a user does, for the tests and the start command. */
public class Harness {

    /**
     * Background work of AsyncTasks: one thread, in order, as AsyncTask.execute does, counted, and one task a
     * turn of settle(), so that screen frames pass between results as they do on a phone.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    private static final AtomicInteger pending = new AtomicInteger();
    private static final Semaphore turn = new Semaphore(0);

    /** Starts both stand-ins (once), puts the backend's data back to its seed, and counts AsyncTask work. */
    public static void standIns() throws Exception {
        Backend.start();
        FtpStandIn.start();
        Backend.reset();
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            pending.incrementAndGet();
            worker.execute(() -> {
                try {
                    turn.acquireUninterruptibly();
                    task.run();
                } finally {
                    pending.decrementAndGet();
                }
            });
        });
    }

    /** Lets background AsyncTasks finish and the main looper idle, until nothing is left to run. */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 20000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            int before = pending.get();
            if (before > 0 && turn.availablePermits() == 0) turn.release();
            for (long wait = System.currentTimeMillis() + 5000; before > 0 && pending.get() == before
                    && System.currentTimeMillis() < wait; ) {
                pause(5);
            }
            boolean idle = before == 0 && pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
            quiet = idle ? quiet + 1 : 0;
            if (before == 0) pause(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settles until the condition holds, for work that runs outside AsyncTask. */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            settle();
            if (condition.getAsBoolean()) return true;
            pause(50);
        }
        return false;
    }

    /** Opens a screen with the Intent its caller gives (null: a plain one) and lets its loading finish. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** The Intent of the next screen the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The class name of the next screen the app started, or null. */
    public static String next() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Taps the shown view with exactly this label that listens for taps (buttons bound in layouts carry no id). */
    public static void tap(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        if (view == null) throw new AssertionError("no button " + label);
        view.performClick();
        settle();
    }

    /** The first shown view, in view order, with exactly this label and a tap listener, or null. */
    private static View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) return null;
        boolean labelled = view instanceof TextView && label.contentEquals(((TextView) view).getText());
        if (labelled && view.hasOnClickListeners()) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks the item at this position of a spinner and lets the screen's loading finish. */
    public static void pick(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        settle();
    }

    /** The view of a list's row, as its adapter binds it. */
    public static View row(Activity activity, int listId, int position) {
        AdapterView<?> list = activity.findViewById(listId);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * A list's row bound to one position, its view tapId tapped (a picture loads on a tap without wifi), its
     * loading finished, then recycled for another position, as scrolling does.
     */
    public static View recycle(Activity activity, int listId, int tapId, int from, int to) {
        AdapterView<?> list = activity.findViewById(listId);
        View row = list.getAdapter().getView(from, null, list);
        row.findViewById(tapId).performClick();
        settle();
        return list.getAdapter().getView(to, row, list);
    }

    /** Turns the phone's wifi on or off, as the screen reads it. */
    public static void wifi(Activity activity, boolean on) {
        ((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(on);
    }

    /**
     * Logs the member in as WorkDomin.CheckMember reads it (0: nobody): the "userInfo" preferences, cleared
     * first, and PublicData.
     */
    public static void login(int id, String nick) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().clear().putInt("MemberID", id)
                .putString("Nick", nick).putString("MemberGroup", "1").commit();
        WorkDomin.CheckMember(app);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text the screen shows, in view order, one a line. */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) collect(adapter.getView(i, null, (ViewGroup) view), sb);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), sb);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
