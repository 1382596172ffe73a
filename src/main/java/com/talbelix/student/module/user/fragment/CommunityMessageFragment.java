/*
 * Shows the user's community messages in a pull-to-refresh list and marks a message as read when
 * its row is opened. initView builds the adapter over the shared messageList, getData asks the
 * presenter for messages, and the presenter answers through resultMessageList, which refills that
 * same list and shows the empty view when nothing comes back. Tapping a row stores clickPosition,
 * sends a read-status change for unread rows and opens the detail screen; resultChangeMsgStatus
 * then uses clickPosition to flag that row and posts an event. An EventBus event of type 10006
 * triggers a fresh load.
 */
package com.talbelix.student.module.user.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.community.trend.activity.TrendsDetailActivity;
import com.talbelix.student.module.user.adapter.CommunityMessageAdapter;
import com.talbelix.student.module.user.model.MessageBean;
import com.talbelix.student.module.user.model.MessageSumBean;
import com.talbelix.student.module.user.present.MessagePresenter;
import com.talbelix.student.module.user.view.MessageView;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区消息界面
 */

public class CommunityMessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageView, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    SmartRefreshLayout smart_refresh;
    RecyclerView rl_message;
    LinearLayout ll_no_data;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    private List<MessageBean.DataBean> messageList = new ArrayList<>();
    private CommunityMessageAdapter courseRecordAdapter;
    /**
     * Row last tapped; resultChangeMsgStatus reads it when the status reply arrives, so
     * onItemClick sets it before the request is sent.
     */
    private int clickPosition;
    /**
     * Read once in initView from shared preferences, empty string when none is stored, and sent
     * with every list and status request.
     */
    private String phone;

    @Override
    public int getLayout() {
        return R.layout.activity_school_message;
    }


    @Override
    public void initView() {
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        // Only pull-down refresh is used; paging is turned off.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_message.setLayoutManager(layoutManager);
        courseRecordAdapter = new CommunityMessageAdapter(messageList);
        courseRecordAdapter.setOnItemClickListener(this);
        rl_message.setAdapter(courseRecordAdapter);
    }


    @Override
    public void getData() {
        //网络请求初始化数据
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            // Runs only when connected; offline, no request is made, no toast is shown and the
            // list on screen stays as it was.
            presenter.findMessageList(phone, "3", "1", "1000");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, and EventBus throws when an already
        // registered subscriber registers again, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy means events still arrive while the fragment is stopped
        // but not yet destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg event) {
        switch (event.getType()) {
            // Only event type 10006 reloads the list; every other type is ignored.
            case 10006://刷新消息列表
                getData();
                break;
        }
    }


    @Override
    public void resultMessageList(MessageBean bean) {
        // A null bean shows a server-error toast; a bean whose flg is not 1 leaves the list and
        // views unchanged.
        if (bean != null) {
            if (bean.getFlg() == 1) {
                //记录列表
                messageList.clear();
                // The old rows are cleared first, so a reply with no data empties the list and
                // shows ll_no_data instead of leaving stale rows.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    ll_no_data.setVisibility(View.GONE);
                    messageList.addAll(bean.getData());
                } else {
                    ll_no_data.setVisibility(View.VISIBLE);
                }

                // One full redraw covers both the filled and the emptied case.
                courseRecordAdapter.notifyDataSetChanged();
            }

        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultMessageSum(MessageSumBean bean) {

    }

    @Override
    public void resultChangeMsgStatus(CommonBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                // Marks the stored row as read locally instead of reloading the list, then redraws
                // just that row, with the list size passed as the change payload.
                messageList.get(clickPosition).setIs_read("1");
                courseRecordAdapter.notifyItemChanged(clickPosition, messageList.size());
                // Posts an UPDATE_MESSAGE_COUNT event for other subscribers.
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_MESSAGE_COUNT));//通知刷新
            }

        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void setPresenter(MessagePresenter presenter) {
        // A presenter is built and attached only when the argument is null; a non-null argument is
        // not stored.
        if (presenter == null) {
            this.presenter = new MessagePresenter();
            this.presenter.attachView(this);
        }
    }


    @Override
    public void requestErrResult(String code) {

    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reload waits 2000 ms, and finishRefresh runs right after getData sends the request,
        // so the spinner closes without waiting for the reply.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
                refreshLayout.finishRefresh();
            }
        }, 2000L);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps rejected by TbUtil.isNotFastClick do nothing at all.
        if (TbUtil.isNotFastClick()) {
            //消息已读
            clickPosition = position;
            // Only rows whose is_read is "0" send a status change; every accepted tap opens the
            // detail screen with request code 1 and an empty personalId.
            if ("0".equals(messageList.get(position).getIs_read())) {
                setItemClick(messageList.get(position).getMsgId());
            }
            //打开动态详情界面
            startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class)
                    .putExtra("id", messageList.get(position).getContent_id())
                    .putExtra("personalId", ""), 1);
        }
    }

    /**
     * 点击条目 设置消息已读
     *
     * @param messageId 消息ID
     */
    private void setItemClick(String messageId) {
        // Offline, the tap still opens the detail screen but the row stays unread.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.changeMsgStatus(phone, messageId, "");
        }
    }
}
