/*
 * Opens every activity declared in the app's manifest under Robolectric and fails once at the end,
 * listing each screen that threw. Each screen gets an intent with a "name" extra of photo.jpg.
 * Failures are collected instead of thrown at once, so one broken screen does not hide the rest.
 */
package com.dorroren.caijiabao;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyScreenOfTheManifestOpens() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> failed = new ArrayList<>();
        // GET_ACTIVITIES fills the activities array, and info.name is the fully qualified class
        // name, so Class.forName can load it.
        for (ActivityInfo info : pm.getPackageInfo("com.dorroren.caijiabao", PackageManager.GET_ACTIVITIES).activities) {
            try {
                Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
                // The photo screens are always given the picture's file name by their callers.
                Harness.open(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("name", "photo.jpg"));
            } catch (Throwable e) {
                // Catching Throwable also collects errors such as an ExceptionInInitializerError,
                // or the ClassCastException from asSubclass, so the loop still reaches every
                // declared screen.
                failed.add(info.name + ": " + e);
                e.printStackTrace();
            }
        }
        // The message puts each failure on its own line and is shown only when the list is not
        // empty.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
