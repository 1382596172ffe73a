/*
 * Lists the student's school messages, opens the screen a message points to, and posts a status
 * for a message's course record from two buttons. getData fetches the whole list through
 * MessagePresenter and resultMessageList replaces messageList with it; the same reload runs on
 * pull-to-refresh, on an UPDATE_SCHOOL_MESSAGE event, after a successful message status change and
 * after a successful status post. Tapping a row navigates by message type, then asks the presenter
 * to change that message's status, whose success also posts UPDATE_MESSAGE_COUNT. The buttons skip
 * the presenter and post over OkHttp directly.
 */
package com.talbelix.student.module.user.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.home.activity.AppointDetailActivity;
import com.talbelix.student.module.user.activity.MyCoachActivity;
import com.talbelix.student.module.user.adapter.SchoolMessageAdapter;
import com.talbelix.student.module.user.model.MessageBean;
import com.talbelix.student.module.user.model.MessageSumBean;
import com.talbelix.student.module.user.present.MessagePresenter;
import com.talbelix.student.module.user.view.MessageView;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.GlideApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolMessageFragment extends BaseMvpFragment<MessagePresenter> implements MessageView, OnRefreshListener
        , BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_message)
    RecyclerView rl_message;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Adapter over messageList, so click positions index that list.
     */
    private SchoolMessageAdapter courseRecordAdapter;

    // 课程记录
    private List<MessageBean.DataBean> messageList = new ArrayList<>();
    private String phone;
    /**
     * Current loading dialog; showLoading replaces it with a new one on each call and hideLoading
     * closes whichever is stored.
     */
    private Dialog mProgressDialog;

    @Override
    public void initView() {
        // The loading dialog is dismissed by resultMessageList or resultMessageSum, or by getData
        // when the request is skipped offline.
        showLoading("");
        // Empty when nothing is stored under "phone"; it goes with the list, status and nothing
        // else.
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rl_message.setLayoutManager(manager);
        courseRecordAdapter = new SchoolMessageAdapter(messageList);
        courseRecordAdapter.setOnItemClickListener(this);
        courseRecordAdapter.setOnItemChildClickListener(this);
        rl_message.setAdapter(courseRecordAdapter);

    }

    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            // Fixed arguments with no page state, so each call reloads the whole list from the
            // start.
            presenter.findMessageList(phone, "2", "1", "1000");
        } else {
            hideLoading();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment comes back into view, and EventBus throws if a
        // subscriber registers twice, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroy() {
        // Unregistering only here keeps events arriving while the fragment is stopped, so reloads
        // can run in the background.
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN mode delivers on the UI thread, so getData and the later list update happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        if (msg.getType() == MsgType.UPDATE_SCHOOL_MESSAGE) {
            getData();
        }
    }

    @Override
    public void resultMessageList(MessageBean bean) {
        hideLoading();
        if (bean != null) {
            if (bean.getFlg() == 1) {
                // Cleared before refill so a reload replaces rather than appends; null or empty
                // data leaves the list empty and shows the no-data view.
                messageList.clear();
                if (bean.getData() != null && bean.getData().size() > 0) {
                    ll_no_data.setVisibility(View.GONE);
                    messageList.addAll(bean.getData());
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
    public void resultMessageSum(MessageSumBean bean) {
        // Only closes the loading dialog; the count itself is not used here.
        hideLoading();
    }

    @Override
    public void resultChangeMsgStatus(CommonBean bean) {
        // A null bean gives a toast; a flg other than 1 does nothing.
        if (bean != null) {
            if (bean.getFlg() == 1) {
                // 更新成功重新获取数据
                getData();
                // Notifies every UPDATE_MESSAGE_COUNT subscriber after a status change has
                // succeeded.
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_MESSAGE_COUNT));
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }

    }

    @Override
    public void setPresenter(MessagePresenter presenter) {
        if (presenter == null) {
            this.presenter = new MessagePresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_school_message;
    }


    @Override
    public void requestErrResult(String errMsg) {

    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload starts 2000 ms after the pull, and the spinner closes once the request is
        // sent, not when the list arrives.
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
        // 条转到详情页面
        if (TbUtil.isNotFastClick()) {

            // Types 3, 4 and 5 open the appointment detail with enterType 2, type 6 opens the
            // coach screen, and any other type opens nothing yet still has its status changed
            // below.
            switch (messageList.get(position).getMsgType()) {
                case 3:
                case 4:
                case 5:
                    Intent intent = new Intent(getActivity(), AppointDetailActivity.class);
                    intent.putExtra("appointmentId", messageList.get(position).getAppointmentId());
                    intent.putExtra("studentId", messageList.get(position).getStudentId());
                    intent.putExtra("enterType", 2);
                    startActivity(intent);
                    break;
                case 6:
                    // 教练变化
                    startActivity(new Intent(getActivity(), MyCoachActivity.class));
                    break;
            }


            // 改变消息的状态
            setItemClick(messageList.get(position).getMsgId());
        }
    }

    /**
     * Sends an empty third argument; offline nothing is sent, otherwise the result arrives in
     * resultChangeMsgStatus.
     */
    private void setItemClick(String msgId) {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.changeMsgStatus(phone, msgId, "");
        }
    }

    /**
     * Posts the course record id and status as form fields outside the presenter, so neither the
     * loading dialog nor requestErrResult is involved; onFailure leaves network errors silent.
     */
    private void operateClass(String courseRecordId, String status) {
        Map<String, String> textParmMap = new HashMap<String, String>();
        textParmMap.put("courseRecordId", courseRecordId);
        textParmMap.put("status", status);
        LogUtils.i("WaitEvent", courseRecordId + "..." + status);
        try {
            OkhttpUtils.post("http://203.0.113.30:9001/app/lexiang/course/studentAttendance", textParmMap, new Callback() {
                                 @Override
                                 public void onFailure(Call call, IOException e) {
                                 }

                                 @Override
                                 public void onResponse(Call call, Response response) throws IOException {
                                     // The body can be read only once, so it is kept as a string
                                     // before parsing.
                                     final String result = response.body().string();
                                     final CommonBean bean;
                                     // A body that is not valid CommonBean JSON ends the callback
                                     // with nothing shown to the user.
                                     try {
                                         bean = new Gson().fromJson(result, CommonBean.class);
                                     } catch (JsonParseException e) {
                                         return;
                                     }
                                     // The fragment may have been detached while the request was
                                     // running; then getActivity() is null and the result is
                                     // dropped.
                                     if (getActivity() != null) {
                                         // The refresh and toast touch views, so they are posted
                                         // to the UI thread first.
                                         getActivity().runOnUiThread(new Runnable() {
                                             @Override
                                             public void run() {
                                                 // Only a flg of 1 reloads the list and shows the
                                                 // server's msg; any other result gives no feedback.
                                                 if (bean != null && bean.getFlg() == 1) {
                                                     // 刷新数据
                                                     if (bean.getFlg() == 1) {
                                                         getData();
                                                     }
                                                     ToastUtil.showToastCenter(bean.getMsg());
                                                 }

                                             }
                                         });
                                     }
                                 }
                             }
            );
        } catch (Exception e) {
            // Exceptions thrown while starting the request are printed and the click has no
            // further effect.
            e.printStackTrace();
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both buttons pass the same click and network checks and differ only in the status sent:
        // "7" for btn_no_class, "6" for btn_yes_class.
        switch (view.getId()) {
            case R.id.btn_no_class:
                // 旷课
                if (TbUtil.isNotFastClick()) {
                    if (NetWorkUtil.isNetworkConnected(getActivity())) {
                        operateClass(messageList.get(position).getCourseRecordId(),"7");
                    }
                }
                break;
            case R.id.btn_yes_class:
                // 正课
                if (TbUtil.isNotFastClick()) {
                    if (NetWorkUtil.isNetworkConnected(getActivity())) {
                        operateClass(messageList.get(position).getCourseRecordId(),"6");
                    }
                }
                break;
        }
    }

    /**
     * Builds a fresh dialog each call with the progress layout and the loading image loaded
     * through GlideApp; the message argument is not used.
     */
    void showLoading(String message) {
        mProgressDialog = new Dialog(getActivity(), R.style.AppointProgressDialog);
        mProgressDialog.setContentView(R.layout.my_progress_dialog);
        ImageView loadingImageView = (ImageView) mProgressDialog.findViewById(R.id.loadingImageView);
        GlideApp.with(getActivity()).load(R.mipmap.loading).into(loadingImageView);

        mProgressDialog.show();
    }

    void hideLoading() {
        // Does nothing when no dialog exists or it is already closed, so every result path can
        // call it.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
