/*
 * Shows one kind of the user's saved items as a list that pages as the user scrolls and reloads on
 * pull-to-refresh. A tap opens an item in a web view, and a long press asks whether to delete it.
 * Requests go through the presenter with the phone number read from shared preferences. The
 * replies arrive in resultCollectionList and resultDeleteCollection, which change courseList, the
 * list handed to the adapter. Paging stays one page ahead: the reply for page 1 is shown at once
 * and requests page 2, which waits in cashList until the user stops scrolling at the last row.
 */
package com.talbelix.student.module.user.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.user.adapter.MyCollectionAdapter;
import com.talbelix.student.module.user.model.AppointmentClassBean;
import com.talbelix.student.module.user.model.CollectionBean;
import com.talbelix.student.module.user.model.CourseEvaluateBean;
import com.talbelix.student.module.user.model.CourseRecordBean;
import com.talbelix.student.module.user.model.ExamResultBean;
import com.talbelix.student.module.user.model.MyCoachBean;
import com.talbelix.student.module.user.model.SaveEvaluateBean;
import com.talbelix.student.module.user.model.StudentClassBean;
import com.talbelix.student.module.user.model.TrainningSummaryBean;
import com.talbelix.student.module.user.present.UserSecondPresenter;
import com.talbelix.student.module.user.view.UserSecondView;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.webview.ZiXunX5WebView;

import java.util.ArrayList;
import java.util.List;

public class CollectionNewsFragment extends BaseMvpFragment<UserSecondPresenter> implements UserSecondView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, OnRefreshListener {


    @BindView(R.id.rl_all_collection)
    RecyclerView rl_all_collection;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private MyCollectionAdapter collectionAdapter;
    /**
     * Rows currently shown. Each change to it is followed by notifyDataSetChanged so the adapter
     * shows the change.
     */
    private List<CollectionBean.DataBean> courseList = new ArrayList<>();
    /**
     * Holds the page already fetched but not yet shown. It is filled only by replies for page 2
     * and later, and emptied when the scroll listener moves it into courseList.
     */
    private List<CollectionBean.DataBean> cashList = new ArrayList<>();
    /**
     * Number of the page most recently requested. resultCollectionList reads it to decide whether
     * a reply replaces the list (page 1) or fills cashList (any later page).
     */
    private int page = 1;
    /**
     * Read once in initView, with an empty string if nothing is stored, and sent with every list
     * request.
     */
    private String phone;
    /**
     * Row index of the last long press; resultDeleteCollection removes this row when the server
     * confirms the delete.
     */
    int deletePosition;

    @Override
    public int getLayout() {
        return R.layout.fragment_all_collection;
    }

