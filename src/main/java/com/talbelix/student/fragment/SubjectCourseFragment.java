/*
 * Shows a subject's online classes in a ListView and opens ClassOnline2Activity for a tapped
 * class. newInstence puts the subject id into the arguments, and initView hands the row list to
 * the adapter. onReceivedData refills that list from an Api_findOnlineClassListBySubject response,
 * or shows the server or error message as a toast. The fragment registers with EventBus in onStart
 * and stays registered until onDestroy.
 */
package com.talbelix.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.activity.ClassOnline2Activity;
import com.talbelix.student.adapter.ClassListAdapter;
import com.talbelix.student.base.BaseViewPageFragment;
import com.talbelix.student.bean.ClassListByDate;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.database.model.EvenMsg;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程
 */

public class SubjectCourseFragment extends BaseViewPageFragment implements HttpEngine.DataListener {

    @BindView(R.id.lv_course)
    ListView lv_course;
    SharedPrefsUtil sp;
    private String subjectId = "";

    private ClassListAdapter adapter;
    /**
     * Rows behind the ListView; onReceivedData clears and refills it, then calls
     * notifyDataSetChanged so the adapter redraws.
     */
    private List<ClassListByDate.DataBean.ListBean> list = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_sub_course;
    }

    @Override
    public void initView() {
        adapter = new ClassListAdapter(getActivity(),list);
        lv_course.setAdapter(adapter);
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's items must be ListBean, since getItem's result is cast without a
                // check.
                ClassListByDate.DataBean.ListBean bean = (ClassListByDate.DataBean.ListBean) adapter.getItem(position);
                // Ids go as strings through concatenation, so appointmentId 42 becomes the extra
                // "42". The whole row also travels as the "bean" extra, which needs ListBean to be
                // storable in an Intent.
                startActivity(new Intent(getActivity(), ClassOnline2Activity.class).putExtra("isCountDown",true).putExtra("bean",bean).putExtra("appointmentId",bean.getAppointmentId()+"").putExtra("studentId",bean.getStudentId()+"").putExtra("time",bean.getPeriodTime()).putExtra("advanceTime",bean.getAdvanceSignInTime()));
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Android re-creates fragments through this public no-argument constructor, so the values this
     * fragment needs come from the arguments Bundle that newInstence fills.
     */
    public SubjectCourseFragment() {
    }

    @Override
    public void onStart() {
        // onStart runs on each return to the foreground, and EventBus rejects a second
        // registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvenMsg msg) {

    }

    public static SubjectCourseFragment newInstence(String id) {
        SubjectCourseFragment f = new SubjectCourseFragment();
        Bundle args = new Bundle();
        // getData reads this same "subjectId" key back.
        args.putString("subjectId", id);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onRequestStart(int requestId) {
    }

    @Override
    public void onRequestEnd(int requestId) {
    }

    public void getData() {
        // Arguments are null when the fragment was built with the plain constructor instead of
        // newInstence.
        Bundle args = getArguments();
        if (args != null) {
            args.getString("subjectId");
        }
    }


    @Override
    public void onReceivedData(int requestId, Object obj, int page) {
        if (requestId == RetrofitService.Api_findOnlineClassListBySubject) {
            if (obj != null) {
                ClassListByDate bean = (ClassListByDate) obj;
                // A flg of 1 marks success; any other value shows the server's msg and leaves the
                // list as it was.
                if (bean.getFlg() == 1) {
                    list.clear();
                    if (bean.getData()!=null&&bean.getData().getList()!=null){
                        list.addAll(bean.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToastCenter(bean.getMsg());
                }
            }
        }
        // Checked apart from the branch above; for Api_Error the payload is a ResultInfoDataNull
        // carrying the message.
        if (requestId == RetrofitService.Api_Error) {
            if (obj != null) {
                ToastUtil.showToastCenter(((ResultInfoDataNull) obj).getMsg());
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
