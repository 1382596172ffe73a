/*
 * Lists the exam results of the user whose phone number is stored under "phone" in
 * SharedPreferencesUtil. initView attaches a KaoShiQkAdapter over kaoShiList. initData sends
 * FindStudentExamResultInfo only when that phone number is non-empty. onReceivedData appends the
 * entries it keeps and then refreshes the adapter.
 */
package com.talbelix.student.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.adapter.KaoShiQkAdapter;
import com.talbelix.student.base.BaseViewPageFragment;
import com.talbelix.student.bean.ExamResult;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentKaoShiFragment extends BaseViewPageFragment implements HttpEngine.DataListener {
    @BindView(R.id.rl_kaoshi)
    RecyclerView rl_kaoshi;

    private KaoShiQkAdapter kaoShiQkAdapter;
    /**
     * Shared with the adapter and only ever appended to, so each successful reply adds its kept
     * entries after those already listed.
     */
    private List<ExamResult.DataBean.ListBean> kaoShiList = new ArrayList<>();

    @Override
    public void initView() {
        rl_kaoshi.setLayoutManager(new LinearLayoutManager(getActivity()));
        kaoShiQkAdapter = new KaoShiQkAdapter(kaoShiList);
        rl_kaoshi.setAdapter(kaoShiQkAdapter);
    }

    @Override
    public void initData() {
        String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        if (!TextUtils.isEmpty(phone))
            RetrofitService.getInstance().FindStudentExamResultInfo(this, phone);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_study_kaoshi;
    }

    @Override
    public void onRequestStart(int api) {

    }

    @Override
    public void onRequestEnd(int api) {

    }

    @Override
    public void onReceivedData(int api, Object data, int code) {
        if (data != null) {
            ExamResult result = (ExamResult) data;
            if (result.getFlg() == 1) {
                if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                    for (ExamResult.DataBean.ListBean bean : result.getData().getList()) {
                        // Only entries with a subType below 5 are kept; for example, subType 4 is
                        // added while 5 or 6 is skipped.
                        if (bean.getSubType() < 5) {
                            kaoShiList.add(bean);
                        }
                    }
                    // Runs whenever the reply held a non-empty list, even if the filter above kept
                    // none of its entries.
                    kaoShiQkAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
