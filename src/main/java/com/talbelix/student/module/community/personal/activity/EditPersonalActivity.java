/*
 * Loads the community profile when the screen starts, lets the user change each field in place,
 * and saves all of them in one call. initView reads the userId and sets the length limits before
 * getData asks the presenter for the profile. The load callback fills the views and the photo and
 * sex fields. Picking a photo goes through a permission check, then the camera screen or the album
 * picker, then Luban compression, and in the end only sets newPhotoPath. save reads the views,
 * encodes any new photo on a worker thread and then calls the presenter on the main thread; the
 * saving flag blocks repeats until a reply or an error arrives.
 */
package com.talbelix.student.module.community.personal.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.community.channel.model.MyCollectionBean;
import com.talbelix.student.module.community.msg.MsgType;
import com.talbelix.student.module.community.personal.model.EditPersonalBean;
import com.talbelix.student.module.community.personal.model.FansBean;
import com.talbelix.student.module.community.personal.model.PersonalBean;
import com.talbelix.student.module.community.personal.model.PersonalTrendBean;
import com.talbelix.student.module.community.personal.present.PersonalPresent;
import com.talbelix.student.module.community.personal.view.PersonalView;
import com.talbelix.student.module.community.publish.activity.MyCameraActivity;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.Glide4Engine;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.GlideApp;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import cn.qqtheme.framework.picker.DatePicker;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 编辑个人资料 of the community user: photo, nickname, sex, birthday, place and signature, loaded
 * with community/editAccount and saved with community/saveAccountInfo. A new photo is sent
 * base64-encoded in "photo"; an unchanged one is sent back as the path it came with.
 */
public class EditPersonalActivity extends BaseMvpActivity<PersonalPresent> implements PersonalView {
    /**
     * Prefix for the relative photo path the server returns, e.g. a photo "img/a.jpg" loads from
     * BASE_URL + "img/a.jpg"; it is not used when saving.
     */
    private static final String BASE_URL = "http://203.0.113.10:9001/";
    /**
     * These two codes serve as request codes for the pickers and also as the value stored in
     * pendingRequest while permission is being asked.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;
    /**
     * Used only for the permission request; onRequestPermissionsResult ignores any other code.
     */
    private static final int REQUEST_PERMISSION = 1004;

