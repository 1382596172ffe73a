// Plain stand-in for the Baidu face liveness screen (a camera/service check): shows an empty screen and never reports a live face by itself; when it shows, it reports the outcome a test's own setOutcome call has set.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {

    /** True once a check has completed with FaceStatusEnum.OK. */
    protected boolean mIsCompletion = false;

    private static FaceStatusEnum outcome;
    private static HashMap<String, String> outcomeImages;

    /** The outcome the next check reports, with its images (name to Base64); null: none. */
    public static void setOutcome(FaceStatusEnum status, HashMap<String, String> images) {
        outcome = status;
        outcomeImages = images;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (outcome != null) {
            FaceStatusEnum status = outcome;
            outcome = null;
            onLivenessCompletion(status, status.name(), outcomeImages);
        }
    }

    /** Reports the outcome of a check. The stand-in calls it only with the outcome a test has set. */
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        mIsCompletion = status == FaceStatusEnum.OK;
    }
}
