/*
 * Runs a liveness check with the Baidu face SDK and returns a saved snapshot to the caller.
 * onCreate requests any missing camera, phone and storage permissions and puts the Eye action into
 * the shared App.livenessList. It then initializes the SDK and pushes a tuned FaceConfig built
 * from that list. When the SDK reports success, the last decoded image is written to a file in
 * external storage, and its path is returned with result code 1003. Timeouts show a toast and
 * close without a result.
 */
package com.talbelix.student.face;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.talbelix.student.app.App;
import com.talbelix.student.content.Contents;
import com.talbelix.student.util.BlackWindowUtils;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FaceLivenessExpActivity extends FaceLivenessActivity {
    /**
     * These are checked together in onCreate, and any single missing one triggers a request for
     * all four.
     */
    private static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * onCreate adds only the first entry, Eye, to the liveness list.
     */
    private LivenessTypeEnum[] faceAction = new LivenessTypeEnum[]{LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth, LivenessTypeEnum.HeadLeftOrRight};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BlackWindowUtils.setStatusBarLightMode(getWindow(),this);
        boolean allGranted = true;
        for (String permission : NEEDED_PERMISSIONS) {
            // The &= keeps allGranted true only while every permission is granted, so a single
            // denial makes it false.
            allGranted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (!allGranted) {
            // The request with code 2 is asynchronous, and onCreate carries on to SDK setup
            // without waiting for the answer.
            ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, 2);
        }

        // Clearing the shared list first drops entries from an earlier run before Eye is added.
        App.livenessList.clear();
        TbUtil.getRoundInt();
        App.livenessList.add(faceAction[0]);
        // This call must follow the list update, because setFaceConfig reads App.livenessList.
        initLib();
    }

    private void initLib() {
        // The SDK is initialized with the license before its config is read and changed.
        FaceSDKManager.getInstance().initialize(this, Contents.licenseID,
                Contents.licenseFileName);
        setFaceConfig();
    }

    private void setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        //修改活体检测方式
        List<LivenessTypeEnum> liveList = App.livenessList;
        // The shared static list is passed in as it stands after onCreate filled it.
        config.setLivenessTypeList(liveList);
        config.setLivenessRandom(App.isLivenessRandom);
        //修改模糊度判断
        config.setBlurnessValue(0.5f);
        //修改亮度阈值
        config.setBrightnessValue(40.0f);
        //修改裁剪白边阈值
        config.setCropFaceValue(400);
        //修改人脸yaw，pitch，row角度，范围（-45，45），越小越严格
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        //修改人脸大小阈值，最小阈值为80，越大越严格。
        config.setMinFaceSize(200);
        //修改非人脸阈值
        config.setNotFaceValue(0.6f);
        //修改人脸遮挡判断
        config.setOcclusionValue(0.5f);

        //设置是否进行质量检测
        config.setCheckFaceQuality(true);
        //解码线程数
        config.setFaceDecodeNumberOfThreads(2);
        // Writing the edited config back is what makes the thresholds above apply to detection.
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    /*
    活体检测结果
     */
    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message,
                                     HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // mIsCompletion is inherited from FaceLivenessActivity. It and an OK status are both
        // required before any image is used.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            Set<Map.Entry<String, String>> entries = base64ImageMap.entrySet();
            List<Bitmap> bitmapList = new ArrayList<>();
            // HashMap iteration order is unspecified, so the last bitmap is not tied to any
            // particular key.
            for (Map.Entry<String, String> s : entries) {
                bitmapList.add(base64ToBitmap(s.getValue()));
            }
            //只用到了bitmapList中最后一张图片
            String fileName = compressImage(bitmapList.get(bitmapList.size() - 1));
            if (fileName != null) {
                // When no file was saved, finish still runs, but no result is set.
                setResult(1003, new Intent().putExtra("fileName", fileName));
            }
            finish();
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            // All three timeout statuses end here. Other statuses do nothing further in this
            // override.
            ToastUtil.showToastCenter("检测超时");
            finish();
        }
    }

    /**
     * 使用质量压缩
     *
     * @param image 需要压缩的图片
     */
    public String compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // The name is a 14-digit timestamp down to the second, so two saves within the same second
        // use the same file name.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String format = simpleDateFormat.format(date);
        // The file goes in the root of external storage.
        File bitmapFile = new File(Environment.getExternalStorageDirectory(), format + ".png");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(bitmapFile);
            try {
                fileOutputStream.write(baos.toByteArray());
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed write returns null, so onLivenessCompletion sets no result.
                return null;
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The file could not be opened for writing, so null is returned.
            return null;
        }
        // The path is returned only when the write succeeded; otherwise null is returned.
        return bitmapFile.getAbsolutePath();
    }


    @Override
    public void finish() {
        super.finish();
    }

    private static Bitmap base64ToBitmap(String base64Data) {
        // NO_WRAP decoding expects base64 without line breaks. decodeByteArray returns null when
        // the bytes are not a decodable image.
        byte[] bytes = Base64Utils.decode(base64Data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
