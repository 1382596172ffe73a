/*
 * Gathers a post from a text box, a media area and two pickers, then sends everything in one
 * saveDynamic call. The media area holds either a grid of pictures ending in an add tile, or,
 * after setVideo, a single video with its saved first frame. Each media choice goes through
 * requestAction's permission check and returns in onActivityResult. getData starts two channel
 * queries, answered in resultChannelList, and a location lookup that refills locationList from a
 * worker thread. publish checks the draft, shows a blocking dialog, compresses pictures one at a
 * time, encodes media on a worker thread and calls the presenter on the main thread;
 * resultPublishResult or requestErrResult then clears the publishing flag.
 */
package com.talbelix.student.module.community.publish.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.community.channel.activity.ChannelDetailActivity;
import com.talbelix.student.module.community.channel.model.ChannelBean;
import com.talbelix.student.module.community.msg.MsgType;
import com.talbelix.student.module.community.publish.adapter.BaseHeaderAdapter;
import com.talbelix.student.module.community.publish.adapter.ChannelSelectAdapter;
import com.talbelix.student.module.community.publish.adapter.ImageUploadAdapter;
import com.talbelix.student.module.community.publish.adapter.LoactionAdapter;
import com.talbelix.student.module.community.publish.model.LoactionSelectBean;
import com.talbelix.student.module.community.publish.model.PinnedHeaderEntity;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.publish.present.PublishPresent;
import com.talbelix.student.module.community.publish.view.PublishView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.Glide4Engine;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.GlideApp;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发布动态: text, up to nine pictures or one video, a place and a channel. Opened from the
 * community tab (no extras) or from a channel ("channelId", "channelName" pick that channel).
 * Pictures are compressed, then every picture (or the video with its first frame) travels
 * base64-encoded in the "images" JSON of community/saveDynamic.
 */
public class PublishActivity extends BaseMvpActivity<PublishPresent> implements PublishView {

