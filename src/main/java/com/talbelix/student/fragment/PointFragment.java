/*
 * Shows a paged list of school point entries for the school id passed in the fragment arguments
 * under "SchoolId". initView wires the RecyclerView, SchoolPointAdapter and SmartRefreshLayout,
 * and initData asks for the first page. Pull-to-refresh and load-more each wait 2000 ms and then
 * call getData, which records the requested page and calls findSchoolPoint with Contents.rows as
 * the page size. onReceivedData commits that page only when a reply with flg 1 arrives, clearing
 * the list for page 1 and appending for later pages. Api_Error replies, and replies whose flg is
 * not 1, show their message as a centered toast.
 */
package com.talbelix.student.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.talbelix.student.R;
import com.talbelix.student.content.Contents;
import com.talbelix.student.module.home.adapter.SchoolPointAdapter;
import com.talbelix.student.base.BaseViewPageFragment;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.module.home.model.SchoolPointBean;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;

import java.util.ArrayList;
import java.util.List;

public class PointFragment extends BaseViewPageFragment implements HttpEngine.DataListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.rl_point)
    RecyclerView rl_point;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    private SchoolPointAdapter adapter;
    /**
     * Backing list handed to the adapter in initView; it is cleared and filled in place, so each
     * change needs notifyDataSetChanged before the RecyclerView shows it.
     */
    private List<SchoolPointBean.DataBean.ListBean> list = new ArrayList<>();
    SharedPrefsUtil sp;

    /**
     * One-based page number shown last; refresh resets it to 1, and a load-more moves it on when
     * the next page arrives.
     */
    private int page = 1;
    /**
     * Page of the request last sent, which onReceivedData copies into page. For example, with page
     * 2 shown, load-more sets this to 3 while page stays 2 until the page 3 reply succeeds, so if
     * that reply fails the next load-more asks for page 3 again.
     */
    private int requestPage = 1;

    private String schoolId = "";

    @Override
    public void initView() {
        rl_point.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SchoolPointAdapter(list);
        adapter.setOnItemClickListener(this);
        rl_point.setAdapter(adapter);
        smart_refresh.setOnRefreshLoadMoreListener(this);
        // With this off, load-more is not triggered while the items do not fill the screen, so a
        // short first page does not at once ask for page 2.
        smart_refresh.setEnableLoadMoreWhenContentNotFull(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initData() {
        getData(page);
    }


    /**
     * SchoolId is read from the arguments on every call, so getArguments() must be non-null here;
     * when the id is empty no request is sent, but requestPage has already changed.
     */
    private void getData(int page) {
        requestPage = page;
        schoolId = getArguments().getString("SchoolId");
        if (!TbUtil.isEmpty(schoolId))
            RetrofitService.getInstance().findSchoolPoint(this, schoolId, page + "", Contents.rows + "");
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_point;
    }

    @Override
    public void onRequestStart(int api) {

    }

    @Override
    public void onRequestEnd(int api) {

    }

    @Override
    public void onReceivedData(int api, Object data, int code) {
        if (api == RetrofitService.Api_schoolPoint) {
            if (data != null) {
                SchoolPointBean bean = (SchoolPointBean) data;
                if (bean.getFlg() == 1) {

                    // Page 1 replaces the list, and later pages append to it; the page field
                    // moves to the requested page only when its reply arrives.
                    page = requestPage;
                    if (page == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty or null list adds nothing to the current items.
                    if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                        list.addAll(bean.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToastCenter(bean.getMsg());
                }
            }
        }
        if (api == RetrofitService.Api_Error) {
            if (data != null) {
                ResultInfoDataNull bean = (ResultInfoDataNull) data;
                ToastUtil.showToastCenter(bean.getMsg());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        // After the delay this asks for the page after the last committed one; finishLoadMore runs
        // as soon as the request is sent, not when its reply arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData(page + 1);
                refreshLayout.finishLoadMore();
            }
        }, 2000);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Resetting page first makes getData ask for page 1, so the reply replaces the list
        // instead of appending to it.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                getData(page);
                refreshLayout.finishRefresh();
            }
        }, 2000);
    }
}
