/*
 * Full-screen image viewer that pages through a comma-separated list of image names from the
 * launching intent, turning each into a full server URL and one ImageFragment page. The page
 * counter and the URL field follow the ViewPager, and that URL is what the share board and the
 * download button act on. Sharing goes through the Umeng share SDK, with a spinning dialog shown
 * from share start until its end. Downloading runs on an AsyncTask that fetches the bytes with the
 * app's OkHttp client, writes them to a folder on external storage and tells the media store and
 * gallery about the file.
 */
package com.talbelix.student.module.community.image;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.module.community.widgets.StatusBarCompat;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.RetrofitFactory;
import com.talbelix.student.util.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import okhttp3.Request;

/**
 * 分享图片
 */
public class ImageLookActivity extends BaseActivity {
    
    /**
     * Bound by ImageLookActivity_ViewBinding; Tv1 shows the 1-based current page and Tv2 the total
     * as "/n".
     */
    ViewPager activityIamgeVp;
    TextView fragmentImageTv1;
    TextView fragmentImageTv2;
    
    private MyfourPagerAdapder adapder;
    private List<Fragment> fragmentList;
    private List<String> list;
    
    private JSONArray jsonObject;
    private int position1;
    /**
     * URL of the page on screen: set in getData and on every page change, read by sharing and
     * downloading.
     */
    private String URL;
    private String path = Environment.getExternalStorageDirectory().getPath() + "/乐享学驾";
    private AlertDialog sharedialog;
    
    
    @Override
    public int getLayout() {
        return R.layout.activity_image_look;
    }
    
