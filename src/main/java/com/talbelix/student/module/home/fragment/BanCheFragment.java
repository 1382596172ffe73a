/*
 * Shows a school's bus routes in a vertical list, fetched eight at a time through
 * SchoolPresenter.getBusList and kept one page ahead of what is on screen. initView reads the
 * school id, wires the list, the pull-to-refresh callback and a scroll listener, and getData asks
 * for the current page. resultBusList shows the first page at once and then prefetches the next
 * page into cashList. The scroll listener moves that cached page onto the screen once the user
 * reaches the bottom, and asks for the one after it. The page, schoolTypeList and cashList fields
 * carry this state between the callbacks, and pull-to-refresh restarts it from page 1.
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
import com.talbelix.student.module.home.activity.BanCheDetailActivity;
import com.talbelix.student.module.home.adapter.CarRouteAdapter;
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
 * Serves as the SchoolView for its SchoolPresenter; of the view callbacks, only resultBusList does
 * any work here.
 */
public class BanCheFragment  extends BaseMvpFragment<SchoolPresenter> implements SchoolView,OnRefreshListener{


    @BindView(R.id.rl_point)
    RecyclerView rl_point;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    /**
     * Number of the next page to request. While it is 1, the next response replaces the list; any
     * larger value sends the response into cashList.
     */
    private int page=1;
    /**
     * Rows currently shown. It is handed to the adapter, and every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<BusBean.DataBean.ListBean> schoolTypeList=new ArrayList<>();
    /**
     * Most recently fetched page that has not been shown yet. When it is empty, nothing is
     * waiting, and the scroll listener stops paging.
     */
    private List<BusBean.DataBean.ListBean> cashList=new ArrayList<>();
    private CarRouteAdapter schoolPointAdapter;
    /**
     * School whose routes are listed. It is sent with every request and passed on to the detail
     * screen.
     */
    private String schoolId;


    @Override
    public void initView() {
        // Falls back to an empty string when the host activity's intent has no schoolId extra.
        schoolId=getActivity().getIntent().getExtras().getString("schoolId","");

        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        rl_point.setLayoutManager(layoutManager);
        schoolPointAdapter=new CarRouteAdapter(schoolTypeList);
        rl_point.setAdapter(schoolPointAdapter);

        // The library's own load-more footer is off; further pages arrive through the scroll
        // listener below.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);

        rl_point.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when scrolling has stopped with the last row on screen. For example,
                // with 8 rows loaded, findLastVisibleItemPosition() must be 7.
                if (newState == RecyclerView.SCROLL_STATE_IDLE //当前滚动停止了
                        && layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() - 1)  //并且是可见item中的最后一个
                        ){  //数据集合有数据
                    // Only a non-empty cache moves paging forward. Say page is 2 and page 2 is
                    // cached: its rows are appended (8 rows become 16), page becomes 3, and page 3
                    // is requested into the cache. An empty final page leaves page unchanged, so
                    // no further requests go out.
                    if(cashList.size()>0){
                        schoolTypeList.addAll(cashList);
                        cashList.clear();
                        schoolPointAdapter.notifyDataSetChanged();
                        page++;
                        getData();
                    }

                }
            }
        });

        schoolPointAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the route detail only when TbUtil.isNotFastClick() returns true. The
                // position indexes schoolTypeList to get the route id.
                if(TbUtil.isNotFastClick()){
                    startActivity(new Intent(getActivity(),BanCheDetailActivity.class).putExtra("isHomeEnter",0)
                            .putExtra("id",schoolTypeList.get(position).getId())
                            .putExtra("schoolId",schoolId));
                }

            }
        });
    }

    @Override
    public void getData() {
        if(NetWorkUtil.isNetworkConnected(getActivity())){
            // Page number and page size go out as strings, and the size is fixed at 8. Without a
            // connection nothing is requested, so no result callback follows.
            presenter.getBusList(schoolId,""+page,"8");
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

    /**
     * The branch taken depends on the current value of page, not on anything in the response.
     */
    @Override
    public void resultBusList(BusBean bean) {
        if(bean!=null){
            // A response whose flag is not 1 is ignored, and no message is shown.
            if(bean.getFlg()==1){
                // A first-page reply clears and refills the rows, which also happens when it is
                // empty. It then sets page to 2 and requests it straight away, so the next page is
                // already cached before the user reaches the bottom.
                if(page==1){//第一页
                    schoolTypeList.clear();
                    if(bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                        schoolTypeList.addAll(bean.getData().getList());
                    }
                    schoolPointAdapter.notifyDataSetChanged();
                    page++;
                    getData();
                }else{
                    // Later pages only replace the cache. They become visible when the scroll
                    // listener moves them into schoolTypeList.
                    cashList.clear();
                    if(bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                        cashList.addAll(bean.getData().getList());
                    }
                }
            }
        }else{
            // A null response shows a centered toast instead.
            ToastUtil.showToastCenter("\u670d\u52a1\u5668\u5f02\u5e38");
        }
    }

    @Override
    public void resultCoachList(CoachBean bean) {

    }

    @Override
    public void requestErrResult(String message) {

    }

    @Override
    public void setPresenter(SchoolPresenter presenter) {
        // Creates and attaches a new presenter only when the argument is null; a non-null argument
        // is not stored here.
        if(presenter==null){
            this.presenter=new SchoolPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Waits 2000 ms on the refresh view, then restarts at page 1. The spinner closes right
        // after the request is sent, without waiting for the reply.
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
        // CoachFragment uses the same layout, which is why both bind rl_point and smart_refresh.
        return R.layout.fragment_point;
    }
}
