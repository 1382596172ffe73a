/*
 * Shows a training summary for the user whose phone number is stored under "phone", filling twenty
 * TextViews named sub1_1 to sub4_3. initView has nothing to set up because there is no list.
 * initData sends GetStudentTrainningSummary only when the phone number is non-empty. When an
 * Api_StudentTrainningSummary reply arrives with flg 1, onReceivedData copies each summary value
 * into its matching view; any other reply leaves the views as they were.
 */
package com.talbelix.student.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseViewPageFragment;
import com.talbelix.student.bean.StudentTrainningSummary;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPreferencesUtil;

public class StudentXueShiFragment extends BaseViewPageFragment implements HttpEngine.DataListener {
    /**
     * The views are package-visible rather than private so StudentXueShiFragment_ViewBinding can
     * assign and clear them directly.
     */
    @BindView(R.id.sub1_1)
    TextView sub1_1;
    @BindView(R.id.sub1_2)
    TextView sub1_2;
    @BindView(R.id.sub1_3)
    TextView sub1_3;
    @BindView(R.id.sub2_1)
    TextView sub2_1;
    @BindView(R.id.sub2_2)
    TextView sub2_2;
    @BindView(R.id.sub2_3)
    TextView sub2_3;
    @BindView(R.id.sub2_4)
    TextView sub2_4;
    @BindView(R.id.sub2_5)
    TextView sub2_5;
    @BindView(R.id.sub2_6)
    TextView sub2_6;
    @BindView(R.id.sub2_7)
    TextView sub2_7;
    @BindView(R.id.sub3_1)
    TextView sub3_1;
    @BindView(R.id.sub3_2)
    TextView sub3_2;
    @BindView(R.id.sub3_3)
    TextView sub3_3;
    @BindView(R.id.sub3_4)
    TextView sub3_4;
    @BindView(R.id.sub3_5)
    TextView sub3_5;
    @BindView(R.id.sub3_6)
    TextView sub3_6;
    @BindView(R.id.sub3_7)
    TextView sub3_7;
    @BindView(R.id.sub4_1)
    TextView sub4_1;
    @BindView(R.id.sub4_2)
    TextView sub4_2;
    @BindView(R.id.sub4_3)
    TextView sub4_3;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        if (!TextUtils.isEmpty(phone))
            RetrofitService.getInstance().GetStudentTrainningSummary(this, phone);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_study_xueshi;
    }

    @Override
    public void onRequestStart(int api) {

    }

    @Override
    public void onRequestEnd(int api) {

    }

    @Override
    public void onReceivedData(int api, Object data, int code) {
        // Replies for other api codes are ignored, and so are null data and a flg other than 1,
        // with no message shown.
        if (api == RetrofitService.Api_StudentTrainningSummary) {
            if (data != null) {
                StudentTrainningSummary bean = (StudentTrainningSummary) data;
                if (bean.getFlg() == 1) {
                    // Each view takes the getter with the same group number; the sub1 and sub4
                    // groups have three values each and the sub2 and sub3 groups have seven.
                    // Adding a value takes a new field, a matching line in both the binding's
                    // constructor and unbind, and a view with that id in the layout.
                    sub1_1.setText(bean.getData().getSub1UsedHours());
                    sub1_2.setText(bean.getData().getSub1UsedNetedu());
                    sub1_3.setText(bean.getData().getSub1SurplusHours());
                    sub2_1.setText(bean.getData().getSub2UsedHours());
                    sub2_2.setText(bean.getData().getSub2UsedImitate());
                    sub2_3.setText(bean.getData().getSub2SurplusHours());
                    sub2_4.setText(bean.getData().getSub2UsedDistence());
                    sub2_5.setText(bean.getData().getSub2SurplusDistence());
                    sub2_6.setText(bean.getData().getSub2Nonrecognitiondistence());
                    sub2_7.setText(bean.getData().getSub2Nonrecognitionhours());
                    sub3_1.setText(bean.getData().getSub3UsedHours());
                    sub3_2.setText(bean.getData().getSub3UsedImitate());
                    sub3_3.setText(bean.getData().getSub3SurplusHours());
                    sub3_4.setText(bean.getData().getSub3UsedDistence());
                    sub3_5.setText(bean.getData().getSub3SurplusDistence());
                    sub3_6.setText(bean.getData().getSub3Nonrecognitiondistence());
                    sub3_7.setText(bean.getData().getSub3Nonrecognitionhours());
                    sub4_1.setText(bean.getData().getSub4UsedHours());
                    sub4_2.setText(bean.getData().getSub4UsedNetedu());
                    sub4_3.setText(bean.getData().getSub4SurplusHours());
                }
            }
        }
    }
}
