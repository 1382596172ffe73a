/*
 * Screen for reporting a dynamic post. It loads the report categories through ReportlPresent and
 * shows them in a single-select list. A footer under the list holds a text box and a submit
 * button, and submitting sends the chosen category id with the trimmed text. The chosen category
 * lives in tipOffTypeId and in the select flag of each typeList entry, which the adapter reads
 * when drawing rows. Submission is only attempted when a category is chosen, the text is non-empty
 * and the network is connected; a successful result closes the screen.
 */
package com.talbelix.student.community.report;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.community.publish.model.PublishResultBean;
import com.talbelix.student.community.report.adapter.ReportAdapter;
import com.talbelix.student.community.report.model.ReportTypeBean;
import com.talbelix.student.community.report.present.ReportlPresent;
import com.talbelix.student.community.report.view.ReportView;
import com.talbelix.student.utils.AppManager;
import com.talbelix.student.utils.NetWorkUtil;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */
public class ReportActivity extends BaseMvpActivity<ReportlPresent> implements
        ReportView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.common_det_title)
    TextView common_det_title;

    /**
     * List of report categories; its rows are bound from typeList by ReportAdapter.
     */
    @BindView(R.id.rl_report)//举报类型
            RecyclerView rl_report;

    /**
     * Backing list shared with the adapter; it starts empty and is filled only when the category
     * request returns, so row clicks can only happen after that.
     */
    private List<ReportTypeBean.DataBean> typeList = new ArrayList<>();
    private ReportAdapter adapter;

    private View bottomView;
    /**
     * Description field inside the footer; it is found by id because the footer is inflated by
     * hand in initView.
     */
    private EditText et_report;//举报内容
    private Button btn_report;

    private String dynamicId;
    private String userId;
    /**
     * Id of the chosen category; it stays null until a row is tapped, and the submit button treats
     * null as nothing selected.
     */
    private String tipOffTypeId = null;

    @Override
    public void initView() {
        // The launching intent must carry extras with a dynamicId string; the id is sent unchanged
        // with the report.
        dynamicId = getIntent().getExtras().getString("dynamicId");
        // Empty string when no user id has been saved.
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        common_det_title.setText("举报");
        rl_report.setLayoutManager(new LinearLayoutManager(ReportActivity.this));
        adapter = new ReportAdapter(typeList);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        rl_report.setAdapter(adapter);

        // Inflated against the list's parent without attaching, so the layout params fit while the
        // adapter decides where the view is placed.
        bottomView = getLayoutInflater().inflate(R.layout.bottom_report, (ViewGroup) rl_report.getParent(), false);
        et_report = bottomView.findViewById(R.id.et_report_content);
        btn_report = bottomView.findViewById(R.id.btn_report);
        // The footer goes after the last category row, so the form always sits below the list and
        // row positions still match typeList indexes.
        adapter.addFooterView(bottomView);
        btn_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category is checked before text, so with neither filled in only the category
                // prompt is shown.
                if (TextUtils.isEmpty(tipOffTypeId)) {
                    ToastUtils.showToastCenter("选择举报类型");
                    return;
                }
                if (TextUtils.isEmpty(et_report.getText().toString().trim())) {
                    ToastUtils.showToastCenter("输入举报内容");
                    return;
                }
                dpReport();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_report;
    }

    /**
     * Fetches the categories once; with no network a toast is shown and the list stays empty, with
     * no retry here.
     */
    @Override
    public void getData() {
        //获取举报类型列表
        if (NetWorkUtil.isNetworkConnected(ReportActivity.this)) {
            presenter.findTipOffTypeList();
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }
    }

    /**
     * 举报
     */
    private void dpReport() {
        // Connectivity is checked again at submit time because it may have changed since the list
        // loaded.
        if (NetWorkUtil.isNetworkConnected(ReportActivity.this)) {
            presenter.reportInfo(dynamicId, userId, tipOffTypeId, et_report.getText().toString().trim());
        } else {
            ToastUtils.showToastCenter("请检查网络设置");
        }
    }


    @OnClick(R.id.ll_back)
    public void backPage() {
        AppManager.getAppManager().finishActivity();
    }


    /**
     * 举报结果
     */
    @Override
    public void resultReportResult(PublishResultBean data) {
        // Only a flag of 1 counts as success and closes the screen. Any other flag shows the
        // server's message and keeps the form open so the user can submit again. A null result
        // shows a generic server error.
        if (data != null) {
            if (data.getFlg() == 1) {
                ToastUtils.showToastCenter("举报成功");
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtils.showToastCenter(data.getMsg());
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");

        }
    }

    /**
     * 举报类型列表
     */
    @Override
    public void resultReportTypeResult(ReportTypeBean data) {
        // Copies each returned category into a fresh DataBean with select cleared and appends it
        // to typeList, so each call adds to what is already listed. An empty list leaves only the
        // footer on screen. A flag other than 1 shows the message and closes the screen.
        if (data != null) {
            if (data.getFlg() == 1) {
                if (data.getData() != null && data.getData().size() > 0) {
                    for (int i = 0; i < data.getData().size(); i++) {
                        ReportTypeBean.DataBean item = new ReportTypeBean.DataBean();
                        item.setSelect(false);
                        item.setId(data.getData().get(i).getId());
                        item.setName(data.getData().get(i).getName());
                        item.setSort(data.getData().get(i).getSort());
                        typeList.add(item);
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.showToastCenter(data.getMsg());
                AppManager.getAppManager().finishActivity();
            }
        } else {
            ToastUtils.showToastCenter("服务器错误");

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
    public void requestErrResult(String msg) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Fired by the ll_item child click that ReportAdapter.convert registers. Because the footer
     * comes after the rows, position indexes typeList directly. Example: tapping position 2 of 4
     * stores that entry's id, marks only index 2 selected, and a full refresh then recolors every
     * row.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        tipOffTypeId = typeList.get(position).getId();
        for (int i = 0; i < typeList.size(); i++) {
            if (position == i) {
                typeList.get(i).setSelect(true);
            } else {
                typeList.get(i).setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