    /**
     * Codes 1 to 4 serve both as startActivityForResult request codes and as pendingRequest
     * values; 1004 only tags the permission request.
     */
    private static final int REQUEST_CAMERA_PHOTO = 1;
    private static final int REQUEST_ALBUM = 2;
    private static final int REQUEST_CAMERA_VIDEO = 3;
    private static final int REQUEST_VIDEO = 4;
    private static final int REQUEST_PERMISSION = 1004;
    /**
     * The number of pictures allowed per post; the add tile is not counted.
     */
    private static final int MAX_PICTURE = 9;
    /**
     * Name of the locationList entry that means no place. When it is chosen, sendPost sends this
     * text as the position, with empty coordinates.
     */
    private static final String NO_LOCATION = "不显示位置";

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.rl_photo)
    RecyclerView rl_photo;
    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_channel)
    TextView tv_channel;

    /**
     * Read once in initView and sent with every channel query and with the post.
     */
    private String userId;
    /**
     * Stays "" when the screen is opened without a channel and none is picked; that value is sent
     * as it is.
     */
    private String channelId = "";
    private String channelName = "";

    /**
     * Picked pictures, with plusPath (the "add" tile) always last.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Built in initView from a string resource, the package name and the icon's resource id; it
     * marks the last grid tile, which is not a picture.
     */
    private String plusPath;
    private ImageUploadAdapter imageUploadAdapter;

    /**
     * A non-empty path makes the post a video post: publish then skips picture compression and
     * sendPost sends only this file.
     */
    private String videoPath;
    /**
     * Null when no frame could be read; sendPost then leaves out firstFrame.
     */
    private String videoFirstFrame;
    /**
     * Kept as strings for the JSON; set to "0" when neither the metadata nor the frame gives a
     * size.
     */
    private String videoWidth;
    private String videoHeight;

    /**
     * Entry 0 is always the no-place item; loadPlaces replaces only the entries after it.
     */
    private List<LoactionSelectBean> locationList = new ArrayList<>();
    /**
     * Starts as entry 0, so a post sent without opening the dialog carries no place.
     */
    private LoactionSelectBean selectLocation;
    private LocationClient locationClient;

    /**
     * Flat rows for the channel dialog, with headers and channels mixed; rebuilt by every
     * resultChannelList call.
     */
    private List<PinnedHeaderEntity<ChannelBean.DataBean.ListBean>> channelList = new ArrayList<>();
    /**
     * Latest answers of the two channel queries, kept apart so that either one can arrive first.
     */
    private List<ChannelBean.DataBean.ListBean> myChannels = new ArrayList<>();
    private List<ChannelBean.DataBean.ListBean> allChannels = new ArrayList<>();

    /**
     * The action waiting for the camera and storage permissions: one of the REQUEST_ codes.
     */
    private int pendingRequest;
    /**
     * A new dialog is made for each publish; hideLoading dismisses whichever one is current.
     */
    private Dialog mProgressDialog;
    /**
     * Set by publish before any work and cleared only by the two presenter callbacks; publish
     * returns at once while it is set.
     */
    private boolean publishing;

    @Override
    public int getLayout() {
        return R.layout.activity_publish;
    }

    @Override
    public void setPresenter(PublishPresent presenter) {
        // Creates and attaches a presenter only when none was passed in, so the PublishView
        // callbacks come back to this activity.
        if (presenter == null) {
            this.presenter = new PublishPresent();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void initView() {
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        if (getIntent().getExtras() != null) {
            // Both values fall back to "" when the intent has extras but not these keys.
            channelId = getIntent().getExtras().getString("channelId", "");
            channelName = getIntent().getExtras().getString("channelName", "");
        }
        if (!TextUtils.isEmpty(channelName)) {
            tv_channel.setText(channelName);
        }

        rl_photo.setLayoutManager(new GridLayoutManager(this, 3));
        rl_photo.setNestedScrollingEnabled(false);
        plusPath = getString(R.string.glide_plus_icon_string) + TbUtil.getPackageInfo(this).packageName + "/mipmap/" + R.mipmap.ic_publish_plus;
        imageList.add(plusPath);
        imageUploadAdapter = new ImageUploadAdapter(imageList);
        rl_photo.setAdapter(imageUploadAdapter);
        imageUploadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last tile, the add tile, opens the picker sheet; taps on pictures do
                // nothing.
                if (position == imageList.size() - 1 && TbUtil.isNotFastClick()) {
                    showPictureDialog();
                }
            }
        });
        imageUploadAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Long-pressing a picture asks to delete it; the add tile ignores the press, and
                // returning true consumes it either way.
                if (position != imageList.size() - 1) {
                    deletePictureDialog(position);
                }
                return true;
            }
        });

        // The arguments follow the same order as in loadPlaces: name, address line, latitude,
        // longitude and whether the entry is selected.
        locationList.add(new LoactionSelectBean(NO_LOCATION, "", 0, 0, true));
        selectLocation = locationList.get(0);
        // This label stands for "no place" and comes back whenever entry 0 is chosen.
        tv_location.setText("所在位置");
    }

    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(this)) {
            // resultChannelList files an answer as my channels when its owner is "1", and as all
            // channels otherwise.
            presenter.findChannelList(userId, "1");
            presenter.findChannelList(userId, "2");
        }
        // Location starts whether or not the channel queries went out.
        startLocation();
    }

    /**
     * Asks for one position fix; the places around it fill the location list.
     */
    private void startLocation() {
        // A new client is made each time; onDestroy stops it if the activity closes before a fix
        // arrives.
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setScanSpan(0);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    // Kept as strings on App so that a later publish screen can list places before
                    // its own fix arrives.
                    App.latitude = location.getLatitude() + "";
                    App.longtitude = location.getLongitude() + "";
                    loadPlaces(location.getLatitude(), location.getLongitude());
                }
                // Stopped after the first callback, with or without a position.
                locationClient.stop();
            }
        });
        locationClient.start();
        // A fix already known to the app gives the places at once.
        if (!TextUtils.isEmpty(App.latitude) && !TextUtils.isEmpty(App.longtitude)) {
            try {
                loadPlaces(Double.parseDouble(App.latitude), Double.parseDouble(App.longtitude));
            } catch (NumberFormatException e) {
                // A malformed cached value is skipped, and only the fresh fix will fill the list.
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the addresses near a position off the main thread and adds them after "不显示位置".
     */
    private void loadPlaces(final double latitude, final double longitude) {
        // With no geocoding service on the device, the list keeps only the no-place entry.
        if (!Geocoder.isPresent()) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LoactionSelectBean> places = new ArrayList<>();
                try {
                    // getFromLocation can take long, which is why it runs on a worker thread. It
                    // returns at most 10 addresses, and out-of-range coordinates throw
                    // IllegalArgumentException, which is caught below.
                    List<Address> addresses = new Geocoder(PublishActivity.this, Locale.CHINA).getFromLocation(latitude, longitude, 10);
                    if (addresses != null) {
                        for (Address address : addresses) {
                            // A feature name is preferred, then the locality; addresses with
                            // neither are left out. The address line is the first one, or "" when
                            // the address has none.
                            String name = !TextUtils.isEmpty(address.getFeatureName()) ? address.getFeatureName() : address.getLocality();
                            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
                            if (!TextUtils.isEmpty(name)) {
                                places.add(new LoactionSelectBean(name, line, address.getLatitude(), address.getLongitude(), false));
                            }
                        }
                    }
                } catch (IOException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                // locationList is changed only on the main thread, where the dialog's adapter
                // reads it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keeps entry 0 as it is, selected flag included, and replaces any earlier
                        // places with this lookup's results; an empty result leaves just entry 0.
                        LoactionSelectBean none = locationList.get(0);
                        locationList.clear();
                        locationList.add(none);
                        locationList.addAll(places);
                    }
                });
            }
        }).start();
    }

    @OnClick({R.id.ll_back, R.id.tv_publish, R.id.rl_location, R.id.rl_channel, R.id.iv_delete_video})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                startIntentBack();
                break;
            case R.id.tv_publish:
                if (TbUtil.isNotFastClick()) {
                    publish();
                }
                break;
            case R.id.rl_location:
                hideKeyBoard();
                showLocationDialog();
                break;
            case R.id.rl_channel:
                hideKeyBoard();
                showChannelDialog();
                break;
            case R.id.iv_delete_video:
                deleteVideo();
                break;
        }
    }

    /**
     * 底部弹框: pictures or a video. A post holds either pictures or one video, never both.
     */
    private void showPictureDialog() {
        hideKeyBoard();
        // Positions 0 and 1 add pictures and 2 and 3 add a video, as the checks below rely on.
        final String[] stringItems = {"拍照", "从手机相册选择", "拍摄视频", "选择视频"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false).titleTextSize_SP(14.5f).show();
        dialog.titleBgColor(Color.parseColor("#ffffff"));
        dialog.lvBgColor(Color.parseColor("#ffffff"));
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                // Example: with nine pictures the list holds ten entries, so 10 - 1 = 9 reaches
                // the limit and nothing opens.
                if (position < 2) {
                    if (imageList.size() - 1 >= MAX_PICTURE) {
                        ToastUtil.showToastCenter("最多选择9张图片");
                        return;
                    }
                    requestAction(position == 0 ? REQUEST_CAMERA_PHOTO : REQUEST_ALBUM);
                } else {
                    // More than one entry means at least one picture besides the add tile. The
                    // picture choices need no video check, because setVideo hides the grid and the
                    // add tile with it.
                    if (imageList.size() > 1) {
                        ToastUtil.showToastCenter("图片和视频不能同时发布");
                        return;
                    }
                    requestAction(position == 2 ? REQUEST_CAMERA_VIDEO : REQUEST_VIDEO);
                }
            }
        });
    }

    private void requestAction(int request) {
        // Remembered so that onRequestPermissionsResult can resume the same choice after the
        // system dialog.
        pendingRequest = request;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            doAction(request);
        } else {
            // Both permissions are asked for together, even if one of them is already granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // Both results must be grants; an interrupted request gives empty arrays, which the
            // length test rejects.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                doAction(pendingRequest);
            } else {
                ToastUtil.showToastCenter("请允许乐享学驾访问相机相册权限");
            }
        }
    }

    private void doAction(int request) {
        switch (request) {
            case REQUEST_CAMERA_PHOTO:
                startActivityForResult(new Intent(this, MyCameraActivity.class).putExtra("isPhoto", true), REQUEST_CAMERA_PHOTO);
                break;
            case REQUEST_ALBUM:
                // Example: with three pictures the list has four entries, so 9 - 4 + 1 = 6 more
                // may be picked; only images are offered.
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .theme(R.style.zhihu_style)
                        .countable(true)
                        .maxSelectablePerMediaType(MAX_PICTURE - imageList.size() + 1, 1)
                        .imageEngine(new Glide4Engine())
                        .forResult(REQUEST_ALBUM);
                break;
            case REQUEST_CAMERA_VIDEO:
                startActivityForResult(new Intent(this, MyCameraActivity.class).putExtra("isPhoto", false), REQUEST_CAMERA_VIDEO);
                break;
            case REQUEST_VIDEO:
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                pick.setType("video/*");
                // Starting the pick with no app to handle it would throw, so a message is shown
                // instead.
                if (pick.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(pick, REQUEST_VIDEO);
                } else {
                    ToastUtil.showToastCenter("没有可用的相册");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album result is taken whenever data came back. The camera requests need code 1003
        // from MyCameraActivity, and the system picker needs RESULT_OK.
        if (requestCode == REQUEST_ALBUM && data != null) {
            List<String> list = Matisse.obtainPathResult(data);
            if (list != null && list.size() > 0) {
                addPictures(list);
            }
        } else if (requestCode == REQUEST_CAMERA_PHOTO && resultCode == 1003 && data != null) {
            String path = data.getStringExtra("uri");
            if (!TextUtils.isEmpty(path)) {
                List<String> list = new ArrayList<>();
                list.add(path);
                addPictures(list);
            }
        } else if (requestCode == REQUEST_CAMERA_VIDEO && resultCode == 1003 && data != null) {
            setVideo(data.getStringExtra("uri"));
        } else if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                // The picker returns a content Uri, but setVideo checks and reads the file by
                // path.
                setVideo(TbUtil.getRealFilePath(this, uri));
            }
        }
    }

    /**
     * Drops the add tile, appends paths until nine pictures are held, then puts the tile back
     * last. Example: eight pictures plus three picked keeps only the first new one.
     */
    private void addPictures(List<String> paths) {
        imageList.remove(imageList.size() - 1);
        for (String path : paths) {
            if (imageList.size() < MAX_PICTURE) {
                imageList.add(path);
            }
        }
        imageList.add(plusPath);
        imageUploadAdapter.notifyDataSetChanged();
    }

    /**
     * The picked pictures without the "add" tile.
     */
    private List<String> pictures() {
        // A copy, so later changes to imageList do not reach the list being compressed.
        return new ArrayList<>(imageList.subList(0, imageList.size() - 1));
    }

    private void deletePictureDialog(final int position) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确定删除这张图片").isTitleShow(false).contentGravity(Gravity.CENTER).btnText("取消", "确定").show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // position is the index captured at the long press.
                imageList.remove(position);
                imageUploadAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }

    /**
     * Takes one video: its size and first frame are read here, the frame is saved as a JPEG
     * beside the app's other files, and the picture grid gives way to the video.
     */
    private void setVideo(String path) {
        // An empty path, or a path with no file behind it, leaves the current media as it was.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtil.showToastCenter("视频不存在");
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // A video shot in portrait is stored landscape with a rotation of 90 or 270.
            if ("90".equals(rotation) || "270".equals(rotation)) {
                // Example: a 1920 x 1080 clip with rotation 90 is sent as width 1080 and height
                // 1920.
                String swap = width;
                width = height;
                height = swap;
            }
            // The time is 0 microseconds, and the retriever picks the nearest sync frame; null
            // means no frame could be decoded.
            Bitmap frame = retriever.getFrameAtTime(0);
            String framePath = null;
            if (frame != null) {
                File dir = new File(App.path1);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, "frame_" + System.currentTimeMillis() + ".jpg");
                FileOutputStream out = new FileOutputStream(file);
                // Saved at JPEG quality 80 under a frame_ name, in the same folder as the camera's
                // files.
                frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.close();
                framePath = file.getAbsolutePath();
                if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
                    // When the metadata gives no size, the saved frame's pixel size is used
                    // instead.
                    width = frame.getWidth() + "";
                    height = frame.getHeight() + "";
                }
            }
            // The fields change only after every read above has succeeded; on an exception, any
            // earlier video stays.
            videoPath = path;
            videoFirstFrame = framePath;
            videoWidth = TextUtils.isEmpty(width) ? "0" : width;
            videoHeight = TextUtils.isEmpty(height) ? "0" : height;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            ToastUtil.showToastCenter("无法读取该视频");
            return;
        } finally {
            try {
                // release is wrapped because some platform versions declare it to throw
                // IOException.
                retriever.release();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        // Hiding the grid also hides the add tile, which keeps pictures out while a video is set.
        rl_photo.setVisibility(View.GONE);
        fl_video.setVisibility(View.VISIBLE);
        if (videoFirstFrame != null) {
            GlideApp.with(this).load(new File(videoFirstFrame)).into(iv_video);
        }
        // A tap plays the video; TbUtil also fits the frame to a portrait video.
        TbUtil.toLookVideoActivity(this, fl_video, videoWidth, videoHeight, videoPath, videoFirstFrame);
    }

    private void deleteVideo() {
        // Clearing all four fields makes publish and startIntentBack treat the post as having no
        // video.
        videoPath = null;
        videoFirstFrame = null;
        videoWidth = null;
        videoHeight = null;
        fl_video.setVisibility(View.GONE);
        rl_photo.setVisibility(View.VISIBLE);
    }

    private void showLocationDialog() {
        final Dialog dialog = bottomDialog("所在位置");
        RecyclerView rl_select = dialog.findViewById(R.id.rl_select);
        final LoactionAdapter adapter = new LoactionAdapter(locationList);
        rl_select.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Exactly one entry ends up selected, so the adapter shows a single mark.
                for (int i = 0; i < locationList.size(); i++) {
                    locationList.get(i).setSelect(i == position);
                }
                selectLocation = locationList.get(position);
                // Entry 0 restores the placeholder label rather than showing its own name.
                tv_location.setText(position == 0 ? "所在位置" : selectLocation.getName());
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showChannelDialog() {
        // Empty until at least one channel query has answered with data.
        if (channelList.size() == 0) {
            ToastUtil.showToastCenter("暂无可选频道");
            return;
        }
        final Dialog dialog = bottomDialog("选择频道");
        RecyclerView rl_select = dialog.findViewById(R.id.rl_select);
        ChannelSelectAdapter adapter = new ChannelSelectAdapter(channelList);
        rl_select.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                PinnedHeaderEntity<ChannelBean.DataBean.ListBean> entity = channelList.get(position);
                // Header rows carry no channel, so taps on them are ignored and the dialog stays
                // open.
                if (entity.getItemType() == BaseHeaderAdapter.TYPE_DATA) {
                    channelId = entity.getData().getChannelId();
                    channelName = entity.getData().getChannelName();
                    tv_channel.setText(channelName);
                    dialog.dismiss();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                PinnedHeaderEntity<ChannelBean.DataBean.ListBean> entity = channelList.get(position);
                // The detail page opens over the dialog, which stays open for a choice afterwards.
                if (view.getId() == R.id.tv_detail && entity.getItemType() == BaseHeaderAdapter.TYPE_DATA) {
                    startActivity(new Intent(PublishActivity.this, ChannelDetailActivity.class)
                            .putExtra("type", 2)
                            .putExtra("channelId", entity.getData().getChannelId())
                            .putExtra("userId", userId));
                }
            }
        });
        dialog.show();
    }

    /**
     * A list dialog at the bottom of the screen, as wide as the screen.
     */
    private Dialog bottomDialog(String title) {
        // Filled and placed here but not shown; callers set their adapter and then call show.
        Dialog dialog = new Dialog(this, R.style.Dialog);
        dialog.setContentView(R.layout.dialog_publish_select);
        ((TextView) dialog.findViewById(R.id.tv_select_title)).setText(title);
        RecyclerView rl_select = dialog.findViewById(R.id.rl_select);
        rl_select.setLayoutManager(new LinearLayoutManager(this));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void resultChannelList(String owner, ChannelBean channelBean) {
        // A failed or empty answer leaves both cached lists and channelList as they were.
        if (channelBean == null || channelBean.getFlg() != 1 || channelBean.getData() == null) {
            return;
        }
        List<ChannelBean.DataBean.ListBean> list = channelBean.getData().getList() != null
                ? channelBean.getData().getList() : new ArrayList<ChannelBean.DataBean.ListBean>();
        if ("1".equals(owner)) {
            myChannels.clear();
            myChannels.addAll(list);
        } else {
            allChannels.clear();
            allChannels.addAll(list);
        }
        // 我的频道 first, then every other channel under 全部频道.
        channelList.clear();
        // Ids already listed under 我的频道 are skipped in the second section. Example: mine A, all A
        // and B gives header, A, header, B; if every channel is one of mine, the second header
        // never appears.
        List<String> mine = new ArrayList<>();
        if (myChannels.size() > 0) {
            channelList.add(new PinnedHeaderEntity<ChannelBean.DataBean.ListBean>(null, BaseHeaderAdapter.TYPE_HEADER, "我的频道"));
            for (ChannelBean.DataBean.ListBean bean : myChannels) {
                channelList.add(new PinnedHeaderEntity<>(bean, BaseHeaderAdapter.TYPE_DATA, "我的频道"));
                mine.add(bean.getChannelId());
            }
        }
        boolean header = false;
        for (ChannelBean.DataBean.ListBean bean : allChannels) {
            if (mine.contains(bean.getChannelId())) {
                continue;
            }
            if (!header) {
                channelList.add(new PinnedHeaderEntity<ChannelBean.DataBean.ListBean>(null, BaseHeaderAdapter.TYPE_HEADER, "全部频道"));
                header = true;
            }
            channelList.add(new PinnedHeaderEntity<>(bean, BaseHeaderAdapter.TYPE_DATA, "全部频道"));
        }
    }

    private void publish() {
        if (publishing) {
            return;
        }
        final String content = et_content.getText().toString().trim();
        // A size under 2 means only the add tile is there.
        if (TextUtils.isEmpty(content) && imageList.size() < 2 && TextUtils.isEmpty(videoPath)) {
            ToastUtil.showToastCenter("请输入内容或选择图片、视频");
            return;
        }
        // Counted after trimming, in Java chars.
        if (content.length() > 500) {
            ToastUtil.showToastCenter("内容过长");
            return;
        }
        if (!NetWorkUtil.isNetworkConnected(this)) {
            ToastUtil.showToastCenter("网络未连接");
            return;
        }
        hideKeyBoard();
        publishing = true;
        showLoading();
        // A video post never carries pictures, so compression is skipped.
        if (!TextUtils.isEmpty(videoPath)) {
            sendPost(content, new ArrayList<String>());
        } else {
            compressPictures(content, pictures(), 0, new ArrayList<String>());
        }
    }

    /**
     * Compresses the pictures one after another (Luban leaves those under 100 KB as they are),
     * then sends the post.
     */
    private void compressPictures(final String content, final List<String> paths, final int index, final List<String> compressed) {
        // Each picture is compressed only after the previous callback, so compressed keeps the
        // order of paths; with no pictures, the post is sent at once.
        if (index >= paths.size()) {
            sendPost(content, compressed);
            return;
        }
        File dir = new File(App.path1);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Compressed copies go to the same folder as the camera's files.
        Luban.with(this)
                .load(new File(paths.get(index)))
                .ignoreBy(100)
                .setTargetDir(App.path1 + "/")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        compressed.add(file.getAbsolutePath());
                        compressPictures(content, paths, index + 1, compressed);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The original file is sent when it cannot be compressed.
                        compressed.add(paths.get(index));
                        compressPictures(content, paths, index + 1, compressed);
                    }
                }).launch();
    }

    /**
     * Encodes the pictures (or the video and its first frame) off the main thread into the
     * "images" JSON: [{"fileName", "fileType": "image" or "video", "base64", and for a video
     * "width", "height" and "firstFrame"}], then sends the post.
     */
    private void sendPost(final String content, final List<String> pictures) {
        // Read on the main thread before the worker starts, so the worker sees the video as it was
        // when publish was tapped.
        final String video = videoPath;
        final String frame = videoFirstFrame;
        final String width = videoWidth;
        final String height = videoHeight;
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Map<String, String>> media = new ArrayList<>();
                if (!TextUtils.isEmpty(video)) {
                    Map<String, String> item = new HashMap<>();
                    item.put("fileName", new File(video).getName());
                    item.put("fileType", "video");
                    item.put("width", width);
                    item.put("height", height);
                    // Each file's base64 text is held as one String in the map until the JSON is
                    // built.
                    item.put("base64", TbUtil.file2Base64(video));
                    if (frame != null) {
                        item.put("firstFrame", TbUtil.file2Base64(frame));
                    }
                    media.add(item);
                } else {
                    for (String path : pictures) {
                        Map<String, String> item = new HashMap<>();
                        item.put("fileName", new File(path).getName());
                        item.put("fileType", "image");
                        item.put("base64", TbUtil.file2Base64(path));
                        media.add(item);
                    }
                }
                // With no media this gives "[]", the same value ForwardActivity sends.
                final String imageJson = new Gson().toJson(media);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String latLng = "";
                        String position = NO_LOCATION;
                        // Example: a place at 30.5, 114.3 goes out as "30.5,114.3", with its name
                        // as the position.
                        if (selectLocation != null && !NO_LOCATION.equals(selectLocation.getName())) {
                            latLng = selectLocation.getLatitude() + "," + selectLocation.getLongitude();
                            position = selectLocation.getName();
                        }
                        if (presenter != null) {
                            presenter.saveDynamic(TbUtil.stringToUtf8(content), latLng, channelId, userId, "", position, imageJson);
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void resultPublishResult(PublishResultBean resultBean) {
        // The flag is cleared and the dialog dismissed before anything else, so any answer
        // unblocks publish.
        publishing = false;
        hideLoading();
        if (resultBean != null) {
            if (resultBean.getFlg() == 1) {
                ToastUtil.showToastCenter("发布成功");
                // The feed, the attention list and the personal page reload.
                EventBus.getDefault().post(new MsgType(5305, ""));
                EventBus.getDefault().post(new MsgType(5306, ""));
                EventBus.getDefault().post(new MsgType(5307, ""));
                // Success closes the screen at once, without the discard prompt.
                AppManager.getAppManager().finishActivity();
            } else {
                // Failure keeps the draft and shows the server's message.
                ToastUtil.showToastCenter(resultBean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void requestErrResult(String msg) {
        // A failed request keeps the draft for another try.
        publishing = false;
        hideLoading();
        ToastUtil.showToastCenter("发布失败，请重试");
    }

    private void showLoading() {
        mProgressDialog = new Dialog(this, R.style.CommProgressDialog);
        mProgressDialog.setContentView(R.layout.my_progress_dialog);
        // Not cancelable, so back cannot dismiss it while the post is being prepared or sent.
        mProgressDialog.setCancelable(false);
        ImageView loadingImageView = (ImageView) mProgressDialog.findViewById(R.id.loadingImageView);
        GlideApp.with(this).load(R.mipmap.loading).into(loadingImageView);
        mProgressDialog.show();
    }

    private void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
        }
    }

    /**
     * Leaving with something written asks first, so a draft is not lost by accident.
     */
    private void startIntentBack() {
        hideKeyBoard();
        // The same emptiness test as in publish: no text, only the add tile, and no video.
        if (TextUtils.isEmpty(et_content.getText().toString().trim()) && imageList.size() < 2 && TextUtils.isEmpty(videoPath)) {
            AppManager.getAppManager().finishActivity();
            return;
        }
        final NormalDialog dialog = new NormalDialog(this);
        dialog.content("确定放弃此次编辑").isTitleShow(false).contentGravity(Gravity.CENTER).btnText("取消", "确定").show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the same draft check as the back row.
            startIntentBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Stops a location request that is still running; hideLoading runs before super so the
        // dialog does not outlive the activity's window.
        if (locationClient != null) {
            locationClient.stop();
        }
        hideLoading();
        super.onDestroy();
    }
}
