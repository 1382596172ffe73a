/*
 * Lays out a camera preview that fills the device width at the camera's aspect ratio and trims it
 * with negative margins, then stacks a mask view above it. show builds a wrapper holding the sized
 * preview frame and the mask, and adds that wrapper to this layout.
 */
package com.talbelix.student.module.community.publish.features.record.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import iknow.android.utils.DeviceUtil;

public class CameraPreviewLayout extends RelativeLayout {
    private Context mContext;

    public CameraPreviewLayout(Context context) {
        super(context);
        init(context, null, -1, -1);
    }

    public CameraPreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1, -1);
    }

    public CameraPreviewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, -1);
    }

    /**
     * The attribute and style arguments are ignored; only the context is kept, for building child
     * views in show.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        mContext = context;
    }


    public void show(PreviewSurfaceView previewSurfaceView) {
        int deviceWidth = DeviceUtil.getDeviceWidth();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setClipChildren(false);


        FrameLayout frameLayout = new FrameLayout(mContext);

        Camera.Size cameraSize = previewSurfaceView.getCameraSize();
        // Example: a 1280x720 camera size on a 1080px-wide device gives a rate of about 1.778, so
        // videoHeight is 1920.
        float rate = (float) cameraSize.width / (float) cameraSize.height;
        int videoHeight = (int) (rate * deviceWidth);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(deviceWidth, videoHeight);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        frameLayout.setLayoutParams(layoutParams1);
        frameLayout.addView(previewSurfaceView);

        CameraPreviewMaskView previewMaskView = new CameraPreviewMaskView(mContext);

        // negative margins crop the taller preview to a square centred on screen
        int trans = -((videoHeight - deviceWidth) / 2);
        // With those numbers trans is -420, so the wrapper extends 420px past its top and bottom.
        // With clipChildren false, the frame is not clipped to the wrapper's bounds.
        layoutParams.setMargins(0,trans,0,trans);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.addView(frameLayout);
        // Added after the frame, so the mask draws over the preview. Each call to show adds
        // another wrapper without removing earlier ones.
        relativeLayout.addView(previewMaskView);
        addView(relativeLayout);
    }
}
