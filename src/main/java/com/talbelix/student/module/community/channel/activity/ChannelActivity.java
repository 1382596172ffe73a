/*
 * Lists community channels in one of three modes taken from the launching Intent: the user's own,
 * all channels, or another user's. initView sets the title and adapter; onResume reads the current
 * user id and asks the presenter for the list, and the presenter answers through
 * resultChannelList, which fills channelList. Join and leave taps change the row locally before
 * calling the presenter. A row tap opens ChannelDetailActivity, whose 1003 result clears the list
 * so that the next onResume reloads it. Most other ChannelView callbacks have empty bodies here.
 */
package com.talbelix.student.module.community.channel.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.community.channel.adapter.ChannelAdapter;
import com.talbelix.student.module.community.channel.model.ChannelBean;
import com.talbelix.student.module.community.channel.model.ChannelDetailBean;
import com.talbelix.student.module.community.channel.present.ChannelPresent;
import com.talbelix.student.module.community.channel.view.ChannelView;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * description: 频道（我的、全部、他人)
 */
public class ChannelActivity extends BaseMvpActivity<ChannelPresent> implements ChannelView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rl_rv)
    RecyclerView rl_rv;
    @BindView(R.id.common_title)
    TextView common_title;
    private int type;//1:我的 2:全部 3:他人
    /**
     * Shared with ChannelAdapter, which received this same list, so changes here need only a
     * notify call to show.
     */
    private List<ChannelBean.DataBean.ListBean> channelList = new ArrayList<>();
    private ChannelAdapter channelAdapter;
    /**
     * selfId is the current user's community id from SharedPreferences; userId is the id passed in
     * the Intent, used for the other-user list and passed on to the detail screen.
     */
    private String selfId;
    private String userId;

    @Override
    public int getLayout() {
        return R.layout.activity_chanel;
    }

    @Override
    public void setPresenter(ChannelPresent presenter) {
        // A presenter is created and attached only when the argument is null; a non-null argument
        // is not stored.
        if (presenter == null) {
            this.presenter = new ChannelPresent();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void initView() {
        // A missing type reads as 0, which leaves the title unset and sends "0" as the list type.
        type = getIntent().getExtras().getInt("type");
        if (type == 1) {
            common_title.setText("我的频道");
        } else if (type == 2) {
            common_title.setText("全部频道");
        } else if (type == 3) {
            common_title.setText("他的频道");
        }
        selfId = SharedPreferencesUtil.getInstance().getString("userId", "");
        userId = getIntent().getExtras().getString("userId");
        rl_rv.setLayoutManager(new LinearLayoutManager(this));
        channelAdapter = new ChannelAdapter(channelList, type);
        channelAdapter.setOnItemClickListener(this);
        channelAdapter.setOnItemChildClickListener(this);
        rl_rv.setAdapter(channelAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so a login done on another screen is picked up before the
        // list request.
        selfId = SharedPreferencesUtil.getInstance().getString("userId", "");
        LogUtils.i("ddddddddd", selfId + "ssss");
        if (NetWorkUtil.isNetworkConnected(this)) {
            // Mode 3 asks for another user's channels using both ids; modes 1 and 2 send the mode
            // number as a string, for example "2" for all channels.
            if (type == 3) {
                presenter.findOthersChannelList(userId, selfId);
            } else {
                presenter.findChannelList(selfId, type + "");
            }
        }
    }

    @Override
    public void getData() {

    }

    @Override
    public void onReNetRefreshData() {
        super.onReNetRefreshData();
        getData();
    }

    @OnClick({R.id.ll_back})
    public void backPage() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_is_add:
                //点击加入
                if (TbUtil.isNotFastClick() && TbUtil.checkLogin(this)) {
                    if (NetWorkUtil.isNetworkConnected(this)) {
                        // The row changes before the request: "0" becomes "1" and calls clickJoin,
                        // and any other value becomes "0" and calls cancelJoin. The result
                        // handlers only show the server message on failure and do not change the
                        // row back.
                        if ("0".equals(channelList.get(position).getIsJoin())) {
                            //未加入需要加入,调接口前先在本地刷新UI
                            channelList.get(position).setIsJoin("1");
                            channelAdapter.notifyItemChanged(position, channelList.size());
                            presenter.clickJoin(selfId, channelList.get(position).getChannelId());
                        } else {
                            //已加入需要取消加入
                            channelList.get(position).setIsJoin("0");
                            channelAdapter.notifyItemChanged(position, channelList.size());
                            presenter.cancelJoin(selfId, channelList.get(position).getChannelId());
                        }

                    }


                }

                break;
        }
    }

    @Override
    public void resultChannelList(ChannelBean result) {
        if (result != null) {
            if (result.getFlg() == 1) {
                // A null or empty list keeps the previous items; for example, three rows already
                // shown stay when the server returns none.
                if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                    channelList.clear();
                    channelList.addAll(result.getData().getList());
                }
                channelAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToastCenter(result.getMsg());
            }

        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }



    @Override
    public void resultChannelDetailDynamicList(ChannelDetailBean result) {

    }

    @Override
    public void resultChannelHotDynamicList(ChannelDetailBean result) {

    }

    @Override
    public void resultJoinChannelList(PublishResultBean result) {
        // Only failures are reported; success needs no action because the row was already updated
        // when it was tapped.
        if (result != null) {
            if (result.getFlg() != 1) {
                //加入失败
                ToastUtil.showToastCenter(result.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultCancleJoinChannelList(PublishResultBean result) {
        if (result != null) {
            if (result.getFlg() != 1) {
                //取消加入失败
                ToastUtil.showToastCenter(result.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //跳转到该频道详情
        if(TbUtil.isNotFastClick()){
            Intent intent = new Intent(this, ChannelDetailActivity.class);
            intent.putExtra("type", 2);
            // The detail screen receives type 2 and the channel id, and request code 1 links its
            // reply to onActivityResult.
            intent.putExtra("channelId", channelList.get(position).getChannelId());
            intent.putExtra("userId", userId);

            startActivityForResult(intent, 1);
        }

    }

    @Override
    public void requestErrResult(String message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getData is empty, so clearing the list here only empties the screen; onResume, which
        // runs after this callback, then requests the list again.
        if (requestCode == 1) {
            //从该频道详情返回过来
            if (resultCode == 1003) {
                //需要刷新数据
                channelList.clear();
                channelAdapter.notifyDataSetChanged();
                getData();
            }
        }
    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean result) {

    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean result) {

    }

    @Override
    public void resultZanCommentResult(PublishResultBean result) {

    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean result) {

    }
}
