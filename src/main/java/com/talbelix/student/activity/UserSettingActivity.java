/*
 * Shows the student's account settings screen: the avatar, whether phone, QQ and WeChat are bound,
 * the cache size, and actions for password, binding, logout, version check and about. Clicks
 * arrive in onViewClicked, which either opens another activity or starts a RetrofitService request
 * with this activity as the HttpEngine.DataListener. Replies come back through onReceivedData,
 * which branches on the api id. Binding state lives in three places that must stay in step: the
 * stored preference strings, the qQOpenid/wXOpenid/phone fields, and the label text, which
 * onViewClicked reads to choose between bind and unbind. Changing the avatar is a chain of
 * activity results: camera or gallery, then crop, then upload of the cropped file as Base64.
 */
package com.talbelix.student.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.bean.MsgBean;
import com.talbelix.student.bean.ResultInfo;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.bean.VersionUpDate;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.customView.CommonPopupWindow;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.CacheActivity;
import com.talbelix.student.utils.DataCleanManager;
import com.talbelix.student.utils.EventBusMsg;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.utils.StartUtils;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;
import com.talbelix.student.widget.GlideApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import util.UpdateAppUtils;

/**
 * Of the two interfaces, only the HttpEngine.DataListener callbacks carry server replies; the
 * CommonPopupWindow.ViewInterface method is left empty.
 */
public class UserSettingActivity extends BaseActivity implements CommonPopupWindow.ViewInterface, HttpEngine.DataListener {

    @BindView(R.id.tv_bind_wx)
    TextView tv_bind_wx;
    @BindView(R.id.tv_bind_qq)
    TextView tv_bind_qq;
    @BindView(R.id.tv_bind_phone)
    TextView tv_bind_phone;
    /**
     * Set to 1 for QQ or 2 for WeChat on each bind or unbind click, and read in onReceivedData to
     * decide which row a thirdBind or thirdCancleBind reply updates, so it must not change between
     * a request and its reply.
     */
    private int bindType;
    @BindView(R.id.Icon)
    RoundedImageView Icon;
    private String qQOpenid;
    private String wXOpenid;
    private String phone;
    /**
     * Grey marks an unbound label and bindColor blue marks a bound one; these are the only two
     * colours the binding labels are given.
     */
    private int nomalColor = Color.parseColor("#666666");
    private int bindColor = Color.parseColor("#4498ff");
    /**
     * Open id from the most recent successful getPlatformInfo callback, held until the thirdBind
     * reply so it can be stored under the key that bindType selects.
     */
    String openId;
    /**
     * Output Uri of the crop request, set in cutImage and read back when the CROP_SMALL_PICTURE
     * result arrives, so cutImage must run before that result is handled.
     */
    private Uri parse;
    SharedPrefsUtil sp;
    @BindView(R.id.tv_carsh)
    TextView tv_carsh;

    /**
     * Camera output location written by takePhoto; the TAKE_PICTURE result crops from this Uri
     * rather than from the result Intent.
     */
    protected static Uri tempUri;

    /**
     * Request codes 1 (TAKE_PICTURE), 2 (CROP_SMALL_PICTURE) and 3 (CHOOSE_PICTURE) must stay
     * distinct because onActivityResult routes on them.
     */
    protected static final int CHOOSE_PICTURE = 3;

    protected static final int TAKE_PICTURE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        ButterKnife.bind(this);

