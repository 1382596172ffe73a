/*
 * Drives the school screen against StudentServer. With a known school id, the school's name loads
 * and tapping its address opens the map screen with a marker at the school's position. With an
 * unknown id, a toast appears and the call button opens no dialog. Before each test the server is
 * started and the app's statics are reset, so state from an earlier test does not leak in.
 */
package com.talbelix.student.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.talbelix.server.StudentServer;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrivingSchoolTest {

    @Before
    public void setUp() {
        StudentServer.start();
        // Must run before the test sets App.latitude and App.longtitude, because it clears both to
        // empty strings.
        Waits.newStart();
    }

    /** The older school screen: the school from the server, its address opens its place on the map. */
    @Test
    public void schoolAddressOpensItsPlaceOnTheMap() throws Exception {
        // The device's place, as the location service leaves it.
        App.longtitude = "116.40";
        App.latitude = "39.90";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrivingSchoolActivity.class)
                .putExtra("schoolId", "11").putExtra("index", 0);
        final DrivingSchoolActivity school = Robolectric.buildActivity(DrivingSchoolActivity.class, intent).setup().get();
        final TextView name = school.findViewById(R.id.School_Name);
        // The name arrives from the server off the main thread; until idles the main looper and
        // checks again for up to ten seconds.
        Waits.until(() -> "阳光驾校".equals(name.getText().toString()));

        school.findViewById(R.id.School_Address).performClick();
        // Takes the intent the address tap started, so the map screen is built with the same
        // extras the school screen passed.
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SchoolLocationActivity location = Robolectric.buildActivity(SchoolLocationActivity.class, map).setup().get();
        assertEquals("阳光驾校", ((TextView) location.findViewById(R.id.common_title)).getText().toString());
        // The first overlay is the school's marker. Its expected 39.91 and 116.41 differ from the
        // device place of 39.90 and 116.40 set above, so this proves the marker shows the school's
        // own position.
        Marker marker = (Marker) location.mMapView.getMap().getOverlays().get(0);
        assertEquals(39.91, marker.getPosition().latitude, 1e-9);
        assertEquals(116.41, marker.getPosition().longitude, 1e-9);
    }

    /** A school the server doesn't know leaves the screen empty, and its call button does nothing. */
    @Test
    public void callingASchoolThatDidNotLoadDoesNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrivingSchoolActivity.class)
                .putExtra("schoolId", "99").putExtra("index", 0);
        DrivingSchoolActivity school = Robolectric.buildActivity(DrivingSchoolActivity.class, intent).setup().get();
        // The toast is the only sign that the load failed, so the test waits for it rather than
        // for a view.
        Waits.until(() -> "驾校不存在".equals(ShadowToast.getTextOfLatestToast()));

        school.findViewById(R.id.Call_Phone).performClick();
        // A null latest dialog means the call tap showed nothing, because no phone number was
        // loaded to call.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
