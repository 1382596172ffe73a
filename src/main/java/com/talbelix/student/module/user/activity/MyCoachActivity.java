/*
 * Shows the student's coaches as swipeable pages with a row of dots under them, and lets the
 * student pick a coach and subject to change. getData asks the presenter for coaches by the stored
 * phone number. resultMyCoach fills two lists from the answer: coachFragmentList has one entry per
 * coach and backs the pages and dots, while coachBeanList has one entry per coach and subject and
 * backs the change dialog. resultMyCoach relies on initView having already created the page list,
 * pager adapter and dot adapter. Page changes rewrite cicleList to move the selected dot, and
 * picking a dialog row passes that row's fields to CoachChangeActivity.
 */
package com.talbelix.student.module.user.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.home.activity.theory.exercise.fragment.AnswerFragment;
import com.talbelix.student.module.user.adapter.CicleCoachAdapter;
import com.talbelix.student.module.user.adapter.MyCoachAdapter;
import com.talbelix.student.module.user.fragment.MyCoachFragment;
import com.talbelix.student.module.user.model.AppointmentClassBean;
import com.talbelix.student.module.user.model.CollectionBean;
import com.talbelix.student.module.user.model.CourseEvaluateBean;
import com.talbelix.student.module.user.model.CourseRecordBean;
import com.talbelix.student.module.user.model.ExamResultBean;
import com.talbelix.student.module.user.model.MyCoachBean;
import com.talbelix.student.module.user.model.SaveEvaluateBean;
import com.talbelix.student.module.user.model.StudentClassBean;
import com.talbelix.student.module.user.model.TrainningSummaryBean;
import com.talbelix.student.module.user.present.UserSecondPresenter;
import com.talbelix.student.module.user.view.UserSecondView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.ReaderViewPager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的教练
 */

