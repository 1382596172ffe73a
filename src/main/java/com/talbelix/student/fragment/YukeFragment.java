/*
 * Drives an online class booking screen through a chain of requests: a date list, then the
 * subjects for the chosen date, then the classes for the chosen subject. initData or a sticky
 * UPDATE_YUKE event requests the dates. onReceivedData rebuilds the date strip and asks for
 * subjects. The subject reply selects the first subject and calls getCourseHttp, whose reply fills
 * the class list. The shared fields currentDate, subjectId, searchTime and coachId are the filters
 * getCourseHttp sends, so date taps, subject taps and search events change these fields and then
 * query again.
 */
package com.talbelix.student.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.activity.ClassOnline2Activity;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.user.activity.MyCoachActivity;
import com.talbelix.student.activity.SearchCourseActivity;
import com.talbelix.student.adapter.ClassListAdapter;
import com.talbelix.student.module.home.adapter.SubTypeAdapter;
import com.talbelix.student.base.BaseViewPageFragment;
import com.talbelix.student.bean.ClassListByDate;
import com.talbelix.student.bean.DateList;
import com.talbelix.student.bean.EventSearchCourse;
import com.talbelix.student.bean.SubjectBean;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.database.model.EvenMsg;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every network reply for this screen arrives in onReceivedData. The tab listener callbacks are
 * left empty, and the EventBus registration lasts from onStart to onDestroy.
 */
