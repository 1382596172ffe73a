/*
 * Shows a two-column grid of teaching videos for one subject type and opens the tapped video in a
 * web page. initView reads the "title" and "type" extras and attaches an adapter to videoList, and
 * getData relies on both, so initView must have run before getData. getData posts the type as
 * subType and parses the reply with Gson on the OkHttp callback thread. It then changes videoList
 * only inside a Runnable on the UI thread, so the adapter never sees the list change off that
 * thread. onItemClick reads the same videoList by position, and onReNetRefreshData fetches the
 * list again.
 */
package com.talbelix.student.module.home.activity.theory.video.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.module.home.activity.theory.video.adapter.SubjectVideoAdapter;
import com.talbelix.student.module.home.activity.theory.video.model.SubVideoBean;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.webview.OnlineWebActivity;
import com.talbelix.student.widget.WrapContentGridLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SubjectVideoActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    TextView title;
    RecyclerView rl_rv;

    /**
     * Passed by reference to the adapter, so clearing or refilling it here changes what the grid
     * shows once the adapter is notified.
     */
    private List<SubVideoBean.DataBean.ListBean> videoList = new ArrayList<>();
    private SubjectVideoAdapter videoAdapter;
    /**
     * Subject type from the launching intent, sent to the server as subType; stays 0 until
     * initView runs.
     */
    private int type;

    @Override
    public int getLayout() {
        return R.layout.activity_subject_video;
    }

    @Override
    public void initView() {
        // getExtras() is called without a check, so this screen expects to be started with extras
        // that include "title".
        title.setText(getIntent().getExtras().getString("title"));
        // Two columns per row; the grid shows nothing until getData fills videoList.
        rl_rv.setLayoutManager(new WrapContentGridLayoutManager(this, 2));
        videoAdapter = new SubjectVideoAdapter(videoList);
        videoAdapter.setOnItemClickListener(this);
        rl_rv.setAdapter(videoAdapter);
        // Read after the adapter is set up; getData uses it to pick which videos the server
        // returns.
        type = getIntent().getExtras().getInt("type");
    }

    @Override
    public void initListener() {

    }

    /**
     * Bound to the back view by the generated binding, which wraps it in a debouncing listener.
     */
    public void viewClick() {
        AppManager.getAppManager().finishActivity();
    }

    // 获取视频链接
    @Override
    public void getData() {
        // When offline no request is made, and the grid keeps whatever it already shows.
        if (NetWorkUtil.isNetworkConnected(SubjectVideoActivity.this)) {
            Map<String, String> map = new HashMap<>();
            // The int is turned into a string, e.g. type 2 becomes "2".
            map.put("subType", type + "");
            try {
                OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/teachvideo/findTeachVideoURL", map, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Runs on OkHttp's background thread; string() reads and uses up the body,
                        // so it is read here once and reused.
                        final String json = response.body().string();
                        LogUtils.i("VIDEO_URL", json);
                        // The list is cleared and refilled on the UI thread, together with
                        // notifyDataSetChanged inside the posted Runnable.
                        final SubVideoBean subVideoBean;
                        try {
                            // Gson can return null for empty input, which the null check in the
                            // Runnable handles.
                            subVideoBean = new Gson().fromJson(json, SubVideoBean.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            // A malformed reply is logged and dropped, and the grid is left
                            // unchanged.
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only flg == 1 with non-null data refreshes the adapter; any
                                // other response leaves the list and adapter as they were.
                                if (subVideoBean != null && subVideoBean.getFlg() == 1 && subVideoBean.getData() != null) {
                                    videoList.clear();
                                    if (subVideoBean.getData().getList() != null && subVideoBean.getData().getList().size() > 0) {
                                        videoList.addAll(subVideoBean.getData().getList());
                                    }
                                    // Notified even when the reply has an empty list, so the grid
                                    // is emptied rather than left stale.
                                    videoAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The web page opens only when TbUtil.isNotFastClick returns true, so every repeated tap
        // goes through that check.
        if (TbUtil.isNotFastClick()) {
            Intent intent = new Intent(SubjectVideoActivity.this, OnlineWebActivity.class);
            // position indexes videoList, the same list the adapter shows; the server's relative
            // videoUrl is added after the base address's trailing slash.
            intent.putExtra("Link", "http://203.0.113.10:9001/" + videoList.get(position).getVideoUrl());
            intent.putExtra("title", videoList.get(position).getVideoTitle());
            startActivity(intent);
        }
    }

    @Override
    public void onReNetRefreshData() {
        // Called after connectivity returns; getData is the step that reloads the grid, because it
        // sends nothing while offline.
        super.onReNetRefreshData();
        getData();
    }
}