        // The check keeps this instance from being added to the static list twice.
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }

        MyApp.addActivity(this);
        setTitleText("个人设置");

        // A 'photo' value saved after an upload takes priority; if there is none, the 'iconUrl'
        // from the other preference helper is used, and either load falls back to default_icon on
        // error.
        String photoUrl = SharedPrefsUtil.getStringValue(this, "photo", "");
        if (TextUtils.isEmpty(photoUrl)) {
            GlideApp.with(this).load(SharedPreferencesUtil.getInstance().getString("iconUrl")).error(R.drawable.default_icon).into(Icon);

        } else {
            GlideApp.with(this).load(Utils.getimgUrl(photoUrl)).error(R.drawable.default_icon).into(Icon);

        }

        // An empty string in any of these three keys means unbound, and the labels below are set
        // by that same test.
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        qQOpenid = SharedPreferencesUtil.getInstance().getString("qQOpenid", "");

        wXOpenid = SharedPreferencesUtil.getInstance().getString("wXOpenid", "");
        if (TextUtils.isEmpty(phone)) {
            tv_bind_phone.setText("未绑定");
            tv_bind_phone.setTextColor(nomalColor);
        } else {
            tv_bind_phone.setText("已绑定");
            tv_bind_phone.setTextColor(bindColor);

        }
        if (TextUtils.isEmpty(qQOpenid)) {
            tv_bind_qq.setText("未绑定");
            tv_bind_qq.setTextColor(nomalColor);
        } else {
            tv_bind_qq.setText("已绑定");
            tv_bind_qq.setTextColor(bindColor);
        }
        if (TextUtils.isEmpty(wXOpenid)) {
            tv_bind_wx.setText("未绑定");
            tv_bind_wx.setTextColor(nomalColor);
        } else {
            tv_bind_wx.setText("已绑定");
            tv_bind_wx.setTextColor(bindColor);
        }
        // Fills the cache-size label on first display.
        setDataCleanManager();

    }

    @OnClick({R.id.Re_Pwd, R.id.bind_weixin, R.id.bind_qq, R.id.bind_Phone, R.id.Re_Head, R.id.LogOut, R.id.rl_wx, R.id.rl_refresh, R.id.rl_cheak_version, R.id.rl_about_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Re_Pwd:
                startActivity(new Intent(this, RePwdActivity.class).putExtra("phone", phone).putExtra("type", 2));

                break;
            case R.id.bind_weixin:
                // bindType is set before the label check so that the later reply, whether to a
                // bind or an unbind, is applied to the WeChat row.
                bindType = 2;
                String textV = tv_bind_wx.getText().toString().trim();

                // The label text, not wXOpenid, decides the action; onCreate and onReceivedData
                // keep the two in step.
                if ("已绑定".equals(textV)) {
                    cancleBindDialog(2);
                } else {
                    // The string argument becomes the platform type sent to thirdBind: '2' for
                    // WeChat here and '1' for QQ below, matching bindType.
                    thirdLogin(SHARE_MEDIA.WEIXIN, "2");
                }
                break;
            case R.id.bind_qq:
                bindType = 1;
                String textQ = tv_bind_qq.getText().toString().trim();

                if ("已绑定".equals(textQ)) {
                    cancleBindDialog(1);
                } else {
                    thirdLogin(SHARE_MEDIA.QQ, "1");

                }

                break;
            case R.id.bind_Phone:
                startActivity(new Intent(this, RePhoneActivity.class));
                break;
            case R.id.Re_Head:
                showPicDialog();
                break;
            case R.id.LogOut:
                // Nothing local is cleared here; logout takes effect only in onReceivedData when
                // the server answers with flg 1.
                RetrofitService.getInstance().AppStudentLogout(this);
                break;


            case R.id.rl_refresh:

                // Clears the cache and then re-reads the size so the label shows the new total.
                DataCleanManager.clearAllCache(this);
                setDataCleanManager();

                break;
            case R.id.rl_wx:
                // Copies the account name so the user can paste it into a search in the messaging
                // app.
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                cm.setText("汽修与驾培");

                final NormalDialog dialog0 = new NormalDialog(this);
                dialog0.content("微信号已成功复制," + "\n" + "请前往微信搜索并关注汽修与驾培")//
                        .isTitleShow(false)
                        .contentGravity(Gravity.CENTER)
                        .btnText("稍候再去", "去关注")//
                        .show();

                // The first button only closes the dialog; the second closes it and then tries to
                // open the messaging app.
                dialog0.setOnBtnClickL(

                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog0.dismiss();

                            }
                        },

                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                dialog0.dismiss();
                                getWechatApi();

                            }
                        }
                );
                break;
            case R.id.rl_cheak_version:

                // The string is the app name sent with the version query; the reply is handled
                // under Api_versionUpdate.
                RetrofitService.getInstance().VersionUpdate(this, "乐享学员APP版本(Android)");
                break;
            case R.id.rl_about_us:
                Intent aboutIntent = new Intent(this, AboutUsActivity.class);
                startActivity(aboutIntent);
                break;

        }
    }


    /**
     * Any exception from the size lookup is printed, and the label keeps whatever text it had.
     */
    private void setDataCleanManager() {
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            tv_carsh.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the launcher activity named in cmp as a new task; if that app is not installed,
     * startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToastCenter("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    /**
     * type 1 selects the QQ name and stored id; any other value selects the WeChat ones.
     */
    private void cancleBindDialog(int type) {
        String openids = "";
        String thirdName = "";
        String btnArr[] = {"取消", "解除绑定"};
        int colorArr[] = {Color.parseColor("#4498ff"), Color.parseColor("#4498ff")};
        float textSizeArr[] = {16f, 16f};
        if (type == 1) {
            thirdName = "QQ";
            openids = qQOpenid;

        } else {
            thirdName = "微信";
            openids = wXOpenid;


        }
        final NormalDialog dialog0 = new NormalDialog(this);

        dialog0.content("确定要解除账号与" + thirdName + "的关联吗").title("解除绑定")
                .titleLineColor(Color.parseColor("#ffffff"))
                .titleTextColor(Color.parseColor("#000000"))
                .btnText(btnArr)
                .titleTextSize(18f)
                .btnTextSize(textSizeArr)
                .btnTextColor(colorArr)
                .show();

        // Copied into an effectively final local so the anonymous listener can capture it; the id
        // sent is the one held when the dialog opened.
        String finalOpenids = openids;
        dialog0.setOnBtnClickL(

                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {

                        dialog0.dismiss();

                    }
                },

                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {

                        dialog0.dismiss();

                        // Sends the type as a string ('1' or '2') with the stored open id;
                        // onReceivedData then clears the row chosen by bindType.
                        RetrofitService.getInstance().thirdCancleBind(UserSettingActivity.this, type + "", finalOpenids);
                    }
                }
        );

    }

    /**
     * Returns early with a toast when the platform's client app is not installed, so no request is
     * made.
     */
    private void thirdLogin(SHARE_MEDIA type, String logintype) {
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        boolean install = mShareAPI.isInstall(this, type);
        if (!install) {
            if (type == SHARE_MEDIA.QQ) {
                ToastUtils.showToastCenter("您还没有安装QQ");

            } else if (type == SHARE_MEDIA.WEIXIN) {
                ToastUtils.showToastCenter("您还没有安装微信");

            }
            return;
        }

        // Drops any stored authorization for the platform before asking for user info; its
        // callbacks do nothing, and getPlatformInfo is started right after without waiting for
        // them.
        mShareAPI.deleteOauth(UserSettingActivity.this, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {


            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {


            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {


            }
        });
        mShareAPI.getPlatformInfo(UserSettingActivity.this, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {


            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                // Only the 'openid' entry of the returned map is used; it is saved in openId for
                // the reply handler and sent with the stored phone, '2' as the first type argument
                // and logintype as the platform.
                openId = data.get("openid");

                RetrofitService.getInstance().thirdBind(UserSettingActivity.this, "2", logintype, openId, phone, "");

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Shows the SDK's error message; a cancel shows nothing.
                ToastUtils.showToastCenter(t.getMessage());


            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {


            }
        });

    }

    /***
     * 弹出底部图片选项框
     */
    private void showPicDialog() {
        // Position 0 starts the camera and position 1 the gallery; the sheet is dismissed after
        // either choice.
        String pickImgItems[] = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, pickImgItems, null);
        dialog.title("设置头像").titleTextSize_SP(14.5f).show();
        dialog.titleBgColor(Color.parseColor("#ffffff"));
        dialog.lvBgColor(Color.parseColor("#ffffff"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (position == 0) {
                    takePhoto();
                } else if (position == 1) {
                    selectPic();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 从相册选取
     */
    private void selectPic() {
        Intent picture;
        // Below API 19 an ACTION_GET_CONTENT picker filtered to images is used; from 19 up,
        // ACTION_PICK on the external images collection.
        if (Build.VERSION.SDK_INT < 19) {
            picture = new Intent(Intent.ACTION_GET_CONTENT);
            picture.setType("image/*");
        } else {
            picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(picture, CHOOSE_PICTURE);

    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 调用系统相机
        // The camera writes to temp_image.jpg in the external storage root, and this same Uri is
        // later handed to cutImage.
        tempUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp_image.jpg")); // 将拍摄的照片保存到指定URI
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        startActivityForResult(cameraIntent, TAKE_PICTURE);

    }

    private static final int CROP_SMALL_PICTURE = 2;

    /**
     * Only RESULT_OK results are handled, so a cancel at any step ends the chain with nothing
     * uploaded; camera and gallery results both go to cutImage, and the crop result is decoded and
     * uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE:
                    cutImage(tempUri); // 对图片进行裁剪处理
                    break;
                case CHOOSE_PICTURE:
                    cutImage(data.getData()); // 对图片进行裁剪处理
                    break;
                case CROP_SMALL_PICTURE:
                    try {
                        // Decodes the cropped file at parse; if the file cannot be opened, the
                        // exception is printed and no upload happens.
                        setImageToView(BitmapFactory.decodeStream(getContentResolver().openInputStream(parse)));

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }


    /**
     * Requests a 1:1 crop scaled to 500 by 500, written as JPEG to small.jpg in external storage;
     * a null uri is logged and the request goes ahead.
     */
    protected void cutImage(Uri uri) {

        if (uri == null) {
            Log.i("alanjet", "The uri is not exist.");
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        // The output location is kept in parse so the crop result handler reads from the same
        // file.
        parse = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, parse);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(intent, CROP_SMALL_PICTURE);
    }

    //上传图片
    public String bitmaptoString(Bitmap bitmap) {
        // 将 Bitmap或data转换成base64位的String字符串
        String string = null;

        // Compresses to PNG (which ignores the quality value of 100) and returns the bytes as
        // NO_WRAP Base64, a single line with no breaks, ready to send as a request parameter.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        //Base64.NO_WRAP 去除换行符和回车符
        string = Base64.encodeToString(bytes, Base64.NO_WRAP);

        return string;

    }


    //上传头像
    protected void setImageToView(Bitmap photo) {

        // The upload is keyed by the 'phone' value from SharedPrefsUtil; the reply is handled
        // under Api_UploadStudentImage.
        RetrofitService.getInstance().UploadStudentImage(this, SharedPrefsUtil.getStringValue(this, "phone", ""), bitmaptoString(photo));


    }


    /**
     * No popup content is set up here.
     */
    @Override
    public void getChildView(View view, int layoutResId) {


    }


    /**
     * No loading state is shown at the start or end of a request.
     */
    @Override
    public void onRequestStart(int api) {

    }

    @Override
    public void onRequestEnd(int api) {

    }

    /**
     * Each block tests one api id and casts data to that api's reply type, so each id must map to
     * the type cast here; null data skips the block without any message.
     */
    @Override
    public void onReceivedData(int api, Object data, int total) {
        if (api == RetrofitService.Api_versionUpdate) {

            if (data != null) {
                final VersionUpDate versionUpDate = (VersionUpDate) data;

                // Only a flg of 1 leads to a comparison; any other value is ignored without a
                // message.
                if (versionUpDate.getFlg() == 1) {

                    PackageManager manager = this.getPackageManager();
                    PackageInfo info = null;
                    String oldName = "";
                    try {
                        info = manager.getPackageInfo(this.getPackageName(), 0);
                        oldName = info.versionName;
                        // An update is offered only when the installed versionName differs from
                        // the server's and Utils.compareVersion returns true for the pair;
                        // otherwise the user is told they are on the latest version. The APK path
                        // is the server's download path added to a fixed host.
                        if (!oldName.equals(versionUpDate.getData().getVersion())
                                && Utils.compareVersion(oldName, versionUpDate.getData().getVersion())) {
                            UpdateAppUtils.from(this)
                                    .checkBy(1001)
                                    .serverVersionName(versionUpDate.getData().getVersion())
                                    .apkPath("http://203.0.113.75:9001/" + versionUpDate.getData().getDownloadUrl())
                                    .update();
                        } else {
                            ToastUtils.showToastCenter("您当前已是最新版本");

                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        if (api == RetrofitService.Api_thirdBind) {

            if (data != null) {
                MsgBean messageBean = (MsgBean) data;
                if (messageBean.getFlg() == 1) {
                    // bindType picks the row: the new open id is saved under the matching key and
                    // field so that a later unbind sends it, and the label turns to bound.
                    if (bindType == 1) {
                        SharedPreferencesUtil.getInstance().putString("qQOpenid", openId);
                        qQOpenid = openId;
                        tv_bind_qq.setText("已绑定");
                        tv_bind_qq.setTextColor(bindColor);
                    } else if (bindType == 2) {
                        SharedPreferencesUtil.getInstance().putString("wXOpenid", openId);
                        wXOpenid = openId;

                        tv_bind_wx.setText("已绑定");
                        tv_bind_wx.setTextColor(bindColor);


                    }


                }
                // The server message is shown whether or not flg is 1.
                ToastUtils.showToastCenter(messageBean.getMsg());
            }

        }
        if (api == RetrofitService.Api_thirdCancleBind) {

            if (data != null) {

                MsgBean messageBean = (MsgBean) data;

                // On a successful unbind the stored id is emptied and the label turns to unbound,
                // so the next click on that row starts a bind.
                if (messageBean.getFlg() == 1) {
                    if (bindType == 1) {
                        SharedPreferencesUtil.getInstance().putString("qQOpenid", "");

                        tv_bind_qq.setText("未绑定");
                        tv_bind_qq.setTextColor(nomalColor);
                    } else if (bindType == 2) {
                        tv_bind_wx.setText("未绑定");
                        tv_bind_wx.setTextColor(nomalColor);
                        SharedPreferencesUtil.getInstance().putString("wXOpenid", "");


                    }

                }
                ToastUtils.showToastCenter(messageBean.getMsg());

            }


        }
        if (api == RetrofitService.Api_UploadStudentImage) {

            if (data != null) {

                ResultInfo resultInfo = (ResultInfo) data;

                if (resultInfo.getFlg() == 1) {

                    // The returned picUrl replaces the avatar and is saved as 'photo' so onCreate
                    // prefers it next time; the UPDATE_MY event tells other screens to refresh.
                    GlideApp.with(this).load(Utils.getimgUrl(resultInfo.getData().getPicUrl())).error(R.drawable.default_icon).into(Icon);
                    SharedPrefsUtil.putStringValue(this, "photo", resultInfo.getData().getPicUrl());
                    EventBus.getDefault().post(new EventBusMsg(MsgType.UPDATE_MY));

                }
                ToastUtils.showToastCenter(resultInfo.getMsg());

            }


        }


        if (api == RetrofitService.Api_appStudentLogout && data != null) {


            ResultInfoDataNull resultInfoDataNull = (ResultInfoDataNull) data;
            if (resultInfoDataNull.getFlg() == 1) {


                // Clears both preference stores and the push account before posting events; the
                // sticky events still reach subscribers that register after this activity
                // finishes.
                SharedPreferencesUtil.getInstance().removeAll();

                StartUtils.getInstance(this).getShareData();
                SharedPrefsUtil.putStringValue(this, "Cookie", "");
                SharedPrefsUtil.putStringValue(this, "photo", "");
                SharedPrefsUtil.putStringValue(this, "phone", "");
                SharedPrefsUtil.putStringValue(this, "id", "");
                SharedPrefsUtil.putStringValue(this, "applyDriveCar", "");
                SharedPrefsUtil.putStringValue(this, "schoolName", "");
                SharedPrefsUtil.putStringValue(this, "schoolId", "");
                SharedPrefsUtil.putStringValue(this, "learnProgress", "");
                SharedPrefsUtil.putStringValue(this, "state", "");
                SharedPrefsUtil.putStringValue(this, "bookingExamUrl", "");
                SharedPrefsUtil.putStringValue(this, "touristState", "");
                XGPushManager.delAllAccount(MyApp.context);

                EventBus.getDefault().post(new EventBusMsg(1773));
                EventBus.getDefault().postSticky(new EventBusMsg(MsgType.UPDATE_YUKE));
                EventBus.getDefault().postSticky(new EventBusMsg(MsgType.LOGIN_SUCCESS));
                EventBus.getDefault().postSticky(new EventBusMsg(MsgType.UPDATE_MY));

                // Finishes only on a successful logout; on failure the screen stays open and only
                // the message is shown.
                this.finish();

            }
            ToastUtils.showToastCenter(resultInfoDataNull.getMsg());

        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check means unregister is called only for an instance that is currently registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
