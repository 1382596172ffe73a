/*
 * Shows one school-style item. getData posts the style id and an identity to the detail endpoint,
 * and showDetail fills the header from the first list entry, opens its content address, then
 * records a view. The like button flips isLike and likeCount locally and posts the matching type.
 * Every reply to sendClick refreshes the view count. midPhone, which is the logged-in phone or
 * else the device id, is the identity sent with every request.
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
import com.talbelix.student.util.SystemInfoUtils;
import com.talbelix.student.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 驾校风采详情：按启动方给的风采 id（extra "styleId"）向服务器取详情（school/findSchoolStyleDetail），
 * 显示风采名称、发布时间、浏览数和点赞数，并在网页里打开它的内容网址（styleContent）。
 * 打开成功时记一次浏览（school/updateSchoolStyle，type 0）；点赞按钮点赞（type 1）或取消点赞（type 2）。
 * 未登录时用设备号代替手机号记浏览和点赞。标题是 extra "title"。
 */
public class StyleShowWebView extends BaseX5WebActivity {

    /**
     * Action codes sent as the type field by sendClick.
     */
    private static final int TYPE_VIEW = 0;
    private static final int TYPE_LIKE = 1;
    private static final int TYPE_UNLIKE = 2;

    private TextView tvNewsTitle;
    private TextView tvNewsTime;
    private TextView tvEye;
    private TextView tvZan;
    private ImageView ivZan;
    private View llInfo;
    private String styleId;
    private String phone;
    /**
     * Identity sent as phone: the stored phone when logged in, otherwise SystemInfoUtils.deviced,
     * so a guest's views and likes still carry an id.
     */
    private String midPhone;
    /**
     * Whether this identity has liked the item; it starts from the detail reply and then follows
     * local taps.
     */
    private boolean isLike;
    private int likeCount;

    @Override
    public int getLayout() {
        return R.layout.activity_style_show_webview;
    }

    @Override
    public void initView() {
        super.initView();
        tvNewsTitle = (TextView) findViewById(R.id.tv_news_title);
        tvNewsTime = (TextView) findViewById(R.id.tv_news_time);
        tvEye = (TextView) findViewById(R.id.tv_eye);
        tvZan = (TextView) findViewById(R.id.tv_zan);
        ivZan = (ImageView) findViewById(R.id.iv_zan);
        llInfo = findViewById(R.id.ll_info);
        // The header stays hidden until a valid detail arrives.
        llInfo.setVisibility(View.GONE);
        styleId = getIntent().getStringExtra("styleId");
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        midPhone = TextUtils.isEmpty(phone) ? SystemInfoUtils.deviced(this) : phone;
    }

    @Override
    public void getData() {
        // Without a network or an id, nothing is requested; the bar is hidden and the page stays
        // empty.
        if (!NetWorkUtil.isNetworkConnected(this) || TextUtils.isEmpty(styleId)) {
            pb.setVisibility(View.GONE);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("styleId", styleId);
        map.put("phone", midPhone);
        // OkHttp callbacks run on a background thread, so each one posts its UI work to the main
        // thread.
        OkhttpUtils.post(Contents.BASE_URL + Contents.STYLE_DETAIL_URL, map, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pb.setVisibility(View.GONE);
                        ToastUtil.showToastCenter("服务器错误");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the background thread, and only the resulting string is
                // passed to the UI thread.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showDetail(result);
                    }
                });
            }
        });
    }

    private void showDetail(String result) {
        // The reply can arrive after the page has closed; onDestroy sets webView to null, so this
        // check skips the work for a destroyed page.
        if (isFinishing() || webView == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(result);
            // flg 1 means success; any other value shows the server's msg.
            if (json.optInt("flg") != 1) {
                pb.setVisibility(View.GONE);
                ToastUtil.showToastCenter(json.optString("msg"));
                return;
            }
            JSONObject data = json.optJSONObject("data");
            JSONArray list = data == null ? null : data.optJSONArray("list");
            if (list == null || list.length() == 0) {
                pb.setVisibility(View.GONE);
                return;
            }
            // Only the first list entry is used.
            JSONObject style = list.getJSONObject(0);
            String styleContent = style.optString("styleContent");
            // With no content address there is nothing to show: the header stays hidden and no
            // view is recorded.
            if (TextUtils.isEmpty(styleContent)) {
                pb.setVisibility(View.GONE);
                return;
            }
            tvNewsTitle.setText(style.optString("styleName"));
            tvNewsTime.setText(style.optString("creatTime"));
            tvEye.setText(String.valueOf(style.optInt("clickCount")));
            likeCount = style.optInt("likeCount");
            // Fields read from the reply are styleName, creatTime, clickCount, likeCount and
            // isLike; through opt*, missing ones become empty text, 0 or false.
            isLike = style.optBoolean("isLike");
            showLike();
            llInfo.setVisibility(View.VISIBLE);
            loadPage(styleContent);
            // 只有有内容可看时才记一次浏览
            sendClick(TYPE_VIEW);
        } catch (Exception e) {
            // Malformed JSON ends here and shows the same message as a network failure.
            pb.setVisibility(View.GONE);
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    private void showLike() {
        tvZan.setText(String.valueOf(likeCount));
        ivZan.setImageResource(isLike ? R.mipmap.ic_dianzan_yes : R.mipmap.ic_dianzan);
    }

    @Override
    public void initListener() {
        super.initListener();
        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the base activity's one-second window shared with its other buttons.
                if (!isNotFastClick()) {
                    return;
                }
                // State and icon change at once, before the server answers. The count never drops
                // below 0; for example, 0 stays 0 on an unlike.
                if (isLike) {
                    isLike = false;
                    likeCount = Math.max(0, likeCount - 1);
                    sendClick(TYPE_UNLIKE);
                } else {
                    isLike = true;
                    likeCount++;
                    sendClick(TYPE_LIKE);
                }
                showLike();
            }
        });
    }

    /** type: 0 只看（浏览数加一），1 点赞，2 取消点赞；返回最新的浏览数。 */
    private void sendClick(int type) {
        // Offline taps change only the local state; no request is sent.
        if (!NetWorkUtil.isNetworkConnected(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("styleId", styleId);
        map.put("type", String.valueOf(type));
        map.put("phone", midPhone);
        OkhttpUtils.post(Contents.BASE_URL + Contents.STYLE_CLICK_DETAIL_URL, map, new Callback() {
            // Failures are ignored; the local like state stays as it was set.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject json = new JSONObject(result);
                            JSONObject data = json.optJSONObject("data");
                            JSONArray list = data == null ? null : data.optJSONArray("list");
                            // Any successful reply, whatever its type, rewrites the view count
                            // with the first list entry's clickCount.
                            if (json.optInt("flg") == 1 && list != null && list.length() > 0 && tvEye != null) {
                                tvEye.setText(String.valueOf(list.getJSONObject(0).optInt("clickCount")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }
}
