/*
 * Shows a school's style entries in a two-column grid that can be pulled to refresh or pushed to
 * load more. The school id comes from the "SchoolId" argument, and each request asks
 * RetrofitService.FindSchoolStyle for one page. The reply reaches onReceivedData, which clears the
 * list only when page is 1 and otherwise appends. page is the state these methods share: onRefresh
 * sets it to 1 and onLoadMore adds 1, each after a 2000 ms delay, before calling getData. A tap
 * opens StyleShowWebActivity with the tapped entry's name and id.
 */
package com.talbelix.student.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.talbelix.student.R;
import com.talbelix.student.content.Contents;
import com.talbelix.student.activity.StyleShowWebActivity;
import com.talbelix.student.module.home.adapter.SchoolStyleAdapter;
import com.talbelix.student.base.BaseViewPageFragment;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.module.home.model.SchoolStyleBean;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.widget.SpaceItemDecoration;
import com.talbelix.student.util.SystemInfoUtils;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;

import java.util.ArrayList;
import java.util.List;

public class StyleShowFragment extends BaseViewPageFragment implements HttpEngine.DataListener,
        BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.rl_style_show)
    RecyclerView rl_style_show;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;


    private String phone;
    private List<SchoolStyleBean.DataBean.ListBean> list = new ArrayList<>();
    private SchoolStyleAdapter adapter;
    /**
     * Starts at 1, and onReceivedData uses it to choose between replacing and appending. For
     * example, a refresh sets 1 and its reply replaces the list; a load more then sets 2 and its
     * reply is appended.
     */
    private int page = 1;
    private String schoolId = "";
    SharedPrefsUtil sp;

    @Override
    public int getLayout() {
        return R.layout.fragment_style_show;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void initView() {
        // When no value is stored under "phone", the value from SystemInfoUtils.deviced is used
        // instead.
        phone = sp.getStringValue(getContext(), "phone", "");
        if (TextUtils.isEmpty(phone)) {
            phone = SystemInfoUtils.deviced(getContext());
        }
        rl_style_show.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rl_style_show.addItemDecoration(new SpaceItemDecoration(20, 2));
        adapter = new SchoolStyleAdapter(list);
        adapter.setOnItemClickListener(this);
        rl_style_show.setAdapter(adapter);
        smart_refresh.setOnRefreshLoadMoreListener(this);
        // Lets load more start even when the items do not fill the screen.
        smart_refresh.setEnableLoadMoreWhenContentNotFull(true);
    }


    @Override
    public void initData() {
        getData(page);

    }

    private void getData(int page) {
        // The id is read from the arguments on every call. When TbUtil.isEmpty reports it empty,
        // no request is sent and the list keeps its contents.
        schoolId = getArguments().getString("SchoolId");
        if (!TbUtil.isEmpty(schoolId)) {
            // The page size is Contents.rows, so for example page 2 asks for the second block of
            // rows.
            RetrofitService.getInstance().FindSchoolStyle(this, schoolId, page + "", Contents.rows + "");
        }
    }

    @Override
    public void onRequestStart(int api) {

    }

    @Override
    public void onRequestEnd(int api) {

    }

    @Override
    public void onReceivedData(int api, Object object, int position) {
        if (api == RetrofitService.Api_FindSchoolStyle) {
            if (object != null) {
                SchoolStyleBean ui = (SchoolStyleBean) object;
                if (ui.getFlg() == 1) {
                    if (page == 1) {
                        list.clear();
                    }
                    // A page with a null or empty list adds nothing, but the grid is still
                    // redrawn.
                    if (ui.getData().getList() != null && ui.getData().getList().size() > 0) {
                        list.addAll(ui.getData().getList());
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToastCenter(ui.getMsg());
                }

            }
        }
        // Checked separately from the branch above. A reply under Api_Error is read as
        // ResultInfoDataNull, and only its message is shown.
        if (api == RetrofitService.Api_Error){
            if (object != null) {
                ResultInfoDataNull ui = (ResultInfoDataNull)object;
                ToastUtil.showToastCenter(ui.getMsg());
            }
        }
    }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if (TbUtil.isNotFastClick()) {
            SchoolStyleBean.DataBean.ListBean l = list.get(position);
            Intent intent = new Intent(getActivity(), StyleShowWebActivity.class);
            intent.putExtra("Title", l.getStyleName());
            intent.putExtra("styleId",l.getStyleId());
            startActivity(intent);

        }

    }

    @Override
    public void onLoadMore(final RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // page is raised before the request, so the reply is appended rather than
                // replacing the list.
                page += 1;
                getData(page);
                // The indicator is closed right after the request is sent, not when its reply
                // arrives.
                refreshLayout.finishLoadMore();
            }
        }, 2000);
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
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
