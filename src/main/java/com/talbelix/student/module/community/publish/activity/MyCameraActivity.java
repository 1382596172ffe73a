/*
 * Opens a camera preview in camera_layout and, depending on the isPhoto extra, captures either one
 * photo or one video to a new file. viewClick sends each shutter tap to takePhoto or to record;
 * both end in returnFile, which hands the path back and finishes. The taking flag blocks a second
 * photo, while videoPath and recordStart link the start and stop taps of a recording. back and
 * onDestroy clean up the camera and any unfinished video.
 */
package com.talbelix.student.module.community.publish.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.module.community.publish.features.record.view.CameraPreviewLayout;
import com.talbelix.student.module.community.publish.features.record.view.PreviewSurfaceView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 拍照/拍摄视频 with the back camera. Extra "isPhoto": true takes one picture, false records one
 * video (a tap starts, a second tap stops). The file is written under App.path1 and returned with
 * result code 1003 and the extra "uri" (its path); back returns nothing.
 */
public class MyCameraActivity extends BaseActivity {

    /** Shorter recordings are thrown away. */
    private static final long MIN_VIDEO_MILLIS = 1000;

    @BindView(R.id.camera_layout)
    CameraPreviewLayout camera_layout;
    @BindView(R.id.iv_take)
    ImageView iv_take;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    /**
     * Fixed in initView for the life of the screen; it decides what the shutter tap does.
     */
    private boolean isPhoto;
    private PreviewSurfaceView previewSurfaceView;
    /**
     * Set when a recording starts; the stop tap and back both use it to return or delete the file.
     */
    private String videoPath;
    private long recordStart;
    /**
     * Set on the first photo tap. Only a failed capture or save clears it, because a success
     * finishes the screen.
     */
    private boolean taking;

    @Override
    public int getLayout() {
        return R.layout.activity_my_camera;
    }

    @Override
    public void initView() {
        isPhoto = getIntent().getBooleanExtra("isPhoto", true);
        tv_tip.setText(isPhoto ? "轻触拍照" : "轻触开始录制");
        previewSurfaceView = new PreviewSurfaceView(this);
        // Without a camera, the preview is released and the screen closes before camera_layout
        // ever shows it.
        if (!previewSurfaceView.isCameraReady()) {
            ToastUtil.showToastCenter("无法打开相机");
            previewSurfaceView.release();
            AppManager.getAppManager().finishActivity();
            return;
        }
        camera_layout.show(previewSurfaceView);
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.iv_back, R.id.iv_take})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                back();
                break;
            case R.id.iv_take:
                if (isPhoto) {
                    takePhoto();
                } else {
                    record();
                }
                break;
        }
    }

    /**
     * Creates the folder if needed and names each file camera_ plus the current milliseconds plus
     * the suffix.
     */
    private File outFile(String suffix) {
        File dir = new File(App.path1);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "camera_" + System.currentTimeMillis() + suffix);
    }

    private void takePhoto() {
        if (taking) {
            return;
        }
        taking = true;
        previewSurfaceView.takePicture(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                // A null picture frees the shutter for another try.
                if (data == null) {
                    taking = false;
                    ToastUtil.showToastCenter("拍照失败");
                    return;
                }
                File file = outFile(".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    out.write(data);
                    out.close();
                    returnFile(file.getAbsolutePath());
                } catch (IOException e) {
                    taking = false;
                    ToastUtil.showToastCenter("保存照片失败");
                }
            }
        });
    }

    private void record() {
        // One shutter button toggles: the first tap starts recording into a new .mp4 and the next
        // tap stops it.
        if (!previewSurfaceView.isRecording()) {
            videoPath = outFile(".mp4").getAbsolutePath();
            // If startRecord fails, the tip and icon stay as they were and the next tap tries to
            // start again.
            if (previewSurfaceView.startRecord(videoPath)) {
                recordStart = SystemClock.elapsedRealtime();
                tv_tip.setText("轻触结束录制");
                iv_take.setImageResource(R.mipmap.ic_record_stop);
            } else {
                ToastUtil.showToastCenter("无法录制视频");
            }
        } else {
            previewSurfaceView.stopRecord();
            tv_tip.setText("轻触开始录制");
            iv_take.setImageResource(R.mipmap.ic_take_photo);
            // Example: a stop 800 ms after the start gives 800 < 1000, so the file is deleted and
            // the screen stays ready for another take; at 1500 ms the path is returned.
            if (SystemClock.elapsedRealtime() - recordStart < MIN_VIDEO_MILLIS) {
                new File(videoPath).delete();
                ToastUtil.showToastCenter("录制时间过短");
            } else {
                returnFile(videoPath);
            }
        }
    }

    private void returnFile(String path) {
        Intent intent = new Intent();
        intent.putExtra("uri", path);
        // Code 1003 is what PublishActivity's onActivityResult checks for both camera requests.
        setResult(1003, intent);
        AppManager.getAppManager().finishActivity();
    }

    private void back() {
        // A recording still running is stopped and its file deleted. No result is set, so the
        // caller gets the default cancelled result.
        if (previewSurfaceView != null && previewSurfaceView.isRecording()) {
            previewSurfaceView.stopRecord();
            new File(videoPath).delete();
        }
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released here rather than in back or returnFile, which only finish the screen.
        if (previewSurfaceView != null) {
            previewSurfaceView.release();
        }
    }
}
