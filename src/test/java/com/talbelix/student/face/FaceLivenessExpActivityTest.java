/*
 * Drives the face check activity twice, once with a preset live result and once with a timeout,
 * both set through FaceLivenessActivity.setOutcome. Each test then reads what the activity left
 * behind: whether it is finishing, its result code, its result intent and any toast. The outcome
 * is always set before buildActivity, because the activity has already finished by the time
 * setup() returns.
 */
package com.talbelix.student.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

/** Nothing in the program starts the face check: a test starts it by intent. */
@RunWith(RobolectricTestRunner.class)
public class FaceLivenessExpActivityTest {

    @Test
    public void aLiveFaceReturnsTheSavedPictureWithCode1003() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 bitmap compressed to PNG gives a small real image, so the saved file checked
        // below has bytes in it.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        HashMap<String, String> images = new HashMap<>();
        // The picture is passed as NO_WRAP Base64 under bestImage0, the kind of map the check
        // hands back.
        images.put("bestImage0", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        FaceLivenessActivity.setOutcome(FaceStatusEnum.OK, images);

        Activity face = Robolectric.buildActivity(FaceLivenessExpActivity.class).setup().get();

        assertTrue(face.isFinishing());
        assertEquals(1003, shadowOf(face).getResultCode());
        // The fileName extra is a path, and a non-empty file there shows that the picture was
        // written out.
        File picture = new File(shadowOf(face).getResultIntent().getStringExtra("fileName"));
        assertTrue(picture.length() > 0);
    }

    @Test
    public void aTimeoutClosesTheCheckWithoutAResult() {
        // A timeout with no images must end as RESULT_CANCELED with no result intent at all, and
        // show the timeout toast.
        FaceLivenessActivity.setOutcome(FaceStatusEnum.Error_LivenessTimeout, new HashMap<String, String>());

        Activity face = Robolectric.buildActivity(FaceLivenessExpActivity.class).setup().get();

        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(face).getResultCode());
        assertNull(shadowOf(face).getResultIntent());
        assertEquals("检测超时", ShadowToast.getTextOfLatestToast());
    }
}
