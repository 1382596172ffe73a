/*
 * Shows a school's introduction text. onCreateView inflates the layout. onViewCreated binds
 * tv_content and, when the "SchoolId" argument is non-empty, requests the school information with
 * this fragment as listener. onReceivedData then puts the app content of the first list entry into
 * tv_content.
 */
package com.talbelix.student.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbelix.student.R;
import com.talbelix.student.bean.SchoolInformation;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.Utils;

public class SummaryFragment extends Fragment implements HttpEngine.DataListener {


    /**
     * Set from the arguments in onViewCreated; an empty value means no request is sent.
     */
    private String schoolId = "";
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jianjie, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the request goes out, since onReceivedData writes to
        // tv_content.
        ButterKnife.bind(this, view);
        // getArguments must be non-null here, so the fragment has to be created with a Bundle that
        // holds "SchoolId".
        schoolId = getArguments().getString("SchoolId");
        if (!Utils.isEmpty(schoolId)) {
            RetrofitService.getInstance().FindSchoolInformation(this, schoolId);
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestEnd(int requestId) {

    }

    @Override
    public void onReceivedData(int requestId, Object obj, int page) {
        // Only the school information response is handled; error responses and other ids are
        // ignored without any message.
        if (requestId == RetrofitService.Api_SchoolInformation) {
            if (obj != null) {
                SchoolInformation bean = (SchoolInformation) obj;
                if (bean.getFlg() == 1 && !bean.getData().getList().isEmpty()) {
                    // Only the first list entry is shown; an empty list leaves the text as it is.
                    SchoolInformation.DataBean.ListBean listBean = bean.getData().getList().get(0);
                    tv_content.setText(listBean.getAppContent());


                }
            }
        }
    }
}