public class MyCoachActivity extends BaseMvpActivity<UserSecondPresenter> implements UserSecondView {
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.common_title_right)
    TextView rightTitle;
    @BindView(R.id.coach_vp)
    ReaderViewPager coach_vp;
    @BindView(R.id.rl_cicle)
    RecyclerView rl_cicle;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;
    /**
     * Page list. The pager adapter holds this same list object, so anything appended here shows up
     * once the adapter is notified.
     */
    private List<Fragment> fragments;
    private MyFragmentPagerAdapter adapter;
    private MyCoachAdapter myCoachAdapter;
    private CicleCoachAdapter cicleCoachAdapter;


    /**
     * Holds one entry per coach and subject, and is read by the change dialog and its click
     * handler. For example, two coaches with 2 and 1 subjects give 3 rows.
     */
    List<MyCoachBean.DataBean.ListBean> coachBeanList = new ArrayList<>();
    /**
     * Holds the server's coach list unchanged, with one page and one dot per entry.
     */
    List<MyCoachBean.DataBean.ListBean> coachFragmentList = new ArrayList<>();
    /**
     * Holds one flag per page: "1" marks the selected page's dot and "0" the rest. It must be as
     * long as coachFragmentList whenever there is more than one page, because onPageSelected calls
     * set() by index.
     */
    private List<String> cicleList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_my_coach;
    }

    @Override
    public void initView() {
        commonTitle.setText("我的教练");
        ll_right.setVisibility(View.VISIBLE);
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText("更换教练");
        fragments = new ArrayList<>();
        // The adapter gets the same list as fragments, so later appends in addFragment reach it.
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        coach_vp.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal, so the dots sit in a row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_cicle.setLayoutManager(linearLayoutManager);
        cicleCoachAdapter = new CicleCoachAdapter(cicleList);
        rl_cicle.setAdapter(cicleCoachAdapter);
        coach_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With a single page cicleList is never filled, so calling set(0, ...) would
                // throw. The size check avoids that.
                if (coachFragmentList.size() > 1) {
                    // Example: with 3 pages, selecting position 2 turns cicleList into
                    // "0","0","1".
                    for (int i = 0; i < coachFragmentList.size(); i++) {
                        if (position == i) {
                            cicleList.set(i, "1");
                        } else {
                            cicleList.set(i, "0");
                        }
                    }
                    cicleCoachAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Appends one MyCoachFragment per coach, each given the whole list, the pager and its own
     * index. It adds to whatever fragments already holds, without clearing it first.
     */
    private void addFragment() {
        for (int i = 0; i < coachFragmentList.size(); i++) {
            fragments.add(new MyCoachFragment(coachFragmentList, coach_vp, i));
        }
        // Without this call the pager keeps its old count and does not show the new pages.
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ll_back, R.id.ll_right})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_right:
                alertChangeCoach();
                break;
        }
    }

    private void alertChangeCoach() {
        // Before a successful response, or when no coach has any subject, tapping the button does
        // nothing.
        if (coachBeanList.size() == 0) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View changeCoachView = View.inflate(this, R.layout.dialog_change_coach, null);
        RecyclerView rl_coach = changeCoachView.findViewById(R.id.rl_coach);
        rl_coach.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built each time the dialog opens, over the same coachBeanList.
        myCoachAdapter = new MyCoachAdapter(coachBeanList);
        rl_coach.setAdapter(myCoachAdapter);
        myCoachAdapter.notifyDataSetChanged();
        dialog.setContentView(changeCoachView);
        dialog.show();
        myCoachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyCoachActivity.this, CoachChangeActivity.class);
                // The position indexes coachBeanList because the dialog adapter was built over it.
                // So subjectId and subjectName here belong to the tapped coach and subject row.
                intent.putExtra("studentName", coachBeanList.get(position).getStudentName());
                intent.putExtra("coachName", coachBeanList.get(position).getCoachName());
                intent.putExtra("subjectName", coachBeanList.get(position).getSubjectName());
                intent.putExtra("coachId", coachBeanList.get(position).getCoachId());
                intent.putExtra("classId", coachBeanList.get(position).getClassId());
                intent.putExtra("subjectId", coachBeanList.get(position).getSubjectId());
                // The dialog is closed before the next screen starts, so it is not left open
                // behind it.
                dialog.dismiss();
                startActivity(intent);
            }
        });

    }

    /**
     * Pager adapter that reads pages straight from the shared list. Its count always equals the
     * list size.
     */
    public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> listfragment;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> listfragment) {
            super(fm);
            this.listfragment = listfragment;
        }

        /**
         * Appends one page and notifies the pager in a single step.
         */
        public void addFragment(AnswerFragment fragment) {
            listfragment.add(fragment);
            this.notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int i) {
            return listfragment.get(i);
        }

        @Override
        public int getCount() {
            return listfragment.size();
        }
    }


    @Override
    public void getData() {
        // Reads the phone saved under "phone", with an empty string as the default.
        String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        // With no network no request is sent, and the layout stays as inflated.
        if (NetWorkUtil.isNetworkConnected(this)) {
            presenter.findMyCoach(phone);
        }
    }

    @Override
    public void resultMyCoach(MyCoachBean coachBean) {
        // A null response hides the change-coach button and shows a toast. A non-null response
        // whose flag is not 1 changes nothing.
        if (coachBean != null) {
            if (coachBean.getFlg() == 1) {
                // A null or empty list shows the no-data view instead of the pages.
                if (coachBean.getData().getList() != null && coachBean.getData().getList().size() > 0) {
                    ll_no_data.setVisibility(View.GONE);
                    ll_main.setVisibility(View.VISIBLE);
                    coachFragmentList.addAll(coachBean.getData().getList());
                    // Flattens coaches into coach and subject rows. Each row copies every field of
                    // coach i and then sets subjectId and subjectName from subject j. A coach with
                    // subjects A and B gives two rows that differ only in those two fields.
                    for (int i = 0; i < coachBean.getData().getList().size(); i++) {
                        for (int j = 0; j < coachBean.getData().getList().get(i).getSubjects().size(); j++) {
                            MyCoachBean.DataBean.ListBean listBean = new MyCoachBean.DataBean.ListBean();
                            listBean.setCarNo(coachBean.getData().getList().get(i).getCarNo());
                            listBean.setClassId(coachBean.getData().getList().get(i).getClassId());
                            listBean.setCoachId(coachBean.getData().getList().get(i).getCoachId());
                            listBean.setCoachLabel(coachBean.getData().getList().get(i).getCoachLabel());
                            listBean.setCoachName(coachBean.getData().getList().get(i).getCoachName());
                            listBean.setCoachPhone(coachBean.getData().getList().get(i).getCoachPhone());
                            // A null or empty photo is stored as an empty string.
                            if (TextUtils.isEmpty(coachBean.getData().getList().get(i).getCoachPhoto())) {
                                listBean.setCoachPhoto("");
                            } else {
                                listBean.setCoachPhoto(coachBean.getData().getList().get(i).getCoachPhoto());
                            }
                            listBean.setCoachStar(coachBean.getData().getList().get(i).getCoachStar());
                            listBean.setIdentity(coachBean.getData().getList().get(i).getIdentity());
                            listBean.setIsCollection(coachBean.getData().getList().get(i).getIsCollection());
                            listBean.setIsBind(coachBean.getData().getList().get(i).getIsBind());
                            listBean.setLabelList(coachBean.getData().getList().get(i).getLabelList());
                            listBean.setPresent(coachBean.getData().getList().get(i).getPresent());
                            listBean.setCoachSex(coachBean.getData().getList().get(i).getCoachSex());
                            listBean.setStudentName(coachBean.getData().getList().get(i).getStudentName());
                            // Each row keeps the coach's whole subjects list, not only subject j.
                            listBean.setSubjects(coachBean.getData().getList().get(i).getSubjects());
                            listBean.setTeachAge(coachBean.getData().getList().get(i).getTeachAge());
                            listBean.setTeachType(coachBean.getData().getList().get(i).getTeachType());

                            listBean.setSubjectId(coachBean.getData().getList().get(i).getSubjects().get(j).getSubjectId());
                            listBean.setSubjectName(coachBean.getData().getList().get(i).getSubjects().get(j).getName());

                            coachBeanList.add(listBean);
                        }
                    }
                    // Setting the limit to the page count keeps every coach page in memory while
                    // swiping.
                    coach_vp.setOffscreenPageLimit(coachFragmentList.size());
                    addFragment();
                    ll_right.setVisibility(View.VISIBLE);
                    rightTitle.setVisibility(View.VISIBLE);
                    rightTitle.setText("更换教练");
                    // INVISIBLE rather than GONE hides the single dot but keeps its space in the
                    // layout.
                    if (coachFragmentList.size() == 1) {
                        rl_cicle.setVisibility(View.INVISIBLE);
                    } else {
                        rl_cicle.setVisibility(View.VISIBLE);
                        // The first dot starts selected, matching the pager's starting page 0.
                        for (int i = 0; i < coachFragmentList.size(); i++) {
                            if (i == 0) {
                                cicleList.add("1");
                            } else {
                                cicleList.add("0");
                            }
                        }
                        cicleCoachAdapter.notifyDataSetChanged();
                    }
                } else {
                    ll_right.setVisibility(View.GONE);
                    rightTitle.setVisibility(View.GONE);
                    ll_main.setVisibility(View.GONE);
                    ll_no_data.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ll_right.setVisibility(View.GONE);
            rightTitle.setVisibility(View.GONE);
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultCoachChange(CommonBean coachBean) {

    }

    @Override
    public void resultCancleCourse(CommonBean cancleCourse) {

    }

    @Override
    public void resultCourseRecord(CourseRecordBean recordBean) {

    }

    @Override
    public void resultSaveCourseEvaluate(SaveEvaluateBean saveEvaluateBean) {

    }

    @Override
    public void resultFindCourseEvaluate(CourseEvaluateBean evaluateBean) {

    }

    @Override
    public void resultSaveCollection(CommonBean commonBean) {

    }

    @Override
    public void resultDeleteCollection(CommonBean commonBean) {

    }

    @Override
    public void resultCollectionList(CollectionBean collectionBean) {

    }

    @Override
    public void resultCancelCollection(CommonBean saveCollectionBean) {

    }

    @Override
    public void resultClassType(StudentClassBean studentClassBean) {

    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean examResultBean) {

    }

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean appointmentClassBean) {

    }

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean trainningSummaryBean) {

    }

    @Override
    public void requestErrResult(String msg) {

    }

    /**
     * Creates and attaches a new presenter only when the argument is null. A non-null argument is
     * not stored here.
     */
    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        if (presenter == null) {
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }


}
