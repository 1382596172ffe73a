/*
 * Opens the page given by the "Link" extra in a Tencent smtt WebView, shows its title and load
 * progress, and keeps link taps and the back key inside the page's own history. When the page asks
 * for a file, the chooser callback is stored in one of two fields and an action sheet offers
 * camera, gallery or cancel. The picture returned to onActivityResult is compressed with Luban by
 * cutImage, and onActivityCallBack hands its file URI to the stored callback. Cancel, non-OK
 * results and compression errors answer the callbacks with null and clear them.
 */
package com.talbelix.student.module.user.activity;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.ActionSheetDialog;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class BaoXianActivity extends BaseActivity {

    WebView webview;
    ProgressBar pb;
    TextView tv_title;

    /**
     * Request codes for startActivityForResult; onActivityResult branches on them to know where
     * the image came from.
     */
    public static final int TYPE_CAMERA = 0x01;
    public static final int TYPE_GALLERY = 0x02;

    /**
     * Set by the single-Uri openFileChooser forms; mUploadCallbackAboveL holds the Uri[] callback
     * from onShowFileChooser, and onActivityCallBack answers whichever is set, preferring the
     * array one.
     */
    private ValueCallback<Uri> mUploadMessage; // 表单的数据信息
    /**
     * Target of the last camera capture, kept because onActivityResult reads the picture from this
     * URI rather than from the result intent.
     */
    private Uri fileUri;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private static final int CROP_SMALL_PICTURE = 3;// 相册图片裁剪返回

    @Override
    public int getLayout() {
        return R.layout.activity_bao_xian;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        String link = bundle.getString("Link");
        setloadUrl(link);
    }

    /**
     * Sends a synthetic back key, which passes through onKeyDown and so steps back in the web
     * history first.
     */
    public void backPage() {
        //模拟返回键
        actionKey(KeyEvent.KEYCODE_BACK);
    }

    public void finishPage() {
        AppManager.getAppManager().finishActivity();
    }

    //WebView加载页面优化
    public void setloadUrl(String url) {

        WebSettings webSettings = webview.getSettings();
        // File access is turned off while DOM storage and database storage stay on; LOAD_NO_CACHE
        // makes each load fetch from the network.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Wide viewport together with overview mode zooms the page out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//设置适应屏幕
        //支持缩放
        webSettings.setSupportZoom(true);
        //让JavaScript可用
        webSettings.setJavaScriptEnabled(true);
        webview.loadUrl(url);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                tv_title.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and below that it shows the current percent;
                // onPageStarted shows it again at 0 for the next page.
                if (newProgress == 100) {
                    //加载完毕
                    pb.setVisibility(View.GONE);
                } else {//加载中
                    pb.setProgress(newProgress);
                }
            }

            // This form and the two below all store their callback and open the same picture
            // dialog.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                showPicDialog();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                showPicDialog();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                showPicDialog();
                return true;
            }
        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded into this same WebView; returning true stops the
                // default handling of the URL.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pb.setVisibility(View.VISIBLE);
                pb.setProgress(0);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //加载完毕
                pb.setProgress(100);
                pb.setVisibility(View.GONE);
            }
        });

    }

    /**
     * 打开网页上传照片的弹框
     */
    private void showPicDialog() {
        // Item positions drive onOperItemClick: 0 opens the camera, 1 the gallery, and 2 (cancel)
        // answers any pending callback with null.
        String[] mMenuItems = {"拍照", "相册", "取消"};
        final ActionSheetDialog dialog = new ActionSheetDialog(BaoXianActivity.this, mMenuItems, null);
        dialog.titleTextSize_SP(14.5f).isTitleShow(false).cancelText("").show();
        dialog.titleBgColor(Color.parseColor("#ffffff"));
        dialog.lvBgColor(Color.parseColor("#ffffff"));
        // The sheet can't be dismissed by tapping outside or with back, so the dialog closes only
        // when one of the three items is picked.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    takeCamera();
                } else if (position == 1) {
                    takePhoto();
                } else {
                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                    if (mUploadCallbackAboveL != null) {
                        mUploadCallbackAboveL.onReceiveValue(null);
                        mUploadCallbackAboveL = null;
                    }
                }
                dialog.dismiss();
            }
        });
    }

    // 从相册选取
    private void takePhoto() {
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intentFromGallery, TYPE_GALLERY);
    }

    // 拍照获取
    private void takeCamera() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture is written to temp_image.jpg at the root of external storage, replacing any
        // earlier capture.
        File cameraFile = new File(Environment.getExternalStorageDirectory(), "temp_image.jpg");
        fileUri = Uri.fromFile(cameraFile);
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intentFromCapture, TYPE_CAMERA);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the base class tears down.
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }

    /**
     * 模拟系统按键事件
     *
     * @param KeyCode
     */
    public void actionKey(final int KeyCode) {
        // Instrumentation.sendKeyDownUpSync may not run on the main thread, so the key is injected
        // from a new thread; any exception is only printed.
        new Thread() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    // 点击返回上一页面而不是退出浏览器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the page history while there is any; once canGoBack is false the
        // default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results are read from fileUri and gallery results from the returned intent's data
        // URI; any result other than RESULT_OK answers both callbacks with null.
        if (resultCode == RESULT_OK) {
            if (requestCode == TYPE_CAMERA) {
                cutImage(fileUri);
            } else if (requestCode == TYPE_GALLERY) {
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri != null) {
                    cutImage(uri);
                } else {
                    // A gallery result without a URI shows an error toast.
                    Toast.makeText(BaoXianActivity.this, "出错了", Toast.LENGTH_LONG).show();
                }

            }
        } else { //没有数据的时候回传空值
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
        }
    }

    /**
     * 回调到h5
     *
     * @param imgUrl 图片地址
     */
    public void onActivityCallBack(final Uri imgUrl) {
        // Answers the Uri[] callback first, wrapping the single URI in a one-element array; if
        // neither callback is pending, an error toast is shown.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(new Uri[]{imgUrl});
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(imgUrl);
            mUploadMessage = null;
        } else {
            Toast.makeText(BaoXianActivity.this, "出错了", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 压缩图片
     */
    private void cutImage(Uri uri) {
        //压缩图片 最终压缩
        Luban.with(this)
                .load(new File(TbUtil.getRealFilePath(this, uri)))
                .ignoreBy(100)
                .setTargetDir(App.path1 + "/")
                .setCompressListener(new OnCompressListener() {
                    // launch() starts compressing the file that TbUtil.getRealFilePath resolves
                    // from the URI and writes the output into App.path1; ignoreBy(100) is Luban's
                    // threshold in kilobytes below which the file is returned as it is, and
                    // onStart has nothing to do.
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String path = file.getPath();
                        String path1 = file.getAbsolutePath();
                        onActivityCallBack(Uri.parse("file://" + file.getPath()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On compression failure null is answered, so the page's file input resets.
                        Log.i("luban", String.valueOf(e.getMessage()));
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                    }
                }).launch();

    }

}
