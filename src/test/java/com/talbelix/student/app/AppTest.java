/*
 * Checks that the Application created from the manifest runs onCreate to its end. Afterwards
 * App.AppContext holds the Application, StatisticalUtils has an instance, and the deviceToken
 * preference holds an empty string.
 */
package com.talbelix.student.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.StatisticalUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void onCreateRunsWholeWhenCreatedFromTheManifest() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Runs any work that onCreate queued on the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(app, App.AppContext);
        assertNotNull(StatisticalUtils.getInstance());
        // The last step registers for push; with no push service it fails and clears the token.
        assertEquals("", SharedPreferencesUtil.getInstance().getString("deviceToken", null));
    }
}
