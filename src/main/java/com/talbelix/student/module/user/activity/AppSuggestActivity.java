/*
 * Collects a text description and up to nine photos and posts them as a multipart feedback form.
 * The intent's type extra picks the title, the hint and the type value sent. Photos are kept in
 * imageList, whose last entry is always the plus-icon path that opens the camera-or-gallery sheet.
 * Camera shots and gallery picks come back through onActivityResult and are inserted just before
 * that entry. On submit the photos are compressed one after another into newList, and only after
 * the last one succeeds does getHttpData upload the form on a background thread and report the
 * result on the UI thread.
 */
package com.talbelix.student.module.user.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.listener.OnSelectedListener;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.module.community.publish.activity.MyCameraActivity;
import com.talbelix.student.module.user.adapter.ImageUploadAdapter;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.Glide4Engine;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.PermissionUtils;
import com.talbelix.student.util.RetrofitFactory;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AppSuggestActivity extends BaseActivity {

    @BindView(R.id.common_title)
    TextView title;

    @BindView(R.id.rl_photo)
    RecyclerView rl_photo;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Value of the launching intent's type extra; only 2 is tested, for the app-feedback mode.
     */
    private int type;

    private ItemTouchHelper itemTouchHelper;

    /**
     * Paths shown in the grid, kept under one rule: the final element is plusPath, so the photo
     * count is size() - 1 and an empty selection has size 1. Every insertion removes the last
     * element, appends the new paths, then re-adds plusPath to keep this true.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * Loadable path of the plus icon, built in initView and used as the trailing add button.
     */
    private String plusPath;
    private ImageUploadAdapter imageUploadAdapter;

    /**
     * Form value sent as type: "1" for app feedback, "2" for the other mode.
     */
    private String inputType;

    /**
     * Paths of the compressed photos, filled by compressMore in imageList order and read by
     * getHttpData. It is cleared before each submit so a retry does not send earlier results
     * twice.
     */
    private List<String> newList = new ArrayList<>();


    @Override
    public int getLayout() {
        return R.layout.activity_app_suggest;
    }

    @Override
    public void initView() {
        // getExtras() must be non-null or this throws. A missing type key yields 0 and therefore
        // selects the complaint mode.
        type = getIntent().getExtras().getInt("type");
        if (type == 2) {
            title.setText("App问题反馈");
            et_content.setHint("请描述在使用app中的问题");
            inputType = "1";
        } else {
            title.setText("投诉到驾管处");
            et_content.setHint("请描述遇到的问题");
            inputType = "2";
        }

        rl_photo.setNestedScrollingEnabled(true);
        // Thumbnails are laid out in a three-column grid.
        rl_photo.setLayoutManager(new GridLayoutManager(this, 3));
        rl_photo.addItemDecoration(new SpaceItemDecoration(25, 3));

        // Joins a resource prefix string, the app package name and the mipmap resource id into a
        // path for the plus icon. It is the only entry at start, so the grid opens with just the
        // add button.
        plusPath = getString(R.string.glide_plus_icon_string) + TbUtil.getPackageInfo(this).packageName + "/mipmap/" + R.mipmap.ic_publish_plus;
        imageList.add(plusPath);
        imageUploadAdapter = new ImageUploadAdapter(imageList);
        rl_photo.setAdapter(imageUploadAdapter);

        imageUploadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the trailing plus entry opens the picker, and taps on photos do nothing.
                // With 2 photos, size is 3 and position 2 is the plus entry.
                if (imageList.size() - 1 == position) {
                    requestPermission();
                }
            }
        });

        imageUploadAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.i("pppp", imageList.size() + "sss" + position);
                // Deletion is offered only for real photos: at least one must exist, and the
                // trailing plus entry is excluded.
                if (imageList.size() > 1 && position != imageList.size() - 1) {
                    alertDialog(position);
                }
                return false;
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {

    }

    /**
     * Builds a two-button confirm dialog. Confirming removes the photo at the position captured at
     * long-press time and redraws the grid; cancel only closes the dialog.
     */
    public void alertDialog(final int position) {
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View view = View.inflate(this, R.layout.common_alert_dialog, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        LinearLayout llOne = (LinearLayout) view.findViewById(R.id.ll_one);
        LinearLayout llTwo = (LinearLayout) view.findViewById(R.id.ll_two);
        tvTitle.setText("温馨提示");
        tvContent.setText("确定删除");

        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancle);
        llTwo.setVisibility(View.VISIBLE);
        llOne.setVisibility(View.GONE);
        btnCancel.setText("取消");
        btnConfirm.setText("确定");


        dialog.setContentView(view);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

                imageList.remove(position);
                imageUploadAdapter.notifyDataSetChanged();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Opens the photo sheet only when camera and external-storage write permissions are both held.
     * Otherwise it asks for both under request code 1004, and the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestPermission() {
        int current = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA);
        int current1 = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (current == PackageManager.PERMISSION_GRANTED && current1 == PackageManager.PERMISSION_GRANTED) {
            //已经授权相机权限
            showPhotoDialog();
        } else {
            //开始请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1004);
        }
    }

    //权限返回结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results follow the requested order, storage at index 0 and camera at index 1. Both must
        // be granted to open the sheet; any denial shows a dialog that points to the app settings.
        if (requestCode == 1004) {
            //如果授权成功
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                showPhotoDialog();
            } else {
                //如果授权失败
                showPermissionDialog("请允许乐享学驾访问相机相册权限");
            }
        }
    }

    /**
     * Explains a denied permission. Confirm closes the dialog and opens the permission settings
     * screen, and any exception from that call is printed and otherwise ignored.
     */
    private void showPermissionDialog(String text) {
        final Dialog dialog = new Dialog(this, R.style.TransDialogStyle);
        dialog.setCancelable(true);
        View view = View.inflate(this, R.layout.permission_dialog, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(text);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancle);
        dialog.setContentView(view);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                try {
                    PermissionUtils.toPermissionSetting(AppSuggestActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 底部弹框
     */
    private void showPhotoDialog() {
        // Item 0 starts MyCameraActivity with request code 1, and onActivityResult accepts that
        // result only with result code 1003. Item 1 opens the gallery picker with request code 2.
        // The sheet is dismissed after either choice.
        final String[] stringItems = {"拍照", "从手机相册选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).show();
        dialog.titleBgColor(Color.parseColor("#ffffff"));
        dialog.lvBgColor(Color.parseColor("#ffffff"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    startActivityForResult(new Intent(AppSuggestActivity.this, MyCameraActivity.class).putExtra("isPhoto", true), 1);
                } else if (position == 1) {
                    selectPhoto();
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * Opens an image-only gallery picker that numbers the picks and returns on request code 2. The
     * limit subtracts the current photos from nine, and imageList also holds the plus entry: 3
     * photos give size 4, so 9 - 4 + 1 = 6 more may be picked. The second argument caps videos at
     * 1.
     */
    private void selectPhoto() {
        Matisse.from(AppSuggestActivity.this)
                .choose(MimeType.ofImage())
                .theme(R.style.zhihu_style)
                .countable(true)
                .maxSelectablePerMediaType(9 - imageList.size() + 1, 1)
                .imageEngine(new Glide4Engine())
                .setOnSelectedListener(new OnSelectedListener() {
                    @Override
                    public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                    }
                })
                .forResult(2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery result: any non-null data is used whatever the result code. The plus entry is
        // removed, the picked paths are appended, and the plus entry is restored at the end.
        if (requestCode == 2) {
            if (data != null) {
                List<String> list = Matisse.obtainPathResult(data);
                rl_photo.setVisibility(View.VISIBLE);
                imageList.remove(imageList.size() - 1);
                imageList.addAll(list);
                imageList.add(plusPath);
                imageUploadAdapter.notifyDataSetChanged();
            }

        } else if (requestCode == 1 && resultCode == 1003) {
            // Camera result: the shot's path comes in the uri extra, and data must be non-null
            // here. The shot is compressed before it is added.
            String path = data.getExtras().getString("uri");
            if (path != null) {
                Log.i("tttt", path);
                // Compresses into App.path1, skipping files below the 100 threshold and, through
                // the filter, empty paths and GIFs. On success the compressed file is inserted
                // before the plus entry; on error the photo is not added and nothing is shown.
                Luban.with(this)
                        .load(new File(path))     //传人要压缩的图片
                        .ignoreBy(100)  //小于100K不压缩
                        .setTargetDir(App.path1 + "/")
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                imageList.remove(imageList.size() - 1);
                                imageList.add(file.getAbsolutePath());
                                imageList.add(plusPath);
                                imageUploadAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();    //启动压缩

            }
        }
    }


    @OnClick({R.id.ll_back, R.id.btn_commit})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                startIntentBack();
                break;
            case R.id.btn_commit:
                // Guards against rapid repeated taps on submit.
                if (TbUtil.isNotFastClick()) {
                    String content = et_content.getText().toString().trim();
                    // Rejects the submit only when both are missing: the text is empty and
                    // imageList holds just the plus entry.
                    if (TextUtils.isEmpty(content) && imageList.size() < 2) {
                        ToastUtil.showToastCenter("描述内容和图片至少选择一项");
                        return;
                    }

                    // Trimmed text over 500 characters is refused before any compression or upload
                    // starts.
                    if (content.length() > 500) {
                        ToastUtil.showToastCenter("您的描述过长");
                        return;
                    }
                    newList.clear();
                    // With photos, compression runs first and calls getHttpData when it finishes;
                    // with text only, the upload starts at once.
                    if (imageList.size() > 1) {
                        compressMore(imageList);
                    } else {
                        getHttpData();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 多张图片处理
     */
    private void compressMore(List<String> imageList) {
        // Queue of per-photo compression tasks. The loop stops before the last index, so the plus
        // entry is never compressed.
        LinkedList<Runnable> taskList = new LinkedList<>();
        // Created on the calling thread, which is the UI thread for a click, so every task is
        // posted to that thread's looper.
        final Handler handler = new Handler();

        for (int i = 0; i < imageList.size() - 1; i++) {
            class Task implements Runnable {
                String path;

                Task(String url) {
                    this.path = url;
                }

                @Override
                public void run() {
                    Luban.with(AppSuggestActivity.this)
                            .load(new File(path))     //传人要压缩的图片
                            .ignoreBy(100)  //小于100K不压缩
                            .setTargetDir(App.path1 + "/")
                            .setCompressListener(new OnCompressListener() { //设置回调

                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess(File file) {
                                    // Each success appends its file to newList and then starts the
                                    // next queued task, so compressions run one at a time and
                                    // newList keeps imageList order. With 3 photos, task 1 is
                                    // posted below, its success posts task 2, then task 3, and
                                    // task 3's success finds the queue empty and starts the
                                    // upload.
                                    newList.add(file.getPath());
                                    if (!taskList.isEmpty()) {
                                        Runnable r = taskList.pop();
                                        handler.post(r);
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                getHttpData();
                                            }
                                        });
                                    }
                                }

                                // A failed compression neither continues the chain nor starts the
                                // upload for this submit.
                                @Override
                                public void onError(Throwable e) {
                                }
                            }).launch();    //启动压缩
                }
            }

            taskList.add(new Task(imageList.get(i)));
        }

        // Starts the chain with the first task. This method is only called when at least one photo
        // exists, so the queue is not empty here.
        handler.post(taskList.pop());
    }

    /**
     * Reads the text on the UI thread. Then, only when a network is connected, it builds and sends
     * the multipart request on a new thread; without a network nothing is sent and no message is
     * shown.
     */
    private void getHttpData() {
        String content = et_content.getText().toString().trim();
        if (NetWorkUtil.isNetworkConnected(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OkHttpClient okHttpClient = RetrofitFactory.getClient();
                    okHttpClient.newBuilder().connectTimeout(3, TimeUnit.MINUTES);
                    okHttpClient.newBuilder().readTimeout(3, TimeUnit.MINUTES);
                    okHttpClient.newBuilder().writeTimeout(3, TimeUnit.MINUTES);
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    // Form fields are the UTF-8-converted description, the mode value, and one
                    // photoFiles part per compressed file in newList.
                    builder.addFormDataPart("description", TbUtil.stringToUtf8(content));
                    builder.addFormDataPart("type", inputType);
                    if (newList.size() > 0) {
                        Log.i("imageList;", newList.toString());
                        for (int i = 0; i < newList.size(); i++) {
                            final File file2 = new File(newList.get(i));
                            builder.addFormDataPart("photoFiles", file2.getName(),
                                    RequestBody.create(MediaType.parse("multipart/form-data"), file2));
                        }
                    }

                    RequestBody requestBody = builder.setType(MultipartBody.ALTERNATIVE).build();

                    // Sends the stored cookie, or an empty header value when none is saved.
                    Request request = new Request
                            .Builder()
                            .header("Cookie", SharedPreferencesUtil.getInstance().getString("Cookie", ""))
                            .url("http://203.0.113.10:9001/app/lexiang/student/studentInfo/saveFeedback")
                            .post(requestBody)
                            .build();

                    try {
                        // This blocking call is allowed because it runs off the UI thread. An
                        // unsuccessful HTTP status produces no message, and any exception is only
                        // logged.
                        Response response = okHttpClient.newCall(request).execute();
                        if (response.isSuccessful()) {

                            String res = response.body().string();
                            Gson gson = new Gson();
                            final CommonBean resultBean = gson.fromJson(res, CommonBean.class);
                            // Toasts and finish must run on the UI thread. A flg of 1 means
                            // success and closes the screen; any other value shows the server's
                            // msg.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (resultBean.getFlg() == 1) {
                                        ToastUtil.showToastCenter("提交成功");
                                        finish();
                                    } else {
                                        ToastUtil.showToastCenter(resultBean.getMsg());
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        LogUtils.i("AppSuggestResult", e.toString());
                    }
                }
            }).start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen and hides the keyboard. The method still returns the
        // superclass result, so the default key handling runs too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startIntentBack();
            if (et_content != null) {
                hideKeyBoard();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes through the shared activity manager, then hides the soft keyboard if the text field
     * is still bound.
     */
    private void startIntentBack() {
        AppManager.getAppManager().finishActivity();
        if (et_content != null) {
            hideKeyBoard();
        }
    }

    /**
     * Uses the text field's window token and skips the call when no InputMethodManager is
     * returned.
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
        }
    }
}
