/*
 * Shows the user's saved items in a list that UserSecondPresenter fetches page by page.
 * Pull-to-refresh reloads the first page, and a long-press deletes one entry after a confirmation
 * dialog. The first page goes straight into courseList. Each later reply is held in cashList and
 * appended only when the user scrolls to the last row, which then asks for the following page, so
 * the next page is normally fetched ahead. The page counter decides how resultCollectionList
 * treats a reply, so it must be set before each getData call. Tapping a row opens a screen chosen
 * by the entry's type, and two of those screens can trigger a reload when they return.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.community.trend.activity.TrendsDetailActivity;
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
import com.talbelix.student.webview.ZiXunX5WebView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Acts as the presenter's view and as the adapter's tap, long-press and refresh listener, so every
 * callback lands on this one object and shares the paging fields below.
 */
public class AllCollectionFragment extends BaseMvpFragment<UserSecondPresenter> implements UserSecondView, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener, OnRefreshListener{

    @BindView(R.id.rl_all_collection)
    RecyclerView rl_all_collection;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    /**
     * Row index from the last long-press. resultDeleteCollection removes this index when the
     * server reports success, so it must still point at the row whose id was sent.
     */
    private int deletePosition;

    private MyCollectionAdapter collectionAdapter;

    /**
     * Backing list handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must stay the same list object.
     */
    private List<CollectionBean.DataBean> courseList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_all_collection;
    }

    /**
     * Holds the prefetched next page until the user reaches the bottom of the list.
     */
    private List<CollectionBean.DataBean> cashList = new ArrayList<>();
    /**
     * Next page number to request. A value of 1 makes the reply replace the list, and any higher
     * value routes the reply into cashList.
     */
    private int page = 1;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Read once in initView, with an empty default, and sent with every list request.
     */
    private String phone;

    @Override
    public void initView() {
        // Built-in load-more is off; paging is driven by the scroll listener below and the
        // cashList buffer.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rl_all_collection.setLayoutManager(layoutManager);
        collectionAdapter = new MyCollectionAdapter(courseList);
        collectionAdapter.setOnItemClickListener(this);
        collectionAdapter.setOnItemLongClickListener(this);
        rl_all_collection.setAdapter(collectionAdapter);
        rl_all_collection.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //在滚动停止后，调用layoutmanager的方法获取最后可见的item位置position
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    //进行判断是否最后一项
                    int allItemCount = layoutManager.getItemCount();
                    // Worked case: with 8 rows loaded, a last visible position of 7 equals
                    // getItemCount() - 1, so the buffer is checked.
                    if(lastItemPosition == (allItemCount-1)){
                        // An empty buffer means no page is ready (none fetched yet or none left), so
                        // scrolling to the bottom requests nothing.
                        if(cashList.size() > 0) {
                            //加载更多
                            courseList.addAll(cashList);
                            cashList.clear();
                            collectionAdapter.notifyDataSetChanged();
                            // Advancing page before getData makes the request ask for the
                            // following page, and because page is then above 1 the reply goes to
                            // cashList. Example: when pages 1 and 2 are now shown and page is 2,
                            // this moves page to 3 and prefetches page 3.
                            page++;
                            getData();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void getData() {
        // With no connection, no request is sent and nothing is shown, so the list keeps its
        // current contents.
        if (NetWorkUtil.isNetworkConnected(getActivity())){
            presenter.findCollectionList("0",phone,page+"","8");
        }
    }

    /**
     * Sends only the delete request for one entry id. The row is removed later, in
     * resultDeleteCollection, and only once the server reports success.
     */
    private void deleteItem(String id) {
        if (NetWorkUtil.isNetworkConnected(getActivity())){
            presenter.deleteCollection(id);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Types 1 and 3 open screens for a result with request code 1, type 2 opens the article
        // view without a result, and any other type does nothing.
        int type = courseList.get(position).getType();
        if (TbUtil.isNotFastClick()){
            if (type == 1){
                // 心情
                startActivityForResult(new Intent(getActivity(), TrendsDetailActivity.class)
                        .putExtra("id",courseList.get(position).getCollectionId())
                        .putExtra("personalId",""),1);
            }else if (type == 2){
                // 资讯
                Intent intent = new Intent(getActivity(), ZiXunX5WebView.class);
                // The web view gets a full link made by putting a fixed host in front of the
                // entry's relative content URL; the other extras reuse the entry's name, id and
                // date.
                intent.putExtra("link",  "http://203.0.113.10:9001"+courseList.get(position).getContentURL());
                intent.putExtra("title",courseList.get(position).getName());
                intent.putExtra("id",courseList.get(position).getCollectionId());
                intent.putExtra("tip",courseList.get(position).getName());
                intent.putExtra("time",courseList.get(position).getDate());
                startActivity(intent);
            }else if (type == 3){
                // 教练
                startActivityForResult(new Intent(getActivity(), CoachDetailActivity.class)
                        .putExtra("coachId",courseList.get(position).getCollectionId()),1);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when request code 1, used by the type 1 and type 3 screens, comes
        // back with result code 1003. It restarts from the first page, so the list is replaced.
        if (requestCode == 1 && resultCode ==1003){
                page = 1;
                getData();
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored here because the server's delete reply also needs the row. The dialog captures
        // position separately, for the id lookup.
        deletePosition = position;
        alertDeleteDialog("提示","确认删除","再想想","立即删除",position);
        // Returning true consumes the event.
        return true;
    }

    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        // A presenter is created and given this fragment as its view only when the argument is
        // null; a non-null argument is not stored here.
        if (presenter == null){
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload runs after a fixed 2000 ms delay posted on the refresh layout's view.
        // finishRefresh is called right after the request is sent, so the spinner stops before the
        // reply arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        },2000);
    }

    /**
     * UserSecondView callbacks that this screen does not act on have empty bodies, so their
     * results and error messages are dropped.
     */
    @Override
    public void requestErrResult(String message) {

    }

    @Override
    public void resultCourseRecord(CourseRecordBean bean) {

    }

    @Override
    public void resultCancelCollection(CommonBean bean) {

    }

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean bean) {

    }

    @Override
    public void resultMyCoach(MyCoachBean bean) {

    }

    @Override
    public void resultFindCourseEvaluate(CourseEvaluateBean bean) {

    }

    @Override
    public void resultCoachChange(CommonBean bean) {

    }

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean bean) {

    }

    @Override
    public void resultSaveCourseEvaluate(SaveEvaluateBean bean) {

    }

    @Override
    public void resultClassType(StudentClassBean bean) {

    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean bean) {

    }

    @Override
    public void resultCollectionList(CollectionBean bean) {
        // A null reply shows a server error toast, while a non-null reply whose flag is not 1 is
        // ignored with no message.
        if (bean != null){
            if (bean.getFlg() ==1){
                // Page 1 replaces the list and then at once prefetches page 2 into cashList. Any
                // other page only refills the buffer, so nothing new appears until the user
                // scrolls to the bottom.
                if (page == 1){
                    courseList.clear();
                    if (bean.getData() != null && bean.getData().size() >0){
                        ll_no_data.setVisibility(View.GONE);
                        courseList.addAll(bean.getData());
                    }else {
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                    collectionAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                }else {
                    // A null or empty data list leaves the buffer empty, and the scroll listener
                    // then requests nothing more.
                    cashList.clear();
                    if (bean.getData() != null && bean.getData().size() > 0){
                        cashList.addAll(bean.getData());
                    }
                }
            }
        }else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultSaveCollection(CommonBean bean) {

    }

    @Override
    public void resultDeleteCollection(CommonBean bean) {
        if (bean != null){
            // The size check keeps remove from running on an empty list. The server's message is
            // shown whether or not a row was removed.
            if (bean.getFlg() == 1 && courseList.size() > 0){
                courseList.remove(deletePosition);
                collectionAdapter.notifyDataSetChanged();
            }
            ToastUtil.showToastCenter(bean.getMsg());
        }else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultCancleCourse(CommonBean bean) {

    }


    /**
     * Builds a two-button dialog from the dialog_appoint layout. Confirm sends the delete for the
     * entry at position and then closes; cancel only closes, so no delete is sent on any path but
     * confirm.
     */
    public void alertDeleteDialog(String title, String content, String cancelStr, String confrimStr, final int position) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_appoint, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        final Button btn_confirm = view.findViewById(R.id.btn_confirm);
        Button btn_cancle = view.findViewById(R.id.btn_cancle);
        btn_cancle.setText(cancelStr);
        btn_confirm.setText(confrimStr);
        dialog.setContentView(view);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is looked up when confirm is pressed rather than when the dialog was
                // built, so it reflects the list as it stands at that moment.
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
