/*
 * Shows the system messages for the stored phone number in a pull-to-refresh list and opens linked
 * pages on tap. MessagePresenter serves two requests. The reply to findMessageList arrives in
 * resultMessageList and refills messageList. A successful reply to changeMsgStatus triggers a
 * reload and posts an UPDATE_MESSAGE_COUNT event. Between onStart and onDestroy the fragment also
 * listens on the default EventBus and reloads whenever UPDATE_SYSTEM_MESSAGE arrives. messageList
 * is shared by the adapter and the click handler, so a tapped position indexes into the rows last
 * loaded.
 */
package com.talbelix.student.module.user.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.user.adapter.SystemMessageAdapter;
import com.talbelix.student.module.user.model.MessageBean;
import com.talbelix.student.module.user.model.MessageSumBean;
import com.talbelix.student.module.user.present.MessagePresenter;
import com.talbelix.student.module.user.view.MessageView;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.webview.CommonX5WebView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SystemMessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageView, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_message)
    RecyclerView rl_message;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Renders messageList and reports taps to onItemClick.
     */
    private SystemMessageAdapter courseRecordAdapter;
    private List<MessageBean.DataBean> messageList = new ArrayList<>();
    /**
     * Read once in initView and reused for both list and status requests, so a later change to the
     * stored phone is not picked up by this field.
     */
    private String phone;

    @Override
    public void initView() {
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        // Load-more is off, so pull-down refresh and events are the only ways the list is fetched
        // again.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        LinearLayoutManager mManager = new LinearLayoutManager(getActivity());
        rl_message.setLayoutManager(mManager);
        courseRecordAdapter = new SystemMessageAdapter(messageList);
        courseRecordAdapter.setOnItemClickListener(this);
        rl_message.setAdapter(courseRecordAdapter);
    }

    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            // The same fixed string arguments are sent on every load, whether from the first load,
            // a refresh, an event or a status change.
            presenter.findMessageList(phone, "1", "1", "1000");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for one instance, and EventBus rejects a second registration
        // of the same subscriber, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps events arriving while the fragment is stopped, so
        // a hidden fragment still reloads on UPDATE_SYSTEM_MESSAGE.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread, so getData and the view updates that follow it start from the
     * UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {
        if (eventMsg.getType() == MsgType.UPDATE_SYSTEM_MESSAGE) {
            getData();
        }
    }

    @Override
    public void resultMessageList(MessageBean messageBean) {
        if (messageBean != null) {
            if (messageBean.getFlg()==1) {
                // The list is cleared before data is checked, so a successful reply with null or
                // empty data empties the screen instead of leaving old rows. notifyDataSetChanged
                // then runs in both cases.
                messageList.clear();
                if (messageBean.getData() != null && messageBean.getData().size() > 0) {
                    ll_no_data.setVisibility(View.GONE);
                    messageList.addAll(messageBean.getData());
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                }
                courseRecordAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultMessageSum(MessageSumBean messageBean) {

    }

    @Override
    public void resultChangeMsgStatus(CommonBean commonBean) {
        // On success the list is reloaded so the tapped row reflects its new status, and
        // UPDATE_MESSAGE_COUNT is broadcast to any subscriber. A flg other than 1 does nothing.
        if (commonBean != null) {
            if (commonBean.getFlg()==1) {
                getData();
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_MESSAGE_COUNT));
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void setPresenter(MessagePresenter presenter) {
        // A null argument creates a MessagePresenter owned by this fragment and attaches the
        // fragment as its view.
        if (presenter == null) {
            this.presenter = new MessagePresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void requestErrResult(String err) {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_school_message;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The reload starts after a 2000 ms delay. finishRefresh runs right after the request is
        // sent, not when its reply arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps go on only when TbUtil.isNotFastClick() returns true.
        if (TbUtil.isNotFastClick()) {
            int type = messageList.get(position).getMsgType();
            // Types 13 and 10 both open CommonX5WebView with the row's link and differ only in the
            // title extra; other types open no page.
            if (type == 13) {
                Intent intent = new Intent(getActivity(), CommonX5WebView.class);
                intent.putExtra("link", messageList.get(position).getLinkUrl());
                intent.putExtra("title", "系统消息");
                startActivity(intent);

            } else if (type == 10) {
                Intent intent = new Intent(getActivity(), CommonX5WebView.class);
                intent.putExtra("link", messageList.get(position).getLinkUrl());
                intent.putExtra("title", "活动");
                startActivity(intent);
            }
            // Runs for every type, after any page has been started. A row whose is_read is "0" has
            // its id sent to changeMsgStatus, and the reply flows into resultChangeMsgStatus.
            if ("0".equals(messageList.get(position).getIs_read())) setItemClick(messageList.get(position).getMsgId());
        }
    }

    private void setItemClick(String id) {
        // When offline, a tap may still open a page, but no status request is sent.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.changeMsgStatus(phone, id, "");
        }
    }

}
