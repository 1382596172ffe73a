/*
 * Wraps the old android.hardware.Camera and MediaRecorder behind a SurfaceView. The constructor
 * opens and configures the camera at once, the preview runs between the surface callbacks, and
 * recording lends the camera to a MediaRecorder by unlocking it, then locks it back when the
 * recorder is released. The camera, its preview size, the recorder and the recording flag are
 * shared by all methods. Methods that touch the camera check it for null, so after a failed open
 * or after release() they do nothing or return false.
 */
package com.talbelix.student.module.community.publish.features.record.view;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * Camera preview for MyCameraActivity. It opens the back camera when built, so getCameraSize() is
 * known before CameraPreviewLayout lays it out, shows the preview while its surface lives, and
 * takes a picture or records a video to a file. isCameraReady() is false when no camera could be
 * opened.
 */
public class PreviewSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Null when opening failed or after release().
     */
    private Camera camera;
    private Camera.Size cameraSize;
    private MediaRecorder mediaRecorder;
    /**
     * True only after start() succeeded and until stopRecord(); it also keeps surfaceDestroyed
     * from stopping the preview.
     */
    private boolean recording;

    public PreviewSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
        // Opened here, not in surfaceCreated, so getCameraSize() has a value once the constructor
        // returns.
        openCamera();
    }

    private void openCamera() {
        try {
            // With no id this opens the first back-facing camera and returns null when there is
            // none; it throws when the camera is busy or unavailable.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            return;
        }
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        cameraSize = chooseSize(parameters.getSupportedPreviewSizes());
        if (cameraSize != null) {
            parameters.setPreviewSize(cameraSize.width, cameraSize.height);
        } else {
            // No listed size is within 1280 px, so the camera's current preview size is kept.
            cameraSize = parameters.getPreviewSize();
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        // Saved JPEGs are rotated or tagged by 90 degrees so pictures come out upright like the
        // preview.
        parameters.setRotation(90);
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            // A value was refused; rereading the size keeps getCameraSize() equal to what the
            // camera really uses.
            cameraSize = camera.getParameters().getPreviewSize();
        }
    }

    /**
     * The largest preview size not wider than 1280 px, so the preview stays smooth.
     */
    private Camera.Size chooseSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            // Example: 1920x1080, 1280x720 and 640x480 give 1280x720, since 1920 is too wide and
            // 921600 beats 307200; with equal areas the first one is kept.
            if (size.width <= 1280 && (best == null || size.width * size.height > best.width * best.height)) {
                best = size;
            }
        }
        // Null for an empty list or when every size is wider than 1280.
        return best;
    }

    public boolean isCameraReady() {
        return camera != null && cameraSize != null;
    }

    /**
     * Preview size in sensor orientation (landscape), for example 1280 x 720.
     */
    public Camera.Size getCameraSize() {
        return cameraSize;
    }

    public void takePicture(Camera.PictureCallback callback) {
        if (camera != null) {
            camera.takePicture(null, null, callback);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Starts recording to path; returns false when the recorder could not start.
     */
    public boolean startRecord(String path) {
        if (camera == null || recording) {
            return false;
        }
        // MediaRecorder.setCamera needs an unlocked camera; releaseRecorder locks it again.
        camera.unlock();
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setCamera(camera);
            // The sources must be set before setProfile, and the output file and preview surface
            // before prepare(), so this order matters.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
            mediaRecorder.setOrientationHint(90);
            mediaRecorder.setOutputFile(path);
            mediaRecorder.setPreviewDisplay(getHolder().getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
            recording = true;
        } catch (IOException | RuntimeException e) {
            // Any failure releases the recorder and relocks the camera; recording stays false, so
            // false is returned.
            releaseRecorder();
        }
        return recording;
    }

    public void stopRecord() {
        if (recording) {
            try {
                // stop() throws when nothing has been recorded yet, for example after a very short
                // press; the flag is cleared anyway.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recording = false;
        }
        releaseRecorder();
    }

    private void releaseRecorder() {
        if (mediaRecorder != null) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            if (camera != null) {
                // Relocked only when a recorder existed, which pairs it with unlock() in
                // startRecord.
                camera.lock();
            }
        }
    }

    public void release() {
        // Recording ends first so the camera is locked again before it is released.
        stopRecord();
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            // The preview needs the live surface, so it can only start here.
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // While recording, the preview is left running for the recorder; stopRecord() and
        // release() end it.
        if (camera != null && !recording) {
            camera.stopPreview();
        }
    }
}
