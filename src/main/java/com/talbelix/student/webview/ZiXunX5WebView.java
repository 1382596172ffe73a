/*
 * News article page. initView shows the tip and time extras and hides the favourite button when
 * there is no id. Tapping the button calls operateCollection, which posts to the save or cancel
 * endpoint depending on isCollection. Only a reply with flg 1 flips isCollection and the icon, and
 * the requesting flag allows one request at a time.
 */
package com.talbelix.student.webview;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.content.Contents;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.ToastUtil;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 资讯详情网页：显示资讯网址（extra "link"）、标题（"title"），文章上方写出标签（"tip"）和时间（"time"）。
 * 右上角的收藏按钮按资讯 id（"id"）收藏 / 取消收藏（收藏类型 2 = 资讯，账号为登录手机号）；
 * 打开时按未收藏显示，收藏成功后换成已收藏的图标，再点一次取消收藏。
 */
public class ZiXunX5WebView extends BaseX5WebActivity {

    /** 收藏类型：资讯 */
    private static final String COLLECTION_TYPE = "2";

    private ImageView ivCollect;
    private String id;
    /**
     * Starts false and the page does not ask the server, so the first tap always sends a save
     * request.
     */
    private boolean isCollection;
    /**
     * True from sending until the reply or failure is handled on the main thread; taps in between
     * are ignored.
     */
    private boolean requesting;

    @Override
    public int getLayout() {
        return R.layout.activity_zixun_x5_webview;
    }

    @Override
    public void initView() {
        super.initView();
        ivCollect = (ImageView) findViewById(R.id.iv_collect);
        TextView tvTip = (TextView) findViewById(R.id.tv_tip);
        TextView tvTime = (TextView) findViewById(R.id.tv_time);
        id = getIntent().getStringExtra("id");
        String tip = getIntent().getStringExtra("tip");
        String time = getIntent().getStringExtra("time");
        tvTip.setText(TextUtils.isEmpty(tip) ? "" : tip);
        // An empty tip hides its label entirely.
        tvTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        tvTime.setText(TextUtils.isEmpty(time) ? "" : time);
        // Without an id there is nothing to favourite, so the button is hidden.
        ivCollect.setVisibility(TextUtils.isEmpty(id) ? View.GONE : View.VISIBLE);
        // Draws the initial not-collected icon.
        showCollection();
    }

    @Override
    public void initListener() {
        super.initListener();
        ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The base class's one-second throttle, applied on top of the requesting flag.
                if (isNotFastClick()) {
                    operateCollection();
                }
            }
        });
    }

    private void showCollection() {
        ivCollect.setImageResource(isCollection ? R.mipmap.ic_shoucang_yes : R.mipmap.ic_shoucang);
    }

    /** 收藏或者取消收藏 */
    private void operateCollection() {
        String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        // Favourites need a logged-in phone number to send as the account.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastCenter("请先登录");
            return;
        }
        if (requesting || !NetWorkUtil.isNetworkConnected(this)) {
            return;
        }
        requesting = true;
        // Captured for the callback, which sets isCollection to this value on success.
        final boolean save = !isCollection;
        Map<String, String> map = new HashMap<>();
        map.put("type", COLLECTION_TYPE);
        map.put("account", phone);
        map.put("collectionId", id);
        if (save) {
            // userId is sent only when saving.
            map.put("userId", SharedPreferencesUtil.getInstance().getString("userId", ""));
        }
        String url = Contents.BASE_URL + (save ? Contents.SAVE_COLLECTION_URL : Contents.CANCLE_COLLECTION_URL);
        OkhttpUtils.post(url, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reset on the main thread, where it is also checked, so the next tap can
                        // send again.
                        requesting = false;
                        ToastUtil.showToastCenter("服务器异常");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requesting = false;
                        try {
                            JSONObject json = new JSONObject(result);
                            if (json.optInt("flg") == 1) {
                                isCollection = save;
                                showCollection();
                                // Shows the server's msg when present, else a default that matches
                                // the action.
                                ToastUtil.showToastCenter(json.optString("msg", save ? "收藏成功" : "取消收藏"));
                            } else {
                                ToastUtil.showToastCenter(json.optString("msg", "服务器异常"));
                            }
                        } catch (Exception e) {
                            // An unparseable reply leaves the favourite state unchanged.
                            ToastUtil.showToastCenter("服务器异常");
                        }
                    }
                });
            }
        });
    }
}
