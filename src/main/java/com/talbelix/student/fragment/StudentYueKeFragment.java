/*
 * Lists the YueKeQkBean entries for the user whose phone number is stored under "phone". initView
 * attaches a YueKeQkAdapter over yueKeQkList. initData sends getYueKeQk only when that phone
 * number is non-empty. onReceivedData appends the reply's data when an Api_getYueKeQk reply
 * arrives with flg 1.
 */
package com.talbelix.student.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.adapter.YueKeQkAdapter;
import com.talbelix.student.base.BaseViewPageFragment;
import com.talbelix.student.bean.YueKeQkBean;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentYueKeFragment extends BaseViewPageFragment implements HttpEngine.DataListener {
    @BindView(R.id.rl_yueke)
    RecyclerView rl_yueke;

    private YueKeQkAdapter yueKeQkAdapter;
    /**
     * Shared with the adapter; nothing clears it, so each successful reply is added after the
     * entries already shown.
     */
    private List<YueKeQkBean.DataBean> yueKeQkList = new ArrayList<>();

    @Override
    public void initView() {
        rl_yueke.setLayoutManager(new LinearLayoutManager(getActivity()));
        yueKeQkAdapter = new YueKeQkAdapter(yueKeQkList);
        rl_yueke.setAdapter(yueKeQkAdapter);
    }

    @Override
    public void initData() {
        String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        if (!TextUtils.isEmpty(phone))
            RetrofitService.getInstance().getYueKeQk(this, phone);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_study_yueke;
    }

    @Override
    public void onRequestStart(int api) {

    }

    @Override
    public void onRequestEnd(int api) {

    }

    @Override
    public void onReceivedData(int api, Object data, int code) {
        if (api == RetrofitService.Api_getYueKeQk) {
            if (data != null) {
                YueKeQkBean bean = (YueKeQkBean) data;
                if (bean.getFlg() == 1) {
                    // The whole reply list is added without filtering, and the adapter is then
                    // refreshed in one call.
                    yueKeQkList.addAll(bean.getData());
                    yueKeQkAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