public class YukeFragment extends BaseViewPageFragment implements HttpEngine.DataListener, TabLayout.OnTabSelectedListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.Select_Month) //选择月份
            TextView SelectMonth;
    @BindView(R.id.LL_Date)         //日期列表
            LinearLayout LLDate;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_subType)
    RecyclerView rl_subType;
    @BindView(R.id.lv_course)
    ListView lv_course;
    /**
     * Index of the highlighted cell in LLDate. It is reset to 0 each time the strip is rebuilt,
     * and date clicks use it to find the previous cell to clear.
     */
    int clickPosition = 0;
    /**
     * Date of the selected cell, sent with both the subject and the class queries. It stays empty
     * until a non-empty date list arrives.
     */
    private String currentDate = "";
    Unbinder unbinder;
    /**
     * Read from preferences in initView, and initData tests cookie and studentId. Note that
     * studentId holds the "schoolId" value.
     */
    private String phone, cookie, studentId;
    SharedPrefsUtil sp;
    /**
     * Subjects shown in rl_subType. The code keeps at most one entry with click set to 1, and that
     * entry marks the selected subject.
     */
    private List<SubjectBean.DataBean> subList = new ArrayList<>();
    private SubTypeAdapter subTypeAdapter;
    private String searchDate = "";
    /**
     * Time range in the form "start-end", passed to the class query. It is empty when no range is
     * chosen.
     */
    private String searchTime = "";

    private String startDate = "";
    private String endDate = "";
    /**
     * Coach filter from a search event. It is empty when no coach is chosen and is cleared by
     * UPDATE_YUKE.
     */
    private String coachId = "";
    private ClassListAdapter adapter;
    /**
     * Backing list handed to ClassListAdapter. It is always cleared and refilled in place, so the
     * adapter keeps seeing the same list object.
     */
    private List<ClassListByDate.DataBean.ListBean> courseList = new ArrayList<>();

    /**
     * Attaches an empty Bundle as the fragment arguments.
     */
    public static YukeFragment newInstance() {
        Bundle bundle = new Bundle();
        YukeFragment fragment = new YukeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.ll_search)
    public void searchCourse() {
        startActivity(new Intent(getActivity(), SearchCourseActivity.class));
    }

    /**
     * Pairs with the registration in onStart. onStart can run many times per instance, which is
     * why it checks isRegistered first, because EventBus throws when the same subscriber registers
     * twice.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Sticky, so the last UPDATE_YUKE posted is also delivered when the fragment registers. It
     * clears the time and coach filters, but searchDate is left as it was.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EvenMsg msg) {
        if (msg.getTYPE() == MsgType.UPDATE_YUKE) {
            phone = sp.getStringValue(getActivity(), "phone", "");
            startDate = "";
            endDate = "";
            searchTime = "";
            coachId = "";
            String schoolId = sp.getStringValue(getActivity(), "schoolId", "");
            // The date list is only requested when a cookie and a schoolId are both stored.
            if (!TextUtils.isEmpty(sp.getStringValue(getActivity(), "Cookie", "")) && !TextUtils.isEmpty(schoolId)) {
                RetrofitService.getInstance().FindOnlineClassDateList(this, phone, "");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchCourse(EventSearchCourse eventSearchCourse) {
        // Non-sticky, so only search events posted while the fragment is registered arrive here.
        if (eventSearchCourse.getTYPE() == MsgType.SEARCH_COURSE) {
            if (eventSearchCourse.getDate() != null) {
                searchDate = eventSearchCourse.getDate();
            } else {
                searchDate = "";
            }
            if (eventSearchCourse.getCoachId() != null) {
                coachId = eventSearchCourse.getCoachId();
            } else {
                coachId = "";
            }
            // When only one end of the time range is given, the missing end is filled in, e.g. end
            // "10:00" gives "00:00-10:00". When both are given, they are kept. When neither is
            // given, the range is cleared.
            if (eventSearchCourse.getStartDate() == null && eventSearchCourse.getEndDate() != null) {
                startDate = "00:00";
                endDate = eventSearchCourse.getEndDate();
                searchTime = startDate + "-" + endDate;
            } else if (eventSearchCourse.getStartDate() != null && eventSearchCourse.getEndDate() == null) {
                startDate = eventSearchCourse.getStartDate();
                endDate = "23:59";
                searchTime = startDate + "-" + endDate;
            } else if (eventSearchCourse.getStartDate() != null && eventSearchCourse.getEndDate() != null) {
                startDate = eventSearchCourse.getStartDate();
                endDate = eventSearchCourse.getEndDate();
                searchTime = startDate + "-" + endDate;
            } else {
                startDate = "";
                endDate = "";
                searchTime = "";
            }
            // Requests the date list with the searched date. The reply rebuilds the strip and then
            // reloads subjects and classes, and the classes use the new searchTime and coachId.
            phone = sp.getStringValue(getActivity(), "phone", "");
            RetrofitService.getInstance().FindOnlineClassDateList(this, phone, searchDate);
        } else if (eventSearchCourse.getTYPE() == 1778) {
            getCourseHttp();
        }
    }

    /**
     * Sets up the subject row and class list, and reads the credentials that initData later tests.
     */
    @Override
    public void initView() {
        tv_title.setText("在线约课");
        phone = sp.getStringValue(getActivity(), "phone", "");
        cookie = sp.getStringValue(getActivity(), "Cookie", "");
        studentId = sp.getStringValue(getActivity(), "schoolId", "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_subType.setLayoutManager(linearLayoutManager);
        subTypeAdapter = new SubTypeAdapter(subList);
        subTypeAdapter.setOnItemClickListener(this);
        rl_subType.setAdapter(subTypeAdapter);
        adapter = new ClassListAdapter(getActivity(), courseList);
        lv_course.setAdapter(adapter);
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the class screen for the tapped item. The ids are turned into strings by
                // appending an empty string.
                ClassListByDate.DataBean.ListBean item = (ClassListByDate.DataBean.ListBean) adapter.getItem(position);
                startActivity(new Intent(getActivity(), ClassOnline2Activity.class)
                        .putExtra("isCountDown", true)
                        .putExtra("bean", item)
                        .putExtra("appointmentId", item.getAppointmentId() + "")
                        .putExtra("studentId", item.getStudentId() + "")
                        .putExtra("time", item.getPeriodTime())
                        .putExtra("advanceTime", item.getAdvanceSignInTime()));
            }
        });
    }

    @OnClick(R.id.ll_right)
    public void viewClick() {
        startActivity(new Intent(getActivity(), MyCoachActivity.class));
    }

    @Override
    public int getLayout() {
        return R.layout.activity_class_online;
    }

    /**
     * Each reply type is tested in its own if, so one call is handled by whichever branches match
     * its TYPE. Every branch except Api_NoLogin ignores a null ent.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedData(int TYPE, Object ent, int code) {
        if (TYPE == RetrofitService.Api_findSubjectTable && ent != null) {
            SubjectBean bean = (SubjectBean) ent;
            if (bean.getFlg() == 1) {
                if (bean.getData() != null) {
                    // Clears the subjects, subjectId and classes before reading the new list. With
                    // an empty reply the screen then shows nothing, and getCourseHttp stays idle
                    // because subjectId is empty.
                    subList.clear();
                    subjectId = "";
                    courseList.clear();
                    adapter.notifyDataSetChanged();
                    subTypeAdapter.notifyDataSetChanged();
                    if (bean.getData().size() > 0) {
                        subList.clear();
                        // Copies each subject into a fresh bean and marks only index 0 as
                        // selected. For example, subjects A, B, C get click values 1, 0, 0, and
                        // subjectId becomes A's id.
                        for (int i = 0; i < bean.getData().size(); i++) {
                            SubjectBean.DataBean subjectBean = new SubjectBean.DataBean();
                            subjectBean.setSubjectId(bean.getData().get(i).getSubjectId());
                            subjectBean.setSubjectName(bean.getData().get(i).getSubjectName());
                            if (i == 0) {
                                subjectBean.setClick(1);
                            } else {
                                subjectBean.setClick(0);
                            }
                            subList.add(subjectBean);
                        }
                        subTypeAdapter.notifyDataSetChanged();
                        rl_subType.smoothScrollToPosition(0);
                        subjectId = subList.get(0).getSubjectId() + "";
                        // Loads the classes for the first subject with the current date and
                        // filters.
                        getCourseHttp();
                    }
                }
            }
        }
        if (TYPE == RetrofitService.Api_findOnlineClassDateList && ent != null) {
            DateList bean = (DateList) ent;
            if (bean.getFlg() == 1) {//成功
                // Removes the old cells first, so that a repeated reply replaces the strip instead
                // of adding to it.
                LLDate.removeAllViews();
                for (int i = 0; i < bean.getData().getList().size(); i++) {
                    final DateList.DataBean.ListBean listBean = bean.getData().getList().get(i);
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_date, null);
                    TextView week = (TextView) view.findViewById(R.id.week);
                    TextView day = (TextView) view.findViewById(R.id.day);
                    final TextView isHasData = (TextView) view.findViewById(R.id.img_mark);
                    week.setText(TbUtil.GetWeek(listBean.getDate()));
                    // The day label is the last two characters of the date string.
                    day.setText(listBean.getDate().substring(listBean.getDate().length() - 2, listBean.getDate().length()));
                    // The first cell starts selected: it sets currentDate, the header text and
                    // clickPosition, and gets the round background.
                    if (i == 0) {
                        currentDate = listBean.getDate();
                        SelectMonth.setText(listBean.getDate());
                        clickPosition = 0;
                        day.setBackgroundResource(R.drawable.blue_shape_round);
                        day.setTextColor(Color.parseColor("#ffffff"));
                    }
                    // A has value of 1 shows the mark and colours the day. Any other value hides
                    // the mark but keeps its space, because the view is set to INVISIBLE rather
                    // than GONE.
                    if (listBean.getHas() == 1) {
                        day.setTextColor(Color.parseColor("#73c054"));
                        isHasData.setVisibility(View.VISIBLE);
                    } else {
                        day.setTextColor(Color.parseColor("#000000"));
                        isHasData.setVisibility(View.INVISIBLE);
                    }
                    Display display = getActivity().getWindowManager().getDefaultDisplay();
                    // Each cell is one seventh of the display width, so seven cells span the
                    // screen.
                    view.setLayoutParams(new LinearLayout.LayoutParams(display.getWidth() / 7, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // Copies the loop index into a final local so the click listener can compare
                    // it with clickPosition.
                    final int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SelectMonth.setText(listBean.getDate());
                            // Tapping the selected cell only refreshes the header. Tapping another
                            // cell moves the highlight, sets currentDate and searchDate, and
                            // reloads classes for the current subject without reloading subjects.
                            if (finalI != clickPosition) {
                                currentDate = listBean.getDate();
                                // The previous cell is found by its index among LLDate's children,
                                // so clickPosition must match the order in which cells were added.
                                TextView oldDay = (TextView) LLDate.getChildAt(clickPosition).findViewById(R.id.day);
                                oldDay.setBackground(null);
                                clickPosition = finalI;
                                TextView newDay = (TextView) v.findViewById(R.id.day);
                                newDay.setBackground(getResources().getDrawable(R.drawable.blue_shape_round));
                                searchDate = currentDate;
                                getCourseHttp();
                            }
                        }
                    });
                    LLDate.addView(view);
                }
                // Requests subjects for currentDate. If the list was empty, currentDate keeps its
                // earlier value.
                RetrofitService.getInstance().findSubjectTable(this,
                        SharedPreferencesUtil.getInstance().getString("studentId"),
                        currentDate);
            } else {
                // A flg other than 1 shows the server message and leaves the old strip in place.
                ToastUtil.showToastCenter(bean.getMsg());
            }

        }
        if (TYPE == RetrofitService.Api_findOnlineClassListBySubject && ent != null) {
            ClassListByDate bean = (ClassListByDate) ent;
            if (bean.getFlg() == 1) {
                // The list is cleared before the null checks, so a missing or empty data list
                // leaves the class list empty.
                courseList.clear();
                if (bean.getData() != null) {
                    if (bean.getData().getList() != null) {
                        if (bean.getData().getList().size() > 0) {
                            courseList.addAll(bean.getData().getList());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        }
        // A not-logged-in reply posts a sticky EvenMsg of type 1773, whatever ent holds.
        if (TYPE == RetrofitService.Api_NoLogin) {
            EventBus.getDefault().postSticky(new EvenMsg(1773));
        }
    }

    /**
     * Id of the selected subject, set by the subject reply or by a subject tap. While it is empty,
     * getCourseHttp sends nothing.
     */
    private String subjectId = "";

    /**
     * Queries classes for subjectId with the phone read fresh from preferences, plus currentDate,
     * searchTime and coachId. It is skipped before any subject is known, for example when the
     * subject reply had no entries.
     */
    private void getCourseHttp() {
        if (!TextUtils.isEmpty(subjectId)) {
            RetrofitService.getInstance().findOnlineClassListBySubject(this, subjectId, sp.getStringValue(getActivity(), "phone", ""), currentDate, searchTime, coachId);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onRequestEnd(int TYPE) {

    }

    @Override
    public void onRequestStart(int TYPE) {

    }

    /**
     * With one subject or fewer, or when the tapped subject is already selected, nothing happens.
     * Otherwise the selection moves to the tapped subject and its classes are loaded.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (subList.size() > 1) {
            if (subList.get(position).getClick() == 1) {

            } else {
                // Sets click to 1 only at the tapped position and to 0 everywhere else, keeping a
                // single selected subject.
                for (int i = 0; i < subList.size(); i++) {
                    if (position == i) {
                        subList.get(i).setClick(1);
                    } else {
                        subList.get(i).setClick(0);
                    }
                }
                subTypeAdapter.notifyDataSetChanged();
                subjectId = subList.get(position).getSubjectId() + "";
                getCourseHttp();
            }
        }

    }

    /**
     * Starts the request chain with an empty date, but only when a cookie and studentId were read
     * in initView.
     */
    @Override
    public void initData() {
        if (!TextUtils.isEmpty(cookie) && !TextUtils.isEmpty(studentId)) {
            RetrofitService.getInstance().FindOnlineClassDateList(this, phone, "");
        }
    }
}
