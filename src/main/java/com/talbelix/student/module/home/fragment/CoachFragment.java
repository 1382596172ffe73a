/*
 * Lists a school's coaches from SchoolPresenter.findCoachList, eight per request, with the next
 * page always fetched one step ahead. initView reads the school id, sets up pull-to-refresh, the
 * list, a scroll listener and a click handler, and getData asks for the current page.
 * resultCoachList puts page 1 straight on screen and prefetches page 2 into cashList. The scroll
 * listener appends that cache once the bottom row is visible, and requests the next page. The
 * page, schoolTypeList and cashList fields carry this state, and refreshing sets page back to 1.
 */
package com.talbelix.student.module.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.home.activity.CoachDetailActivity;
import com.talbelix.student.module.home.adapter.SchoolCoachAdapter;
import com.talbelix.student.module.home.model.BusBean;
import com.talbelix.student.module.home.model.CoachBean;
import com.talbelix.student.module.home.model.SchoolDetailBean;
import com.talbelix.student.module.home.model.SchoolExePlaceBean;
import com.talbelix.student.module.home.model.SchoolPointBean;
import com.talbelix.student.module.home.model.SchoolStyleBean;
import com.talbelix.student.module.home.model.SchoolTypeBean;
import com.talbelix.student.module.home.present.SchoolPresenter;
import com.talbelix.student.module.home.view.SchoolView;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Only resultCoachList does work among the SchoolView callbacks; the others are empty here.
 */
public  class CoachFragment extends BaseMvpFragment<SchoolPresenter> implements SchoolView,OnRefreshListener {

    @BindView(R.id.rl_point)
    RecyclerView rl_point;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * Next page to ask for. While it is 1, the reply replaces the list; afterwards replies fill
     * cashList.
     */
    private int page=1;
    /**
     * Coach rows currently shown, handed to the adapter and followed by notifyDataSetChanged after
     * each change.
     */
    private List<CoachBean.DataBean.ListBean> schoolTypeList=new ArrayList<>();
    /**
     * Prefetched page not yet displayed. When it is empty, the scroll listener does nothing.
     */
    private List<CoachBean.DataBean.ListBean> cashList=new ArrayList<>();
    private SchoolCoachAdapter schoolCoachAdapter;
    private String schoolId;

    @Override
    public void initView() {

        // The load-more footer is disabled; the scroll listener below does the paging.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);

        // Gets the school id from the host activity's intent, or an empty string if the extra is
        // absent.
        schoolId=getActivity().getIntent().getExtras().getString("schoolId","");

        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        rl_point.setLayoutManager(layoutManager);
        schoolCoachAdapter=new SchoolCoachAdapter(schoolTypeList);
        rl_point.setAdapter(schoolCoachAdapter);

        rl_point.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Triggers only when scrolling has stopped with the final row visible. For 8 rows,
                // the last visible position must be 7.
                if (newState == RecyclerView.SCROLL_STATE_IDLE //当前滚动停止了
                        && layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() - 1)  //并且是可见item中的最后一个
                        ){  //数据集合有数据
                    // A non-empty cache is appended and the next page is requested. With page 2
                    // cached, 8 rows become 16, page becomes 3, and page 3 is fetched into the
                    // cache. An empty last page halts paging.
                    if(cashList.size()>0){
                        schoolTypeList.addAll(cashList);
                        cashList.clear();
                        schoolCoachAdapter.notifyDataSetChanged();
                        page++;
                        getData();
                    }

                }
            }
        });

        schoolCoachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the coach detail screen only if TbUtil.isNotFastClick() returns true. It
                // passes the coachId of the tapped row and uses request code 1, so the result
                // returns through onActivityResult with that code.
                if(TbUtil.isNotFastClick()){
                    startActivityForResult(new Intent(getActivity(), CoachDetailActivity.class)
                            .putExtra("coachId",schoolTypeList.get(position).getCoachId())
                    ,1);
                }
            }
        });
    }

    @Override
    public void getData() {
        if(NetWorkUtil.isNetworkConnected(getActivity())){
            // Sends page and the fixed size 8 as strings. Offline, nothing is sent and no callback
            // arrives.
            presenter.findCoachList(schoolId,""+page,"8");
        }
    }

    @Override
    public void resultSchoolPoint(SchoolPointBean bean) {

    }

    @Override
    public void resultSchoolStyle(SchoolStyleBean bean) {

    }

    @Override
    public void resultSchoolType(SchoolTypeBean bean) {

    }

    @Override
    public void resultSchoolExe(SchoolExePlaceBean bean) {

    }

    @Override
    public void resultSchoolDetail(SchoolDetailBean bean) {

    }

    @Override
    public void resultBusList(BusBean bean) {

    }

    /**
     * Which branch runs depends on page at the moment the reply arrives.
     */
    @Override
    public void resultCoachList(CoachBean bean) {
        if(bean!=null){
            // Replies with any flag other than 1 are dropped silently.
            if(bean.getFlg()==1){
                // The first page replaces every row, even when it is empty. Page then becomes 2
                // and is requested immediately, so it is cached before the user scrolls down.
                if(page==1){//第一页
                    schoolTypeList.clear();
                    if(bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                        schoolTypeList.addAll(bean.getData().getList());
                    }
                    schoolCoachAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                }else{
                    // Later pages only refill the cache; the scroll listener shows them.
                    cashList.clear();
                    if(bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                        cashList.addAll(bean.getData().getList());
                    }
                }
            }
        }else{
            // A null reply shows a centered toast.
            ToastUtil.showToastCenter("\u670d\u52a1\u5668\u5f02\u5e38");
        }

    }

    @Override
    public void requestErrResult(String message) {

    }

    @Override
    public void setPresenter(SchoolPresenter presenter) {
        // A new presenter is created and attached only when null is passed; a non-null presenter
        // is not assigned here.
        if(presenter==null){
            this.presenter=new SchoolPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Delays 2000 ms, then resets to page 1, sends the request and finishes the refresh before
        // the reply comes back.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page=1;
                getData();
                refreshLayout.finishRefresh();
            }
        }, 2000);

    }

    @Override
    public int getLayout() {
        // Shares its layout with BanCheFragment, so both bind the same rl_point and smart_refresh
        // ids.
        return R.layout.fragment_point;
    }
}
