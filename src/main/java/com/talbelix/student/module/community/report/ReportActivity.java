/*
 * Shows the report categories from the server as a single-choice list, with a local "other" entry
 * added at the end, and sends a report for the post whose id arrives in the launching intent.
 * getData asks the presenter for the categories, and resultReportTypeResult fills typeList and
 * refreshes the adapter. A tap on a row goes to onItemChildClick, which records tipOffTypeId. The
 * footer button checks the input and calls dpReport, and resultReportResult closes the screen once
 * the server reports success.
 */
package com.talbelix.student.module.community.report;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.report.adapter.ReportAdapter;
import com.talbelix.student.module.community.report.model.ReportTypeBean;
import com.talbelix.student.module.community.report.present.ReportlPresent;
import com.talbelix.student.module.community.report.view.ReportView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ReportActivity extends BaseMvpActivity<ReportlPresent> implements ReportView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.common_title)
    TextView common_title;
    @BindView(R.id.rl_report)
    RecyclerView rl_report;

    /**
     * The rows the adapter was built with; the activity edits this list and then calls
     * notifyDataSetChanged. Once the list loads, its last element is always the locally added
     * "other" entry.
     */
    private List<ReportTypeBean.DataBean> typeList = new ArrayList<>();
    private ReportAdapter adapter;
    private View bottomView;
    private EditText et_report;
    private Button btn_report;
    private LinearLayout ll_et_report;
    //举报动态id
    private String dynamicId;
    /**
     * An empty string if no user id has been stored.
     */
    private String userId;
    //举报类型id
    private String tipOffTypeId = null;

    @Override
    public int getLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        // The launching intent must carry extras, because getExtras() returns null when it has
        // none and the next call would throw.
        dynamicId = getIntent().getExtras().getString("dynamicId");
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        common_title.setText("举报");
        rl_report.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportAdapter(typeList);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        rl_report.setAdapter(adapter);
        // The parent is passed only for layout params, with attach set to false; addFooterView
        // then places the text box and button after the rows, so they scroll with the list.
        bottomView = getLayoutInflater().inflate(R.layout.bottom_report, (ViewGroup) rl_report.getParent(), false);
        et_report = bottomView.findViewById(R.id.et_report_content);
        btn_report = bottomView.findViewById(R.id.btn_report);
        ll_et_report = bottomView.findViewById(R.id.ll_et_report);
        adapter.addFooterView(bottomView);
        btn_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The type is checked first; the text is required only for the "other" choice.
                if (TextUtils.isEmpty(tipOffTypeId)) {
                    ToastUtil.showToastCenter("请选择举报类型");
                } else {
                    // "tb" marks the last ("other") row. For a server category an empty reason is
                    // accepted.
                    if ("tb".equals(tipOffTypeId) && TextUtils.isEmpty(et_report.getText().toString().trim())) {
                        ToastUtil.showToastCenter("请输入举报内容");
                    } else {
                        dpReport();
                    }
                }
            }
        });

    }

    @Override
    public void getData() {
        // Offline, nothing is fetched, and only the footer is shown.
        if (NetWorkUtil.isNetworkConnected(this)) {
            presenter.findTipOffTypeList();
        }
    }

    private void dpReport() {
        // Offline, the tap does nothing and gives no message.
        if (NetWorkUtil.isNetworkConnected(this)) {
            presenter.reportInfo(dynamicId, userId, tipOffTypeId, et_report.getText().toString().trim());
        }
    }

    @OnClick({R.id.ll_back})
    public void backPage() {
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void requestErrResult(String result) {

    }

    @Override
    public void resultReportResult(PublishResultBean data) {
        if (data != null) {
            // A flg of 1 means success; any other value shows the server's own message.
            if (data.getFlg() == 1) {
                ToastUtil.showToastCenter("举报成功");
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtil.showToastCenter(data.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultReportTypeResult(ReportTypeBean data) {
        if (data != null) {
            if (data.getFlg() == 1) {
                // A null or empty list leaves typeList untouched and adds no "other" row either,
                // so no type can be chosen.
                if (data.getData() != null && data.getData().size() > 0) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        // Each entry is rebuilt with select set to false, so no row starts out
                        // selected.
                        ReportTypeBean.DataBean dataBean = new ReportTypeBean.DataBean(data.getData().get(i).getId(), data.getData().get(i).getName(),
                                data.getData().get(i).getSort(), false);
                        typeList.add(dataBean);
                    }
                    // The empty id and sort belong to the entry that always ends the list;
                    // onItemChildClick finds "other" by that last position, not by its id.
                    ReportTypeBean.DataBean bean = new ReportTypeBean.DataBean("", "其他", "", false);
                    typeList.add(bean);
                    adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.showToastCenter(data.getMsg());
                // A failed category load closes the screen, since a report needs a type.
                AppManager.getAppManager().finishActivity();
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void setPresenter(ReportlPresent presenter) {
        if (presenter == null) {
            this.presenter = new ReportlPresent();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Single selection: only the tapped position is flagged, and every other row is cleared.
        for (int i = 0; i < typeList.size(); i++) {
            if (position == i) {
                typeList.get(i).setSelect(true);
            } else {
                typeList.get(i).setSelect(false);
            }
        }
        // The empty id of "other" would fail the isEmpty check in the button handler, so "tb" is
        // stored instead. With three server types, typeList has size 4, and tapping position 3
        // sets "tb" and shows the text box.
        if (position == typeList.size() - 1) {
            tipOffTypeId = "tb";
            ll_et_report.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the box's space in the footer, so the button does not jump when the
            // choice changes.
            ll_et_report.setVisibility(View.INVISIBLE);
            tipOffTypeId = (typeList.get(position).getId());
        }
        adapter.notifyDataSetChanged();
    }
}
