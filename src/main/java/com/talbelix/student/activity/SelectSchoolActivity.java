/*
 * Setup happens in onCreate after super.onCreate, because the bound views are used right away,
 * while the initView, getData and initListener hooks stay empty. Every load goes through
 * findSchools with the current orderType and search text, whether it is started by opening the
 * screen, pull-to-refresh, a sort tap or a search tap. Replies come back through onReceivedData,
 * which hands the adapter the new list.
 */
package com.talbelix.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.adapter.SelectSchoolListAdapter;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.bean.SchoolList;
import com.talbelix.student.content.Contents;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;

/**
 * 选择驾校（预约报名页打开）：按三种排序列出驾校，可按名称搜索；点一所驾校，把驾校名和 id
 * 交回预约报名页（SchoolName、SchoolId，由其 onNewIntent 收）。
 */
public class SelectSchoolActivity extends BaseActivity implements HttpEngine.DataListener {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.ll_basetitle_back)
    LinearLayout llBasetitleBack;
    @BindView(R.id.SSchool_tv1)
    TextView SSchoolTv1;
    @BindView(R.id.SSchool_tv2)
    TextView SSchoolTv2;
    @BindView(R.id.SSchool_tv3)
    TextView SSchoolTv3;
    @BindView(R.id.iv_lm_school)
    ImageView iv_lm_school;
    @BindView(R.id.iv_distance)
    ImageView iv_distance;
    @BindView(R.id.iv_city)
    ImageView iv_city;
    @BindView(R.id.SSchool_list)
    ListView SSchoolList;
    @BindView(R.id.fl_forDark)
    FrameLayout fl_forDark;
    @BindView(R.id.Et_SchoolName)
    EditText EtSchoolName;

    private SelectSchoolListAdapter adapter;
    /**
     * 排序：1、2、3 对应三个排序标签
     */
    private int orderType = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_select_school;
    }

    @Override
    public void initView() {
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("选择驾校");
        adapter = new SelectSchoolListAdapter(this);
        SSchoolList.setAdapter(adapter);
        SSchoolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is taken from the adapter at the clicked position and cast to the list
                // entry type the adapter holds.
                SchoolList.DataBean.ListBean bean = (SchoolList.DataBean.ListBean) adapter.getItem(position);
                // A new start of the booking page carries the pick back, and finish removes this
                // screen so that back does not return to it.
                startActivity(new Intent(SelectSchoolActivity.this, SubscribeApplyActivity.class)
                        .putExtra("SchoolName", bean.getSchoolName()).putExtra("SchoolId", bean.getSchoolId()));
                finish();
            }
        });
        // Pull-to-refresh reloads with the same order and search text; the spinner is closed in
        // onReceivedData.
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                findSchools();
            }
        });
        findSchools();
    }

    /**
     * Only orderType and the trimmed search text vary between calls, and the other arguments are
     * the same each time. Passing this as the listener routes the reply to onReceivedData under
     * Api_SchoolList.
     */
    private void findSchools() {
        RetrofitService.getInstance().FindSchoolList(this, "", orderType + "", "",
                EtSchoolName.getText().toString().trim(), "", "", "1", Contents.rows + "");
    }

    @OnClick({R.id.ll_basetitle_back, R.id.SSchool_tv1, R.id.SSchool_tv2, R.id.SSchool_tv3, R.id.iv_lm_school,
            R.id.iv_distance, R.id.iv_city, R.id.iv_search, R.id.tv_search})
    public void onViewClicked(View view) {
        // The label and the icon of a sort set the same orderType; for example, tapping
        // iv_distance sets 2 and findSchools sends "2". The back view returns before any request
        // is made. The search icon and search text match no case, so they simply reload with the
        // current order and text.
        switch (view.getId()) {
            case R.id.ll_basetitle_back:
                finish();
                return;
            case R.id.SSchool_tv1:
            case R.id.iv_lm_school:
                orderType = 1;
                break;
            case R.id.SSchool_tv2:
            case R.id.iv_distance:
                orderType = 2;
                break;
            case R.id.SSchool_tv3:
            case R.id.iv_city:
                orderType = 3;
                break;
        }
        findSchools();
    }

    @Override
    public void onReceivedData(int requestId, Object data, int flag) {
        // Replies for other request ids or with null data are ignored, and a reply without a data
        // object leaves the shown list as it was.
        if (requestId == RetrofitService.Api_SchoolList && data != null) {
            smart_refresh.finishRefresh();
            SchoolList schoolList = (SchoolList) data;
            if (schoolList.getData() != null) {
                adapter.setList(schoolList.getData().getList(), orderType);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestStart(int requestId) {
    }

    @Override
    public void onRequestEnd(int requestId) {
    }
}
