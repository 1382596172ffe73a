/*
 * Shows a school's summary text and a horizontal strip of style entries for the school id in the
 * hosting activity's intent. getData sends two independent requests. resultSchoolDetail fills the
 * text and resultSchoolStyle fills the strip, so the two can arrive in either order. Tapping a
 * style opens StyleShowWebView with that entry's name and id.
 */
package com.talbelix.student.module.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpFragment;
import com.talbelix.student.module.home.adapter.SchoolStyleAdapter;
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
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.webview.StyleShowWebView;

import java.util.ArrayList;
import java.util.List;

public class SummaryFragment extends BaseMvpFragment<SchoolPresenter> implements SchoolView {
    /**
     * Assigned by SummaryFragment_ViewBinding from the layout ids tv_summary and rl_school_style.
     */
    TextView tv_summary;
    RecyclerView rl_school_style;
    private SchoolStyleAdapter styleAdapter;
    /**
     * Handed to the adapter once and read by the click handler by position, so it is changed in
     * place.
     */
    private List<SchoolStyleBean.DataBean.ListBean> styleList = new ArrayList<>();
    private String schoolId;

    @Override
    public int getLayout() {
        return R.layout.fragment_summary;
    }


    @Override
    public void initView() {
        // Reads the "schoolId" extra, or "" when the key is absent.
        schoolId = getActivity().getIntent().getExtras().getString("schoolId", "");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_school_style.setLayoutManager(manager);
        styleAdapter = new SchoolStyleAdapter(styleList);
        rl_school_style.setAdapter(styleAdapter);
        styleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes styleList, the same list the adapter shows.
                Intent in = new Intent(getActivity(), StyleShowWebView.class);
                in.putExtra("title", styleList.get(position).getStyleName());
                in.putExtra("styleId", styleList.get(position).getStyleId());
                startActivity(in);

            }
        });
    }



    @Override
    public void getData() {
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            presenter.getSchoolDetail(schoolId);
            // A single request for page 1 with size 100; there is no paging, so only those rows
            // are ever shown.
            presenter.findSchoolStyle(schoolId, "1", "100");
        }
    }

    @Override
    public void requestErrResult(String result) {

    }

    @Override
    public void resultSchoolDetail(SchoolDetailBean result) {
        // A null result shows a centered toast; a flg other than 1 is ignored.
        if (result != null) {
            if (result.getFlg() == 1) {
                // Only the first entry's app content is shown.
                SchoolDetailBean.DataBean.ListBean bean=result.getData().getList().get(0);
                tv_summary.setText(bean.getAppContent());

            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }

    }

    @Override
    public void resultSchoolStyle(SchoolStyleBean result) {
        if (result != null) {
            if (result.getFlg() == 1) {
                if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                    // Rows are added after whatever styleList already holds.
                    styleList.addAll(result.getData().getList());
                    styleAdapter.notifyDataSetChanged();
                }
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void setPresenter(SchoolPresenter presenter) {
        // A presenter is created and given this fragment only when the argument is null.
        if (presenter == null) {
            this.presenter = new SchoolPresenter();
            this.presenter.attachView(this);
        }
    }


    @Override
    public void resultBusList(BusBean result) {

    }

    @Override
    public void resultCoachList(CoachBean result) {

    }

    @Override
    public void resultSchoolType(SchoolTypeBean result) {

    }

    @Override
    public void resultSchoolExe(SchoolExePlaceBean result) {

    }

    @Override
    public void resultSchoolPoint(SchoolPointBean result) {

    }
}
