/*
 * Lists channels in one of three modes, chosen by the launching Intent's "type" extra. Modes 1 and
 * 2 load a user's channels through findChannelList, and mode 3 loads another user's channels
 * through findOthersChannelList. Rows live in channelList, and resultChannelList appends each
 * successful response to it and then refreshes the adapter. Tapping a row's join button flips its
 * isJoin flag and redraws the row before the presenter's join or cancel request goes out. Tapping
 * a row opens ChannelDetailActivity with request code 1, and a 1003 result from it clears the list
 * and reloads it.
 */
package com.talbelix.student.community.channel.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.community.channel.adapter.ChannelAdapter;
import com.talbelix.student.community.channel.model.ChannelBean;
import com.talbelix.student.community.channel.model.ChannelDetailBean;
import com.talbelix.student.community.channel.present.ChannelPresent;
import com.talbelix.student.community.channel.view.ChannelView;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.utils.AppManager;
import com.talbelix.student.utils.NetWorkUtil;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的频道，全部频道，他的频道  页面
 */

public class ChannelActivity extends BaseMvpActivity<ChannelPresent> implements ChannelView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rl_channel)
    RecyclerView rl_channel;
    @BindView(R.id.common_det_title)
    TextView common_det_title;

    /**
     * Rows shown by channelAdapter. Only resultChannelList appends to it, and it is emptied before
     * a reload, so each load must start from a cleared list.
     */
    private List<ChannelBean.DataBean.ListBean> channelList = new ArrayList<>();

    private ChannelAdapter channelAdapter;
    private int type;           //来源方式
    /**
     * Logged-in user's id from shared preferences, or "" when none is stored. It is the acting
     * user for join and cancel requests.
     */
    private String selfId;
    private String userId;      //查看的用户ID

    @Override
    public int getLayout() {
        return R.layout.activity_chanel;
    }

    /**
     * Requires the launching Intent to carry extras, because getExtras() is read without a null
     * check. A missing "type" reads as 0, which matches none of the title branches and takes the
     * findChannelList path in getData.
     */
    @Override
    public void initView() {
        type = getIntent().getExtras().getInt("type");
        if (type == 1)
            common_det_title.setText("我的频道");
        else if (type == 2)
            common_det_title.setText("全部频道");
        else if (type == 3)
            common_det_title.setText("他的频道");

        selfId = SharedPreferencesUtil.getInstance().getString("userId", "");
        // Null if the caller omitted "userId". It is forwarded as-is to the presenter and to the
        // detail screen.
        userId = getIntent().getExtras().getString("userId");

        rl_channel.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over channelList and type, and both listeners send row taps and
        // child-view taps back to this activity.
        channelAdapter = new ChannelAdapter(channelList,type);
        channelAdapter.setOnItemClickListener(this);
        channelAdapter.setOnItemChildClickListener(this);
        rl_channel.setAdapter(channelAdapter);
    }

    /**
     * No request is sent without a network connection; the user only sees a toast. For type 2 the
     * second argument becomes the string "2".
     */
    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(this)) {
            if (type == 3) {
                presenter.findOthersChannelList(userId, selfId);
            } else {
                presenter.findChannelList(userId, type + "");
            }
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }
    }

    /**
     * Creates and attaches a new presenter only when passed null; a non-null argument is not
     * stored here.
     */
    @Override
    public void setPresenter(ChannelPresent present) {
        if (null == present) {
            presenter = new ChannelPresent();
            presenter.attachView(this);
        }
    }


    @OnClick(R.id.ll_back)
    public void backPage() {
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Any isJoin other than "0", including null, counts as joined and sends a cancel. The flag is
     * flipped and the row redrawn first, so the button changes at once. The server's answer only
     * shows up as a toast when flg is not 1.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_is_add:
                if (NetWorkUtil.isNetworkConnected(this)) {
                    if ("0".equals(channelList.get(position).getIsJoin())) {
                        channelList.get(position).setIsJoin("1");
                        ChannelActivity.this.channelAdapter.notifyItemChanged(position, channelList.size());

                        presenter.clickJoin(selfId, channelList.get(position).getChannelId());
                    } else {
                        channelList.get(position).setIsJoin("0");
                        ChannelActivity.this.channelAdapter.notifyItemChanged(position, channelList.size());

                        presenter.cancelJoin(selfId, channelList.get(position).getChannelId());
                    }
                } else {
                    ToastUtils.showToastCenter("请检查网络设置");
                }
                break;
        }
    }

    /**
     * The detail screen is opened with type 2, the row's channelId and the viewed userId. Request
     * code 1 is the value onActivityResult checks for.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (Utils.isNotFastClick()) {
            Intent intent = new Intent(ChannelActivity.this, ChannelDetailActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("channelId", channelList.get(position).getChannelId());
            intent.putExtra("userId", userId);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChannelDetailActivity finishes with result 1003 from its back paths. Clearing first
        // matters because resultChannelList appends, so a reload without it would list every
        // channel twice.
        if (requestCode == 1 && resultCode == 1003) {
            channelList.clear();
            channelAdapter.notifyDataSetChanged();
            getData();
        }
    }

    /**
     * flg == 1 means success. A null or empty list adds no rows but the adapter is still
     * refreshed. Any other flg shows the server message, and a null bean shows a generic
     * server-error toast.
     */
    @Override
    public void resultChannelList(ChannelBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    channelList.addAll(bean.getData().getList());
                }
                channelAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultChannelDetailDynamicList(ChannelDetailBean bean) {

    }

    @Override
    public void resultChannelHotDynamicList(ChannelDetailBean bean) {

    }

    /**
     * Handles failures only. With flg 1 the row keeps the state set in onItemChildClick.
     */
    @Override
    public void resultJoinChannelList(PublishResultBean bean) {
        if (bean != null) {
            if (bean.getFlg() != 1) {
                ToastUtils.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    /**
     * Same handling as resultJoinChannelList, for the cancel request.
     */
    @Override
    public void resultCancleJoinChannelList(PublishResultBean bean) {
        if (bean != null) {
            if (bean.getFlg() != 1) {
                ToastUtils.showToastCenter(bean.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");
        }
    }

    @Override
    public void requestErrResult(String message) {

    }

    @Override
    public void resultZanCommentResult(PublishResultBean bean) {

    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean bean) {

    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean bean) {

    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean bean) {

    }
}
