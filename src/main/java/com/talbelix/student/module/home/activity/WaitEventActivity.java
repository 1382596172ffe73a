/*
 * Shows the student's to-do list, fetched in pages of 8 rows from the server. Page 1 fills
 * waitList and at once requests page 2, whose rows are held in cashList. When scrolling stops on
 * the last row, the cached rows are appended and the next page is requested, so one page is kept
 * ready ahead of the user. Every request carries a sequence number, and only the newest response
 * is applied. The attend and stop buttons post a status and reload from page 1. Tapping a row
 * marks an unread message read, with an EventBus notice, and opens AppointDetailActivity.
 */
package com.talbelix.student.module.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.home.adapter.WaitEventAdapter;
import com.talbelix.student.module.home.model.WaitListBean;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WaitEventActivity extends BaseActivity implements OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.common_title)
    TextView title;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.rl_rv)
    RecyclerView rl_rv;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Backing list of the adapter; changed in place so notifications reach the RecyclerView.
     */
    private List<WaitListBean.DataBean.ListBean> waitList = new ArrayList<>();
    /**
     * Next page, fetched but not yet shown; empty means nothing to append yet, either because the
     * fetch has not returned or because the last page came back empty.
     */
    private List<WaitListBean.DataBean.ListBean> cashList = new ArrayList<>();
    private WaitEventAdapter waitEventAdapter;
    /**
     * Number of the next page to request; it is 2 once page 1 has arrived and goes up by one on
     * each append.
     */
    private int page = 1;
    /**
     * Raised on every list request. A response is applied only when its captured value still
     * equals this, so an older reply that arrives after a refresh is dropped.
     */
    private int requestSeq;
    /**
     * Row of the last tap or button press; setItemClick's reply marks the row at this index as
     * read.
     */
    private int clickPosition;

    @Override
    public int getLayout() {
        return R.layout.activity_wait_event;
    }

    @Override
    public void initView() {
        title.setText("待办事项");

        // Built-in load-more is off; paging is driven by the scroll listener below.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rl_rv.setLayoutManager(layoutManager);

        waitEventAdapter = new WaitEventAdapter(waitList);
        waitEventAdapter.setOnItemClickListener(this);
        waitEventAdapter.setOnItemChildClickListener(this);
        rl_rv.setAdapter(waitEventAdapter);

        rl_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: with 8 rows the last visible index is 7 and the count is 8, so up
                    // to 8 cached rows are appended, making 16; page goes from 2 to 3 and page 3
                    // is fetched into the cache.
                    if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        // With an empty cache nothing happens, so scrolling to the end after the
                        // last page, or before the prefetch returns, does nothing.
                        if (cashList.size() > 0) {
                            waitList.addAll(cashList);
                            cashList.clear();
                            waitEventAdapter.notifyDataSetChanged();
                            page++;
                            getData();
                        }
                    }
                }
            }
        });
    }

    /**
     * 加载待办事项列表数据
     */
    @Override
    public void getData() {
        findWaitEventList();
    }

    private void findWaitEventList() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", SharedPreferencesUtil.getInstance().getString("phone"));
        map.put("page", page + "");
        // Page size sent to the server.
        map.put("rows", "8");

        String url = "http://203.0.113.30:9001/app/lexiang/student/pending/findStuffList";
        // Both values are captured now because page and requestSeq keep changing before the reply
        // arrives.
        final int requestPage = page;
        final int seq = ++requestSeq;
        try {
            OkhttpUtils.post(url, map, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String result = response.body().string();
                    LogUtils.i("waitlist", result);
                    final WaitListBean bean;
                    // A body that is not valid JSON is logged and dropped without touching the
                    // list.
                    try {
                        bean = new Gson()
                                .fromJson(result, WaitListBean.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (seq == requestSeq && bean != null && bean.getFlg() == 1) {
                                // Page 1 replaces the whole list and shows the empty view when no
                                // rows come back. It then bumps page to 2 and prefetches, even
                                // when page 1 was empty.
                                if (requestPage == 1) {
                                    waitList.clear();
                                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                        ll_no_data.setVisibility(View.GONE);
                                        waitList.addAll(bean.getData().getList());
                                    } else {
                                        ll_no_data.setVisibility(View.VISIBLE);
                                    }
                                    waitEventAdapter.notifyDataSetChanged();
                                    page++;
                                    getData();
                                } else {
                                    // Later pages only fill the cache, which is cleared first so
                                    // each reply replaces the previous one; an empty or null list
                                    // leaves it empty, which stops further appends.
                                    cashList.clear();
                                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                        cashList.addAll(bean.getData().getList());
                                    }
                                }
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.ll_back})
    public void viewClick() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // 2秒后完成刷新
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                findWaitEventList();
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }

    @Override
    public void onReNetRefreshData() {
        super.onReNetRefreshData();
        // Starting again from page 1 makes the reply replace the list rather than fill the cache.
        page = 1;
        getData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The attend button sends status "6" and the stop button sends "7"; the fast-click
            // check drops double taps, and nothing is sent without a network.
            case R.id.btn_yes_class://上课
                if (TbUtil.isNotFastClick()) {
                    if (NetWorkUtil.isNetworkConnected(this)) {
                        operateClass(waitList.get(position).getCourseRecordId(), "6");
                        clickPosition = position;
                        // readStatus "0" marks an unread row; only those trigger the mark-as-read
                        // request.
                        if ("0".equals(waitList.get(position).getReadStatus())) {
                            setItemClick(waitList.get(position).getMsgId());
                        }
                    }
                }
                break;
            case R.id.btn_no_class://停课
                if (TbUtil.isNotFastClick()) {
                    if (NetWorkUtil.isNetworkConnected(this)) {
                        operateClass(waitList.get(position).getCourseRecordId(), "7");
                        clickPosition = position;
                        if ("0".equals(waitList.get(position).getReadStatus())) {
                            setItemClick(waitList.get(position).getMsgId());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    //上课或者停课
    private void operateClass(final String courseRecordId, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("courseRecordId", courseRecordId);
        map.put("status", value);
        LogUtils.i("WaitEvent", courseRecordId + "..." + value);

        String url = "http://203.0.113.30:9001/app/lexiang/course/studentAttendance";
        try {
            OkhttpUtils.post(url, map, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String result = response.body().string();
                    LogUtils.i("WaitEvent", result);
                    final CommonBean bean;
                    try {
                        bean = new Gson().fromJson(result, CommonBean.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (bean != null && bean.getFlg() == 1) {
                                if (bean.getFlg() == 1) {
                                    // On success the list is reloaded from page 1 so the changed
                                    // row shows the server's state, and the server's message is
                                    // shown as a toast; on any other reply nothing is shown.
                                    page = 1;
                                    getData();
                                }
                                ToastUtil.showToastCenter(bean.getMsg());
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The detail screen gets the row's appointment and student ids and enterType 2.
        if (TbUtil.isNotFastClick()) {
            clickPosition = position;
            if ("0".equals(waitList.get(position).getReadStatus())) {
                setItemClick(waitList.get(position).getMsgId());
            }
            Intent intent = new Intent(this, AppointDetailActivity.class);
            intent.putExtra("appointmentId", waitList.get(position).getAppointmentId());
            intent.putExtra("studentId", waitList.get(position).getStudentId());
            intent.putExtra("enterType", 2);
            startActivity(intent);
        }
    }

    private void setItemClick(String msgId) {
        String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("publishId", msgId);
        map.put("certNo", "");
        LogUtils.i("WaitEvent", msgId);

        String url = "http://203.0.113.30:9001/app/lexiang/message/changeMsgStatus";
        try {
            OkhttpUtils.post(url, map, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String result = response.body().string();
                    LogUtils.i("WaitEvent", result);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike the other replies, this one is parsed on the main thread; a
                            // parse failure is logged and ignored.
                            CommonBean bean;
                            try {
                                bean = new Gson().fromJson(result, CommonBean.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                                return;
                            }
                            if (bean != null && bean.getFlg() == 1) {
                                // Other screens subscribed to EventBus get UPDATE_HOME_READ_COUNT
                                // and can refresh their unread count.
                                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_HOME_READ_COUNT));
                                waitList.get(clickPosition).setReadStatus("1");
                                // The row is redrawn with waitList.size() passed as the change
                                // payload.
                                waitEventAdapter.notifyItemChanged(clickPosition, waitList.size());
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
