/*
 * Shows a web page in a Tencent X5 WebView and lets that page upload a photo. onCreate loads the
 * "Link" extra through setloadUrl, which sets up the WebView and its two clients. When the page
 * asks for a file, the chooser callback is stored in a field and showPicDialog offers camera,
 * gallery or cancel. The result comes back through onActivityResult, cutImage compresses the image
 * with Luban, and onActivityCallBack hands the compressed file to whichever callback is waiting.
 * Each path clears the callback it answers, so a later chooser request starts fresh.
 */
package com.talbelix.student.activity;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.talbelix.student.app.App;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.ActionSheetDialog;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class X5WebView extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.pb)
    ProgressBar pb;
    /**
     * Pending answer for the single-Uri openFileChooser variants; null when no chooser is waiting,
     * and reset to null after each answer.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending answer for onShowFileChooser, which expects an array; onActivityCallBack prefers
     * this one when both are set.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_GALLERY = 2;
    /**
     * Where takeCamera asks the camera to write the photo; read back in onActivityResult for
     * TYPE_CAMERA.
     */
    private Uri fileUri;
    private static final int CROP_SMALL_PICTURE = 3;

    @Override
    public int getLayout() {
        return R.layout.activity_x5_webview;
    }

    @Override
    public void initView() {
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setloadUrl reads the bound webview field, so the views must already be bound. The
        // launching Intent must carry a "Link" string extra, since getExtras() is used without a
        // check.
        setloadUrl(getIntent().getExtras().getString("Link"));

    }

    @Override
    @OnClick(R.id.ll_basetitle_back)
    public void onViewClicked() {
        // Sends a simulated Back key, so the title button goes through onKeyDown and steps back in
        // web history before leaving the page.
        actionKey(KeyEvent.KEYCODE_BACK);
    }

    public void setloadUrl(String link1) {
        WebSettings webSettings = webview.getSettings();
        // LOAD_NO_CACHE makes every load go to the network instead of the cache, while DOM storage
        // and the database keep page-side storage working.
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // 页面适配屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);

        //加载URL
        webview.loadUrl(link1);

        // The chrome client drives the title and the progress bar, and routes every file-chooser
        // request to showPicDialog after storing the callback to answer later.
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitleText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any smaller value only moves it, and onPageStarted
                // shows it again for the next load.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setProgress(newProgress);
                }
            }

            // Single-argument chooser entry; like the three-argument one, it stores a callback
            // that expects one Uri.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {

                mUploadMessage = valueCallback;
                showPicDialog();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback,
                                        String acceptType, String capture) {
                mUploadMessage = valueCallback;
                showPicDialog();
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                showPicDialog();
                // Returning true marks the chooser as handled here, so the stored callback must
                // later be answered with a Uri array or with null.
                return true;
            }
        });
        //设置一个WebViewClient
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each navigated link is loaded in this same WebView rather than handed to another
                // app; returning true marks it handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //加载进度条
                pb.setVisibility(View.VISIBLE);
                pb.setProgress(0);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //加载完成
                pb.setProgress(100);
                pb.setVisibility(View.GONE);
            }
        });
    }

    private void showPicDialog() {
        String[] stringItems = {"拍照", "相册", "取消"};
        // Item positions map to 0 camera, 1 gallery and 2 cancel in the click handler below.
        final ActionSheetDialog dialog = new ActionSheetDialog(X5WebView.this, stringItems, null);
        dialog.titleTextSize_SP(14.5f).isTitleShow(false).cancelText("").show();
        dialog.titleBgColor(Color.parseColor("#ffffff"));
        dialog.lvBgColor(Color.parseColor("#ffffff"));
        dialog.setCanceledOnTouchOutside(false);
        // Touching outside or pressing Back can't close the dialog, so the user must pick one of
        // the three items.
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

    private void takePhoto() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        X5WebView.this.startActivityForResult(pickIntent, TYPE_GALLERY);
    }

    private void takeCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo goes to a fixed temp_image.jpg at the external storage root, so each capture
        // overwrites the last one; fileUri keeps that path for onActivityResult.
        fileUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                "temp_image.jpg"));
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(captureIntent, TYPE_CAMERA);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * 结束activity时候 结束webview
     */

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy; the null check covers a view that was
        // never bound.
        if (webview != null) {
            webview.destroy();
        }

        super.onDestroy();
    }

    /**
     * 模拟物理按键事件传递，例如KEYCODE_BACK
     * @param keCode
     */
    public void actionKey(final int keCode) {
        // sendKeyDownUpSync waits for the event to be handled and may not run on the main thread,
        // so it is sent from a new thread; any failure is only printed.
        new Thread(){
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(keCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks WebView history while there is a previous page; only on the first page does
        // it reach the default handling, which leaves the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // -1 is Activity.RESULT_OK; any other result, such as backing out of the camera, answers
        // both callbacks with null.
        if (resultCode != -1) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }

            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
            return;
        }
        //压缩所选照片
        if (requestCode == TYPE_CAMERA) {
            // The photo was written to the Uri saved in takeCamera, so that Uri is compressed
            // rather than anything in the returned Intent.
            cutImage(fileUri);
        } else if (requestCode == TYPE_GALLERY) {
            if (intent != null) {
                Uri originalUri = intent.getData();
                if (originalUri != null) {
                    cutImage(originalUri);
                } else {
                    // A gallery result that carries no data Uri only shows a toast.
                    Toast.makeText(X5WebView.this, "出错了", Toast.LENGTH_LONG).show();
                }
            }
            return;
        }
    }

    public void onActivityCallBack(Uri photo_uri) {
        // The array callback gets a one-element array, so a single Uri u becomes new Uri[]{u}; the
        // older callback gets u itself.
        if (mUploadCallbackAboveL != null) {
            Uri[] uris = new Uri[]{photo_uri};
            mUploadCallbackAboveL.onReceiveValue(uris);
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(photo_uri);
            mUploadMessage = null;
        } else {
            // Reached when no callback is waiting, so the picture has nowhere to go.
            Toast.makeText(X5WebView.this, "出错了", Toast.LENGTH_LONG).show();
        }
    }

    private void cutImage(Uri originalUri) {

        // Compression runs asynchronously; onSuccess answers the page with the file, and onError
        // answers it with null.
        Luban.with(this)
                .load(new File(TbUtil.getRealFilePath(this,originalUri))) // 传入要压缩的图片
                .ignoreBy(100) // 小于100KB的不压缩
                .setTargetDir(App.path1+"/") // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后把压缩后的图片交给网页
                        String path = file.getPath();
                        String absolutePath = file.getAbsolutePath();
                        onActivityCallBack(Uri.parse("file://" + file.getPath()));
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("luban", String.valueOf(e.getMessage()));
                        // On failure both callbacks are answered with null, so the page's file
                        // input is released.
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                    }
                }).launch();    //启动压缩
    }

}