    @BindView(R.id.iv_user)
    RoundedImageView iv_user;
    @BindView(R.id.tv_name)
    EditText tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_birth)
    TextView tv_birth;
    @BindView(R.id.tv_loaction)
    TextView tv_loaction;
    @BindView(R.id.et_qianming)
    EditText et_qianming;

    private String userId;
    /** Photo path as the server gave it. */
    private String photo = "";
    /** A newly picked photo (a local file), sent instead of photo. */
    private String newPhotoPath;
    /** "0" 男, "1" 女, "" not set. */
    private String sex = "";
    /**
     * Remembers which sheet item was tapped while the permission prompt is open, so the grant
     * callback knows whether to open the camera or the album.
     */
    private int pendingRequest;
    /**
     * True from the start of a save until resulSavePersonalResult or requestErrResult clears it;
     * while it is true, save() returns at once.
     */
    private boolean saving;

    @Override
    public int getLayout() {
        return R.layout.activity_edit_personal;
    }

    /**
     * Acts only when passed null: it then builds a PersonalPresent and attaches this activity as
     * its view. A non-null argument is ignored.
     */
    @Override
    public void setPresenter(PersonalPresent presenter) {
        if (presenter == null) {
            this.presenter = new PersonalPresent();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void initView() {
        // userId is read once here and reused by both the load and the save call.
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        // TextView applies its input filters in setText too, so a loaded nickname longer than 12
        // characters shows cut to 12 and is saved that way; the same holds for a signature over
        // 30.
        tv_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        et_qianming.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
    }

    @Override
    public void getData() {
        // Without a connection nothing is requested and no message is shown, so the fields stay
        // empty.
        if (NetWorkUtil.isNetworkConnected(this)) {
            presenter.editPersonal(userId);
        }
    }

    @Override
    public void resultEditPersonalResult(EditPersonalBean bean) {
        if (bean != null) {
            // Success needs flg 1 and a data part; any other flg shows the server's msg.
            if (bean.getFlg() == 1 && bean.getData() != null) {
                EditPersonalBean.DataBean data = bean.getData();
                // A null photo becomes empty, so BASE_URL + photo never ends in "null" and an
                // unchanged save does not send null.
                photo = data.getPhoto() == null ? "" : data.getPhoto();
                GlideApp.with(this).load(BASE_URL + photo).placeholder(R.mipmap.default_icon).into(iv_user);
                tv_name.setText(data.getNickName());
                tv_name.setSelection(tv_name.getText().length());
                sex = data.getSex() == null ? "" : data.getSex();
                // sex keeps the server's code and only the label is converted for display; an
                // empty code shows nothing and is never passed to numberFormatSex.
                tv_sex.setText(TextUtils.isEmpty(sex) ? "" : TbUtil.numberFormatSex(sex));
                tv_birth.setText(data.getBirthday());
                tv_loaction.setText(data.getLocation());
                if (!TextUtils.isEmpty(data.getSignature())) {
                    // The signature is stored encoded and is decoded for display; save re-encodes
                    // it with stringToUtf8, so the two must stay inverse.
                    et_qianming.setText(TbUtil.utf8ToString(data.getSignature()));
                }
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @OnClick({R.id.tv_save, R.id.iv_back, R.id.rl_picture, R.id.rl_sex, R.id.rl_birth, R.id.rl_loaction})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                startIntentBack();
                break;
            case R.id.tv_save:
                // isNotFastClick drops quick repeat taps, and save() also checks the saving flag
                // for taps that get through.
                if (TbUtil.isNotFastClick()) {
                    save();
                }
                break;
            case R.id.rl_picture:
                // Each picker hides the keyboard before it opens.
                hideKeyBoard();
                showPhotoDialog();
                break;
            case R.id.rl_sex:
                hideKeyBoard();
                showSexDialog();
                break;
            case R.id.rl_birth:
                hideKeyBoard();
                showBirthPicker();
                break;
            case R.id.rl_loaction:
                hideKeyBoard();
                showLocationInput();
                break;
        }
    }

    private void showPhotoDialog() {
        final String[] stringItems = {"拍照", "从手机相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).show();
        dialog.titleBgColor(Color.parseColor("#ffffff"));
        dialog.lvBgColor(Color.parseColor("#ffffff"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Position 0 is the camera item; any other position means the album.
                pendingRequest = position == 0 ? REQUEST_CAMERA : REQUEST_ALBUM;
                // The prompt is skipped only when both camera and storage are already granted,
                // even if the album was chosen.
                if (ContextCompat.checkSelfPermission(EditPersonalActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(EditPersonalActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    pickPhoto(pendingRequest);
                } else {
                    ActivityCompat.requestPermissions(EditPersonalActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // Needs at least two results and both granted; an empty array, as given when the
            // prompt is cancelled, counts as a denial and shows the toast.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                pickPhoto(pendingRequest);
            } else {
                ToastUtil.showToastCenter("请允许乐享学驾访问相机相册权限");
            }
        }
    }

    private void pickPhoto(int request) {
        if (request == REQUEST_CAMERA) {
            // The camera screen is asked for a still photo; its result comes back to
            // onActivityResult under REQUEST_CAMERA.
            startActivityForResult(new Intent(this, MyCameraActivity.class).putExtra("isPhoto", true), REQUEST_CAMERA);
        } else {
            // Opens the album picker for images only, allows one selection and loads thumbnails
            // through Glide4Engine.
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .theme(R.style.zhihu_style)
                    .countable(true)
                    .maxSelectablePerMediaType(1, 1)
                    .imageEngine(new Glide4Engine())
                    .forResult(REQUEST_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // path stays null unless a usable result arrived, and in that case nothing changes.
        String path = null;
        // Album results are taken on any resultCode as long as data is present; only the first
        // path is used.
        if (requestCode == REQUEST_ALBUM && data != null) {
            List<String> list = Matisse.obtainPathResult(data);
            if (list != null && list.size() > 0) {
                path = list.get(0);
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == 1003 && data != null) {
            path = data.getStringExtra("uri");
        }
        if (!TextUtils.isEmpty(path)) {
            compressPhoto(path);
        }
    }

    private void compressPhoto(final String path) {
        // The directory is created first because Luban writes its output into App.path1.
        File dir = new File(App.path1);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Luban's ignoreBy is in KB, so files under about 100 KB are kept as they are and larger
        // ones are written compressed into App.path1.
        Luban.with(this)
                .load(new File(path))
                .ignoreBy(100)
                .setTargetDir(App.path1 + "/")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        setNewPhoto(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the original file is used instead, so the pick is
                        // still applied.
                        setNewPhoto(path);
                    }
                }).launch();
    }

    private void setNewPhoto(final String path) {
        // Posting to the UI thread keeps the field and the ImageView updates on the main thread,
        // whichever thread calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only newPhotoPath changes; photo keeps the server path and is what gets sent if
                // no new photo is ever set.
                newPhotoPath = path;
                GlideApp.with(EditPersonalActivity.this).load(new File(path)).placeholder(R.mipmap.default_icon).into(iv_user);
            }
        });
    }

    private void showSexDialog() {
        final String[] stringItems = {"男", "女"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).show();
        dialog.titleBgColor(Color.parseColor("#ffffff"));
        dialog.lvBgColor(Color.parseColor("#ffffff"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // sex stores the code from sexFormatNumber while the view shows the label.
                sex = TbUtil.sexFormatNumber(stringItems[position]);
                tv_sex.setText(stringItems[position]);
                dialog.dismiss();
            }
        });
    }

    private void showBirthPicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        DatePicker picker = new DatePicker(this);
        // Years run from 100 years before the current year up to it; with no birthday set, the
        // picker opens on month 1, day 1 of the year 20 years back.
        picker.setRange(year - 100, year);
        int selectYear = year - 20;
        int selectMonth = 1;
        int selectDay = 1;
        // A birthday already set (yyyy-MM-dd) is where the picker opens.
        String birth = tv_birth.getText().toString();
        // A text that splits into three numeric parts sets the year, month and day, with parseInt
        // turning "07" into 7; anything else, including empty text, keeps the default.
        String[] parts = birth.split("-");
        if (parts.length == 3 && TbUtil.isNumeric(parts[0]) && TbUtil.isNumeric(parts[1]) && TbUtil.isNumeric(parts[2])) {
            selectYear = Integer.parseInt(parts[0]);
            selectMonth = Integer.parseInt(parts[1]);
            selectDay = Integer.parseInt(parts[2]);
        }
        picker.setSelectedItem(selectYear, selectMonth, selectDay);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with dashes, the same form this method parses on the
                // next open and that save sends.
                tv_birth.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    private void showLocationInput() {
        // A single-line EditText in an AlertDialog, capped at 20 characters, edits the place;
        // Cancel leaves the old text.
        final EditText editText = new EditText(this);
        editText.setSingleLine(true);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        editText.setText(tv_loaction.getText());
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(this)
                .setTitle("所在地")
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The trimmed text replaces the shown place, even when it is empty.
                        tv_loaction.setText(editText.getText().toString().trim());
                    }
                })
                .show();
    }

    private void save() {
        if (saving) {
            return;
        }
        final String nickName = tv_name.getText().toString().trim();
        // Only the nickname is required; the other fields may be sent empty.
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showToastCenter("请输入昵称");
            return;
        }
        if (!NetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToastCenter("网络未连接");
            return;
        }
        hideKeyBoard();
        // saving is set only after the checks pass, so a failed check leaves Save usable.
        saving = true;
        // All view values are read here on the main thread before the worker starts, because views
        // must not be touched from another thread.
        final String birthday = tv_birth.getText().toString();
        final String location = tv_loaction.getText().toString().trim();
        final String signature = TbUtil.stringToUtf8(et_qianming.getText().toString().trim());
        // Copied into a final local, so the worker uses the path as it was when Save was tapped.
        final String picked = newPhotoPath;
        // Encoding the new photo is file work, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A new photo goes as base64 text of the compressed file; otherwise the server
                // path from the load is sent back.
                final String photoValue = picked != null ? TbUtil.file2Base64(picked) : photo;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The save call is skipped if presenter is null by the time the worker
                        // finishes.
                        if (presenter != null) {
                            presenter.savePersonal(userId, photoValue, nickName, sex, birthday, signature, location);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void resulSavePersonalResult(PublishResultBean bean) {
        // Cleared first, so any outcome lets the user save again.
        saving = false;
        if (bean != null) {
            if (bean.getFlg() == 1) {
                ToastUtil.showToastCenter("保存成功");
                // The personal page reloads its header.
                EventBus.getDefault().post(new MsgType(5307, ""));
                // The screen closes only on success; after a failed flg the edits stay for another
                // try.
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void requestErrResult(String result) {
        // An error only re-enables saving; no message is shown here.
        saving = false;
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token of tv_name stands for the whole window, so this hides the keyboard
            // whichever field has focus.
            imm.hideSoftInputFromWindow(tv_name.getWindowToken(), 0);
        }
    }

    private void startIntentBack() {
        hideKeyBoard();
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through startIntentBack, so the keyboard is hidden and AppManager finishes the
        // screen; the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startIntentBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This screen calls only editPersonal and savePersonal, so the other PersonalView callbacks do
     * nothing.
     */
    @Override
    public void resultPersonalResult(PersonalBean result) {
    }

    @Override
    public void resultPersonalTrendResult(PersonalTrendBean result) {
    }

    @Override
    public void resultFansResult(FansBean result) {
    }

    @Override
    public void resultCollectionResult(MyCollectionBean result) {
    }

    @Override
    public void resultAttentionResult(FansBean result) {
    }

    @Override
    public void resultZanCommentResult(PublishResultBean result) {
    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean result) {
    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean result) {
    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean result) {
    }

    @Override
    public void resultAttentionUserResult(PublishResultBean result) {
    }

    @Override
    public void resultCancleAttentionUserResult(PublishResultBean result) {
    }
}
