/*
 * Shows one kind of the user's saved items as a list that pages as the user scrolls and reloads on
 * pull-to-refresh. A tap opens the item's detail screen for a result, and a long press asks
 * whether to delete it. Requests go through the presenter with the stored phone number. The
 * replies arrive in resultCollectionList and resultDeleteCollection, which change courseList, the
 * list handed to the adapter. Paging stays one page ahead: page 1 is shown and at once requests
 * page 2, which waits in cashList until scrolling stops at the last row. A particular result from
 * the detail screen reloads from page 1.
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
import com.talbelix.student.module.community.trend.activity.TrendsDetailActivity;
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

import java.util.ArrayList;
import java.util.List;

public class CollectionTrendFragment extends BaseMvpFragment<UserSecondPresenter> implements UserSecondView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, OnRefreshListener {


    @BindView(R.id.rl_all_collection)
    RecyclerView rl_all_collection;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private MyCollectionAdapter collectionAdapter;
    /**
     * Rows currently shown. Each change is followed by notifyDataSetChanged.
     */
    private List<CollectionBean.DataBean> courseList = new ArrayList<>();
    /**
     * Holds the next page, fetched ahead but not yet shown; it is filled by replies for page 2 and
     * later.
     */
    private List<CollectionBean.DataBean> cashList = new ArrayList<>();
    /**
     * Number of the page most recently requested. resultCollectionList uses it to choose between
     * replacing the list (page 1) and filling cashList.
     */
    private int page = 1;
    /**
     * Read once in initView, with an empty string if nothing is stored, and sent with every list
     * request.
     */
    private String phone;
    /**
     * Row index of the last long press, removed when the delete succeeds.
     */
    int deletePosition;

    @Override
    public int getLayout() {
        return R.layout.fragment_all_collection;
    }

    @Override
    public void initView() {
        // Load-more is turned off because the scroll listener below drives paging.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_all_collection.setLayoutManager(layoutManager);
        collectionAdapter = new MyCollectionAdapter(courseList);
        collectionAdapter.setOnItemClickListener(this);
        collectionAdapter.setOnItemLongClickListener(this);
        rl_all_collection.setAdapter(collectionAdapter);
        rl_all_collection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE; with 8 rows this fires when scrolling stops
                // with position 7 the last one visible.
                if (newState == 0 && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    // Shows the buffered page, advances page and fetches the next one. If the
                    // buffer is empty nothing happens, so an empty reply ends paging, and a repeat
                    // stop at the bottom before the reply arrives adds nothing.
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
        // With no network no request is made, so nothing changes.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            // The first argument matches the value that onItemClick requires from getType().
            presenter.findCollectionList("1", phone, page + "", "8");
        }
    }

    private void deleteItem(String id) {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.deleteCollection(id);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position indexes courseList directly.
        int type = courseList.get(position).getType();
        // Other item types, or taps that TbUtil.isNotFastClick() rejects, are ignored. Request
        // code 1 ties the returning result to onActivityResult.
        if (TbUtil.isNotFastClick() && type == 1) {
            //跳转详情页面
            startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class).putExtra("id", courseList.get(position).getCollectionId()).putExtra("personalId", ""), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1003 for request 1 reloads the list, starting again from page 1; any
        // other return leaves it unchanged.
        if (requestCode == 1 && resultCode == 1003) {
            page = 1;
            getData();
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        deletePosition = position;
        alertDeleteDialog("提示", "确认删除", "再想想", "立即删除", position);
        // Returning true consumes the long press.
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
    public void resultCancelCollection(CommonBean bean) {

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
            // A reply whose flag is not 1 is dropped without a message.
            if (bean.getFlg() == 1) {
                // Page 1 replaces the list, showing the no-data view when the data is empty or
                // missing, then requests page 2 at once so it is buffered.
                if (page == 1) {
                    courseList.clear();
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        courseList.addAll(bean.getData());
                        ll_no_data.setVisibility(View.GONE);
                    } else {
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                    collectionAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                } else {
                    // Later pages only replace the buffer; an empty reply leaves it empty.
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
                    // Removes the row saved by the last long press; the size check skips removal
                    // on an empty list.
                    courseList.remove(deletePosition);
                    collectionAdapter.notifyDataSetChanged();
                }
            }
            // The server's message is shown for success and failure alike.
            ToastUtil.showToastCenter(bean.getMsg());
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultSaveCollection(CommonBean bean) {

    }

    @Override
    public void requestErrResult(String message) {

    }

    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        // Creates and attaches a presenter only when given null; otherwise this.presenter is left
        // unchanged.
        if (presenter == null) {
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // After 2 seconds the page resets to 1 and a request is sent; finishRefresh runs right
        // away, not when the reply comes.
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
     * Builds the confirm dialog: the left text goes on the cancel button, the right text on the
     * confirm button.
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
                // Deletes by getId() of the captured row and closes the dialog; the list changes
                // only in resultDeleteCollection.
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