    @Override
    public void initView() {
        // The library's load-more is turned off, so further pages come only from the scroll
        // listener below; the layout handles pull-to-refresh only.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_all_collection.setLayoutManager(layoutManager);
        // The adapter is built on courseList, so later changes to that list plus
        // notifyDataSetChanged are what update the screen.
        collectionAdapter = new MyCollectionAdapter(courseList);
        collectionAdapter.setOnItemClickListener(this);
        collectionAdapter.setOnItemLongClickListener(this);
        rl_all_collection.setAdapter(collectionAdapter);
        rl_all_collection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE, so this fires when scrolling stops with the
                // last row visible. For example, with 8 rows it fires when position 7 is the last
                // one visible.
                if (newState == 0 && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    // Shows the prefetched page, then advances and requests the next one. If the
                    // server returns nothing, cashList stays empty and no more requests follow.
                    // The buffer is cleared once shown, so a repeat stop at the bottom before the
                    // next response arrives appends nothing.
                    if (cashList.size() > 0) {
                        courseList.addAll(cashList);
                        cashList.clear();
                        collectionAdapter.notifyDataSetChanged();
                        page++;
                        getData();
                    }
                }
            }
        });
    }

    @Override
    public void getData() {
        // With no network nothing is sent and no reply comes, so the list and the page counter
        // stay as they are.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            // The first argument is the same value that onItemClick requires from getType(). The
            // page number is sent as a string.
            presenter.findCollectionList("2", phone, page + "", "8");
        }
    }

    private void deleteItem(String id) {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.deleteCollection(id);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position is used directly as an index into courseList, so the two must stay
        // in the same order.
        int type = courseList.get(position).getType();
        // Taps on items of any other type, or taps that TbUtil.isNotFastClick() rejects, do
        // nothing.
        if (TbUtil.isNotFastClick() && type == 2) {
            //资讯跳转h5
            Intent intent = new Intent(getActivity(), ZiXunX5WebView.class);
            // The link is a fixed base followed by getContentURL(), so the content URL must be a
            // path relative to that base.
            intent.putExtra("link", "http://203.0.113.10:9001/" + courseList.get(position).getContentURL());
            intent.putExtra("title", courseList.get(position).getName());

            // The "id" extra carries getCollectionId(), while deletion in alertDeleteDialog uses
            // getId().
            intent.putExtra("id", courseList.get(position).getCollectionId());
            intent.putExtra("tip", courseList.get(position).getName());
            intent.putExtra("time", courseList.get(position).getDate());
            startActivity(intent);
        }

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        deletePosition = position;
        alertDeleteDialog("提示", "确认删除", "再想想", "立即删除", position);
        // Returning true reports the long press as consumed.
        return true;
    }

    @Override
    public void resultClassType(StudentClassBean bean) {

    }

    @Override
    public void resultCoachChange(CommonBean bean) {

    }

    @Override
    public void resultMyCoach(MyCoachBean bean) {

    }

    @Override
    public void resultCourseRecord(CourseRecordBean bean) {

    }

    @Override
    public void resultSaveCourseEvaluate(SaveEvaluateBean bean) {

    }

    @Override
    public void resultFindCourseEvaluate(CourseEvaluateBean bean) {

    }

    @Override
    public void resultCancleCourse(CommonBean bean) {

    }

    @Override
    public void resultCollectionList(CollectionBean bean) {
        if (bean != null) {
            // A reply whose flag is not 1 changes nothing and shows no message.
            if (bean.getFlg() == 1) {
                // A reply for page 1 replaces the whole list. An empty or missing data list shows
                // the no-data view over an empty list.
                if (page == 1) {
                    courseList.clear();
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        ll_no_data.setVisibility(View.GONE);
                        courseList.addAll(bean.getData());
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                    collectionAdapter.notifyDataSetChanged();
                    // Requests the next page at once so it is ready before the user reaches the
                    // bottom. For example, after page 1 brings 8 rows, page becomes 2 and the
                    // reply for page 2 goes into cashList.
                    page++;
                    getData();
                } else {
                    // The buffer is replaced, not appended to, so only the latest page waits to be
                    // shown.
                    cashList.clear();
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        cashList.addAll(bean.getData());
                    }
                }
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean bean) {

    }

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean bean) {

    }

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean bean) {

    }

    @Override
    public void resultDeleteCollection(CommonBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                if (courseList.size() > 0) {
                    // Removes the row at the index saved by the last long press; the size check
                    // skips removal when the list is already empty.
                    courseList.remove(deletePosition);
                    collectionAdapter.notifyDataSetChanged();
                }
            }
            // The server's message is shown whether the delete worked or not.
            ToastUtil.showToastCenter(bean.getMsg());
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultSaveCollection(CommonBean bean) {

    }

    @Override
    public void resultCancelCollection(CommonBean bean) {

    }


    @Override
    public void requestErrResult(String message) {

    }

    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        // A presenter is created and attached only when the argument is null; a non-null argument
        // leaves this.presenter as it is.
        if (presenter == null) {
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // After a 2-second delay the page resets to 1 so the next reply takes the replacing
        // branch. finishRefresh runs right after the request is sent, so the spinner stops before
        // the reply arrives. cashList is not cleared here; the refreshed page 1 then requests page
        // 2, and that reply overwrites the buffer.
        refreshlayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getData();
                refreshlayout.finishRefresh();
            }
        }, 2000);
    }


    /**
     * Builds the confirm dialog from dialog_appoint: the left text goes on the cancel button and
     * the right text on the confirm button.
     */
    public void alertDeleteDialog(String title, String content, String btnLeftStr, String btnRightStr, final int position) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_appoint, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);
        Button btn_sure = (Button) view.findViewById(R.id.btn_confirm);
        Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        btn_cancle.setText(btnLeftStr);
        btn_sure.setText(btnRightStr);
        dialog.setContentView(view);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the delete for the row at the index captured at the long press and closes
                // the dialog at once; the row leaves the list only in resultDeleteCollection.
                deleteItem(courseList.get(position).getId());
                dialog.cancel();
            }
        });
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }
}
