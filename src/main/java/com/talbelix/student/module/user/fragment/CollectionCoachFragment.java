/*
 * Lists the user's collected items a page at a time for the stored phone number, and lets a long
 * press delete one after the user confirms. Loading uses a prefetch: the page 1 response fills
 * courseList and requests page 2 into cashList. The scroll listener appends the cache and requests
 * the next page when the list stops with its last row visible. A delete passes through
 * alertDeleteDialog and deleteItem to resultDeleteCollection, which removes the row at
 * deletePosition once the server reports success. Tapping a row of type 3 opens a coach detail
 * screen.
 */
package com.talbelix.student.module.user.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.talbelix.student.module.home.activity.CoachDetailActivity;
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

public class CollectionCoachFragment extends BaseMvpFragment<UserSecondPresenter> implements UserSecondView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, OnRefreshListener {
    @BindView(R.id.rl_all_collection)
    RecyclerView rl_all_collection;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    /**
     * Built over courseList, so edits to that list appear on screen after notifyDataSetChanged.
     */
    private MyCollectionAdapter collectionAdapter;
    /**
     * Rows now shown; the adapter, onItemClick, the delete dialog and resultDeleteCollection all
     * index this list by position.
     */
    private List<CollectionBean.DataBean> courseList = new ArrayList<>();
    /**
     * Holds the prefetched page that is not shown yet. It is empty when there are no more pages
     * or while the next page is still being fetched.
     */
    private List<CollectionBean.DataBean> cashList = new ArrayList<>();
    /**
     * Number of the last page requested, sent as a decimal string and reset to 1 on refresh.
     */
    private int page = 1;
    private String phone;
    /**
     * Position of the last row long-pressed; resultDeleteCollection removes this index when a
     * delete succeeds, so it must still point at the deleted row when the response arrives.
     */
    int deletePosition;

    @Override
    public int getLayout() {
        return R.layout.fragment_all_collection;
    }

    /**
     * Turns off load-more so that paging depends only on the scroll listener, reads phone, and
     * connects the adapter's click and long-click handlers.
     */
    @Override
    public void initView() {
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_all_collection.setLayoutManager(layoutManager);
        collectionAdapter = new MyCollectionAdapter(courseList);
        collectionAdapter.setOnItemClickListener(this);
        collectionAdapter.setOnItemLongClickListener(this);
        rl_all_collection.setAdapter(collectionAdapter);
        // Acts only when scrolling settles with the last row visible. Example: with 16 rows shown
        // and the list idle at index 15, which equals getItemCount() - 1, the cached rows are
        // appended.
        rl_all_collection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 如果是滑动到底部  并且缓存数据中有数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {

                    // An empty cache means no page is ready, so nothing is appended or requested.
                    if (cashList.size() > 0) {
// 将获取到的数据添加到列表
                        courseList.addAll(cashList);
                        cashList.clear();
// 刷新适配器
                        collectionAdapter.notifyDataSetChanged();
                        // The page just appended from the cache was the last one requested, so
                        // page advances by one and that next page is fetched into the cache.
                        page++;
// 发起网络请求
                        getData();

                    }
                }
            }
        });
    }

    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        if (presenter == null) {
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }

    /**
     * With no network connection no request is sent and nothing is shown.
     */
    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
//            进行接口的调用
            presenter.findCollectionList("3", phone, page + "", "8");
        }
    }

    /**
     * Only sends the delete request; the visible list changes later, in resultDeleteCollection,
     * and nothing happens without a network connection.
     */
    private void deleteItem(final String id) {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
//            进行接口的调用
            presenter.deleteCollection(id);
        }
    }

    @Override
    public void requestErrResult(String result) {
    }

    /**
     * Page 1 replaces courseList and shows or hides the empty view; later pages only refill the
     * cache. A flg other than 1 is ignored, and a null bean shows a centered toast.
     */
    @Override
    public void resultCollectionList(CollectionBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                if (page == 1) {
                    courseList.clear();
                    if (bean.getData() == null || bean.getData().size() <= 0) {
                        ll_no_data.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_data.setVisibility(View.GONE);
                        courseList.addAll(bean.getData());
                    }
                    collectionAdapter.notifyDataSetChanged();
                    // Starts the prefetch at once: page becomes 2 and that page's rows arrive in
                    // cashList.
                    page++;
                    getData();
                } else {
                    // Cleared before it is filled, so an empty later page stops the scroll
                    // listener from appending or requesting more.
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

    /**
     * On flg 1 it removes the row at deletePosition from courseList and redraws, and the server's
     * message is shown whether or not the delete succeeded. Example: long-press row 2 and confirm;
     * on success index 2 is removed and every later row moves up by one.
     */
    @Override
    public void resultDeleteCollection(CommonBean bean) {
        if (bean != null) {
            if (bean.getFlg() == 1) {
                if (courseList.size() > 0) {
                    courseList.remove(deletePosition);
                    collectionAdapter.notifyDataSetChanged();
                }
            }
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
    public void resultCourseRecord(CourseRecordBean bean) {

    }

    @Override
    public void resultCancleCourse(CommonBean bean) {

    }

    @Override
    public void resultClassType(StudentClassBean bean) {

    }

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean bean) {

    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean bean) {

    }

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean bean) {

    }

    @Override
    public void resultCoachChange(CommonBean bean) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The type is read before the fast-click check. Only type 3 opens CoachDetailActivity,
        // passing the row's collection id as coachId; other types do nothing.
        int type = courseList.get(position).getType();
        if (TbUtil.isNotFastClick()) {
            if (type==3) {
                Intent intent = new Intent(getActivity(), CoachDetailActivity.class).putExtra("coachId", courseList.get(position).getCollectionId());
                startActivity(intent);
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Recorded for resultDeleteCollection before the dialog opens; the dialog receives the
        // same position to look up the id.
        deletePosition = position;
        alertDeleteDialog("提示", "确认删除", "再想想", "立即删除", position);
        // Returning true reports the long-press as consumed to the adapter.
        return true;
    }

    @Override
    public void resultMyCoach(MyCoachBean bean) {

    }

    @Override
    public void resultSaveCourseEvaluate(SaveEvaluateBean bean) {

    }

    @Override
    public void resultFindCourseEvaluate(CourseEvaluateBean bean) {

    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // After a 2000 ms delay it restarts from page 1, and resultCollectionList then clears
        // courseList and prefetches again; finishRefresh runs as soon as the request is sent.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getData();
                refreshLayout.finishRefresh();

            }
        }, 2000);
    }

    /**
     * Builds a dialog from dialog_appoint with the given title, content and button labels. Confirm
     * deletes the row at position and closes the dialog; cancel only closes it.
     */
    public void alertDeleteDialog(String title, String content, String cancle, String confirm, final int position) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);

        View mDialogView = View.inflate(getActivity(), R.layout.dialog_appoint, null);

        TextView tv_title = (TextView) mDialogView.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) mDialogView.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);

        Button btn_confirm = (Button) mDialogView.findViewById(R.id.btn_confirm);
        Button btn_cancle = (Button) mDialogView.findViewById(R.id.btn_cancle);
        btn_cancle.setText(cancle);
        btn_confirm.setText(confirm);

        dialog.setContentView(mDialogView);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read when confirm is tapped, from whichever row is at position at that
                // moment.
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