    @Override
    public void initView() {
        // Tints the status bar black, then on KitKat and later also makes it translucent so
        // content can extend beneath it.
        StatusBarCompat.compat(this, getResources().getColor(R.color.black));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    
    /**
     * Rebuilds the array on each call, prefixing every name with the same fixed server base; an
     * input of ["a.gif", "b.gif"] yields two entries, the base followed by a.gif, then the base
     * followed by b.gif.
     */
    private void toJson(String[] str) {
        jsonObject = new JSONArray();
        for (int i = 0; i < str.length; i++) {
            String string = str[i];
            jsonObject.put("http://203.0.113.10:9001/" + string);
        }
    }
    
    
    @Override
    public void getData() {
        // The intent must carry a "url" string of comma-separated names and a "position" int;
        // without the extras bundle or the url key this line throws. toJson must run before
        // addfragment, which reads its array.
        toJson(getIntent().getExtras().getString("url").split(","));
        position1 = getIntent().getExtras().getInt("position");
        addfragment();
        adapder = new MyfourPagerAdapder(getSupportFragmentManager(), fragmentList, list);
        activityIamgeVp.setAdapter(adapder);
        int position = position1;
        // position must lie inside the list or get throws; with 5 images and position 2 the
        // counter reads "3" and "/5".
        URL = list.get(position);
        fragmentImageTv2.setText("/" + fragmentList.size());
        fragmentImageTv1.setText(position1 + 1 + "");
        activityIamgeVp.setCurrentItem(position);
        // Keeps the counter and URL in step with swipes; the other two callbacks do nothing.
        activityIamgeVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            
            }
            
            @Override
            public void onPageSelected(int i) {
                fragmentImageTv1.setText((i + 1) + "");
                URL = list.get(i);
            }
            
            @Override
            public void onPageScrollStateChanged(int i) {
            
            }
        });
        
    }
    
    /**
     * Builds the pages and the URL list in one pass, so index i in fragmentList, list and the
     * ViewPager refers to the same image.
     */
    private void addfragment() {
        fragmentList = new ArrayList<>();
        list = new ArrayList<>();
        for (int i = 0; i < jsonObject.length(); i++) {
            try {
                fragmentList.add(new ImageFragment(jsonObject.get(i).toString()));
                list.add(jsonObject.get(i).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        
    }
    
    /**
     * Runs when a platform is picked on the share board and does nothing if no platform was given
     * or no page URL is set. Both branches build the same UMImage from URL and share it, with
     * progress reported to umShareListener.
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            if (share_media != null) {
                if (URL != null) {
                    if (share_media == SHARE_MEDIA.WEIXIN) {
                        UMImage image = new UMImage(ImageLookActivity.this, URL);
                        image.compressStyle = UMImage.CompressStyle.SCALE;
                        image.compressStyle = UMImage.CompressStyle.QUALITY;
                        new ShareAction(ImageLookActivity.this).withMedia(image).setPlatform(share_media).setCallback(umShareListener).share();
                    } else {
                        UMImage image = new UMImage(ImageLookActivity.this, URL);
                        image.compressStyle = UMImage.CompressStyle.SCALE;
                        image.compressStyle = UMImage.CompressStyle.QUALITY;
                        new ShareAction(ImageLookActivity.this).withMedia(image).setPlatform(share_media).setCallback(umShareListener).share();
                    }
                }
            }
            
        }
    };
    
    public void onClick() {
        AppManager.getAppManager().finishActivity();
    }
    
    @Override
    public void initListener() {
    
    }
    
    
    /**
     * Click handler for the menu and download buttons, chosen by view id. Download shows a toast
     * first, then hands the current URL to a new Task so the network and file work stay off the
     * main thread.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_image_menu:
                showShare();
                break;
            case R.id.activity_image_down:
                ToastUtil.showToastCenter("正在下载");
                new Task().execute(URL);
                break;
        }
    }
    
    private void showShare() {
        if (URL != null) {
            try {
                // Offers the four listed platforms; a tap goes to shareBoardlistener rather than
                // sharing directly. A NullPointerException while building the board becomes a
                // toast.
                new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(shareBoardlistener).open();
            } catch (NullPointerException e) {
                ToastUtil.showToastCenter("选择的内容为空，请重试");
                e.printStackTrace();
            }
        }
        
    }
    
    /**
     * 下载gif
     *
     * @param path
     */
    public void GetImageInputStream(String path) {
        // Called from Task.doInBackground, so the blocking execute call and the file writes run on
        // the AsyncTask's worker thread.
        try {
            // The app's one client, which sends it to the server setting; failures are only
            // logged, so the user sees no error.
            InputStream is = RetrofitFactory.getClient().newCall(new Request.Builder().url(path).build()).execute().body().byteStream();//获得图片的数据流
            SavaImage(is, this.path);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Builds a dialog with the share_dialog layout whose image runs img_animation at a constant
     * rate; umShareListener opens it when a share starts and dismisses it on any outcome.
     */
    public void shareDialog(Activity context) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.img_animation);//加载动画资源文件
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        sharedialog = new AlertDialog.Builder(context, R.style.TransDialogStyle).create();
        if (!context.isFinishing()) {
            sharedialog.show();
        }
        
        Window window = sharedialog.getWindow();
        window.setContentView(R.layout.share_dialog);
        ImageView iView = window.findViewById(R.id.share_dialog_image);
        iView.setAnimation(animation);
    }
    
    /**
     * 保存到本地
     *
     * @param is
     * @param path
     */
    public void SavaImage(InputStream is, String path) {
        // mkdir creates only the last folder, so the storage root must already exist.
        File dir = new File(path);//图片要保存到的sd卡路径
        if (!dir.exists()) {
            dir.mkdir();//若不存在该路径则创建这个目录
        }
        
        // A millisecond timestamp keeps names distinct between downloads, e.g. a download at
        // millisecond value 1234 is saved as 1234.gif; the .gif suffix is used for every image.
        String fName = System.currentTimeMillis() + ".gif";//图片不能重名，否则会覆盖
        File file = new File(dir, fName);
        try {
            // Copies the stream in 2048-byte chunks until read returns -1. On any error the method
            // returns here, so no gallery entry, broadcast or toast follows a failed write.
            FileOutputStream fos = new FileOutputStream(file);
            byte[] btyes = new byte[2048];
            int len;
            while (true) {
                len = is.read(btyes);
                if (len == -1) {
                    break;
                }
                fos.write(btyes, 0, len);
            }
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // Registers the saved file with MediaStore and the media scanner; only
            // FileNotFoundException, which insertImage can throw, is caught.
            android.provider.MediaStore.Images.Media.insertImage(getContentResolver(),
                    dir.getAbsolutePath(), fName, null);
            MediaScannerConnection.scanFile(this,
                    new String[]{path + fName}, null, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
        
        // SavaImage runs on the AsyncTask worker, so the toast is posted to the UI thread.
        runOnUiThread(new Runnable() {
            public void run() {
                ToastUtil.showToastCenter("图片已下载到" + path + "/" + fName);
            }
        });
    }
    
    class Task extends AsyncTask<String, Integer, Void> {
        
        //doInBackground方法内部执行后台任务,不可在此方法内修改UI
        @Override
        protected Void doInBackground(String... params) {
            GetImageInputStream(params[0]);
            return null;
        }
        
        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
        }
    }
    
    /**
     * Brackets a share with the progress dialog: onStart creates sharedialog, and the three end
     * callbacks dismiss it, so they rely on onStart having run first.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            shareDialog(ImageLookActivity.this);
        }
        
        @Override
        public void onResult(SHARE_MEDIA platform) {
            sharedialog.dismiss();
        }
        
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            sharedialog.dismiss();
        }
        
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            sharedialog.dismiss();
        }
    };
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results from the share apps back to the Umeng SDK so it can complete the share
        // and call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(ImageLookActivity.this).release();
    }
}
