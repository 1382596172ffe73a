/*
 * A search screen lets the user narrow a course search by coach, day and start or end time, either
 * fresh or by tapping a saved past search, and hands the criteria back in an EventBus
 * EventSearchCourse before closing. onCreate seeds the date and times from the clock, loads saved
 * history from preferences and requests the school's coach list, which onReceivedData stores for
 * the coach drop-down popup. viewClick and the picker callbacks fill the shared criteria fields
 * coachId, selectdate, startDate and endDate. A search with a day and a stored phone first asks
 * the server for that day's class dates and closes only when the reply's flg is 1. Each search is
 * appended to the history list, which onDestroy writes back as JSON.
 */
package com.talbelix.student.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.talbelix.student.R;
import com.talbelix.student.module.home.adapter.SearchCourseAdapter;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.bean.DateList;
import com.talbelix.student.bean.EventSearchCourse;
import com.talbelix.student.module.home.model.SearchCoachBean;
import com.talbelix.student.module.home.model.SearchHistoryBean;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.util.TimeUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchCourseActivity extends BaseActivity implements HttpEngine.DataListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.et_coach_name)
    TextView et_coach_name;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.rl_search_history)
    RecyclerView rl_search_history;
    @BindView(R.id.tv_clear)
    TextView tv_clear;

    /**
     * Filled from the coach-list reply in onReceivedData and handed by reference to the popup
     * adapter; the coach popup opens only when this list is non-empty.
     */
    private List<SearchCoachBean.DataBean.ListBean> coachList = new ArrayList<>();
    /**
     * Holds the chosen date as "year-month-day", starting as today; the date picker opens on it
     * and overwrites it after each pick.
     */
    private String startTime;
    /**
     * Start and end hour and minute are kept as separate strings so the pickers can reopen on them
     * and the search can compare start against end.
     */
    private String startHour;
    private String startMinute;
    private String endHour;
    private String endMinute;
    /**
     * History shown in the list; each search appends one entry, and onDestroy saves the list when
     * it has entries.
     */
    List<SearchHistoryBean.DataBean> searchList = new ArrayList<>();
    CustomPopWindow popWindow;
    /**
     * Criteria sent with EventSearchCourse; each stays null until the user picks it or a history
     * row sets it, and a search with all four null sends no filter.
     */
    private String coachId = null;
    private String selectdate = null;
    private String startDate = null;
    private String endDate = null;
    /**
     * Current year, used as the lowest year the date picker offers.
     */
    private String year;
    private SharedPrefsUtil sp;
    private SearchCourseAdapter searchCourseAdapter;

    @Override
    public int getLayout() {
        return R.layout.activity_search_course;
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
        setTitleText("搜索");
        // Today's date is split on "-" and its first part is taken as the year, so the TimeUtil
        // format must start with the year.
        startTime = TimeUtil.getCurrentMonthDay();
        year = startTime.split("-")[0];
        String date = TimeUtil.getCurrentMonthDayHour();
        // Hour and minute come from the part after the space, split on ":"; the end time starts
        // equal to the start time.
        startHour = date.split(" ")[1].split(":")[0];
        startMinute = date.split(" ")[1].split(":")[1];
        endHour = startHour;
        endMinute = startMinute;
        String schoolId = sp.getStringValue(this, "schoolId", "");
        // A non-empty history is parsed with Gson and shown with this activity as the row click
        // handler; an empty one makes the clear button invisible while it keeps its space.
        searchHistory = SharedPreferencesUtil.getInstance().getString("searchCourseHistory", "");
        if (!TextUtils.isEmpty(searchHistory)) {
            tv_clear.setVisibility(View.VISIBLE);
            SearchHistoryBean searchHistoryBean = new Gson().fromJson(searchHistory, SearchHistoryBean.class);
            searchList.addAll(searchHistoryBean.getData());
            rl_search_history.setLayoutManager(new LinearLayoutManager(this));
            searchCourseAdapter = new SearchCourseAdapter(searchList);
            searchCourseAdapter.setOnItemClickListener(this);
            rl_search_history.setAdapter(searchCourseAdapter);
        } else {
            tv_clear.setVisibility(View.INVISIBLE);
        }
        // Coaches are requested only when a school id is stored; the reply arrives in
        // onReceivedData.
        if (!TextUtils.isEmpty(schoolId)) {
            RetrofitService.getInstance().findCoachListNoPage(this, schoolId);
        }
    }

    private String searchHistory;

    private int MAX = 11;

    private int setSpanSize(int position, List<SearchHistoryBean.DataBean> searchList) {
        int spanSize = 1;
        String coachName = (TextUtils.isEmpty(searchList.get(position).getCoachName()) ? "" : searchList.get(position).getCoachName() + "  ");
        String date = (TextUtils.isEmpty(searchList.get(position).getDate()) ? "" : searchList.get(position).getDate() + "  ");
        String startTime = (TextUtils.isEmpty(searchList.get(position).getStartTime()) ? "" : searchList.get(position).getStartTime() + "  ");
        String endTime = (TextUtils.isEmpty(searchList.get(position).getEndTime()) ? "" : searchList.get(position).getEndTime());
        String content = coachName + date + startTime + endTime;
        if (content.length() > MAX) {
            spanSize = 1;
        } else {
            spanSize = 2;
        }
        Log.i("tb", "数量：" + spanSize);
        return spanSize;
    }

    @OnClick({R.id.tv_clear, R.id.ll_name, R.id.ll_date, R.id.tv_start_time, R.id.tv_end_time, R.id.btn_search})
    public void viewClick(View v) {
        // One click handler serves all six bound views and dispatches on the view id.
        switch (v.getId()) {
            case R.id.tv_clear:
                // Clearing empties both the stored history and the shown list; because onDestroy
                // writes only a non-empty list, the cleared state stays unless new searches are
                // made.
                SharedPreferencesUtil.getInstance().putString("searchCourseHistory", "");
                searchList.clear();
                searchCourseAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_search:
                // With no criteria chosen, the search closes the screen at once with an event
                // carrying 1800 and no filters.
                if(coachId==null&&selectdate==null&&startDate==null&&endDate==null){
                    EventBus.getDefault().post(new EventSearchCourse(1800, null, null, null, null));
                    finish();
                    break;
                }
                // Start and end are compared as numbers made by joining the hour and minute text,
                // so 14:05 gives 1405 and 09:30 gives 930, and that pair shows the error and keeps
                // the screen open. The check runs only once neither label still shows its prompt
                // text.
                int start = Integer.parseInt(startHour + startMinute);
                int end = Integer.parseInt(endHour + endMinute);
                if (!"请选择起始时间".equals(tv_start_time.getText().toString().trim()) &&
                        !"请选择截止时间".equals(tv_end_time.getText().toString().trim())) {
                    if (start > end) {
                        ToastUtil.showToastCenter("起始时间不能大于截止时间");
                        break;
                    }
                }
                // The coach name is recorded only when a coach was picked from the popup, since
                // that pick is what sets coachId.
                String coachName = coachId != null ? et_coach_name.getText().toString() : "";
                String phone = sp.getStringValue(this, "phone", "");
                SharedPreferencesUtil.getInstance().putBoolean("searchCourse", true);
                // Each search adds a history entry in memory; the shown list is not refreshed
                // here, and onDestroy saves the entry.
                searchList.add(new SearchHistoryBean.DataBean(coachName, coachId, selectdate, startDate, endDate));
                // With a date and a stored phone, the screen waits for the class-date reply in
                // onReceivedData before closing; otherwise it posts the criteria and closes now.
                if (selectdate != null && !TextUtils.isEmpty(phone)) {
                    RetrofitService.getInstance().FindOnlineClassDateList(this, phone, selectdate);
                } else {
                    EventBus.getDefault().post(new EventSearchCourse(1800, selectdate, startDate, endDate, coachId));
                    finish();
                }
                break;
            case R.id.ll_name:
                // Taps made before the coach reply has arrived do nothing.
                if (coachList.size() > 0) {
                    showPopWindow();
                }
                break;
            case R.id.ll_date:
                onYearMonthDayPicker(startTime);
                break;
            case R.id.tv_start_time:
                // The third argument tells hourDialog whether the pick sets the start time (1) or
                // the end time (2).
                hourDialog(Integer.parseInt(startHour), Integer.parseInt(startMinute), 1);
                break;
            case R.id.tv_end_time:
                hourDialog(Integer.parseInt(endHour), Integer.parseInt(endMinute), 2);
                break;
        }
    }


    /**
     * Opens a date picker on the given "year-month-day" string and offers years from the current
     * one to 2100. A pick updates startTime so the next opening starts on it, shows it in
     * tv_time_1 and makes it the search date in selectdate.
     */
    public void onYearMonthDayPicker(String date) {
        String year = date.split("-")[0];
        String month = date.split("-")[1];
        String day = date.split("-")[2];
        DatePicker picker = new DatePicker(this);
        picker.setRange(Integer.parseInt(this.year), 2100);//年份范围
        picker.setTextColor(Color.parseColor("#000000"), Color.parseColor("#666666"));
        picker.setSelectedItem(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                startTime = year + "-" + month + "-" + day;
                tv_time_1.setText(startTime);
                selectdate = year + "-" + month + "-" + day;
            }
        });
        picker.show();
    }

    /**
     * Opens a time picker on the given hour and minute; type 1 writes the start fields and label,
     * type 2 the end ones, and any other value ignores the pick. The joined "hour:minute" text,
     * e.g. "14:05", becomes startDate or endDate for the search.
     */
    public void hourDialog(int mHour, int mMinute, int type) {
        TimePicker picker = new TimePicker(this, 0);
        picker.setSelectedItem(mHour, mMinute);
        picker.setTextColor(Color.parseColor("#000000"), Color.parseColor("#666666"));
        picker.setTopLineVisible(false);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                if (type == 1) {
                    startHour = hour;
                    startMinute = minute;
                    tv_start_time.setText(hour + ":" + minute);
                    startDate = hour + ":" + minute;
                } else if (type == 2) {
                    tv_end_time.setText(hour + ":" + minute);
                    endHour = hour;
                    endMinute = minute;
                    endDate = hour + ":" + minute;
                }
            }
        });
        picker.show();
    }

    /**
     * Handles the replies to both requests by api code, and ignores a null result for either. A
     * class-date reply with flg 1 posts the current criteria and closes, while any other flg shows
     * the reply's message and keeps the screen open. A coach-list reply with flg 1 appends its
     * coaches to coachList.
     */
    @RequiresApi(api = 21)
    @Override
    public void onReceivedData(int api, Object result, int handlerCode) {
        if (api == RetrofitService.Api_findOnlineClassDateList) {
            if (result != null) {
                DateList searchSchoolList = (DateList) result;
                if (searchSchoolList != null && searchSchoolList.getFlg() == 1) {
                    EventBus.getDefault().post(new EventSearchCourse(1800, selectdate, startDate, endDate, coachId));
                    finish();
                } else {
                    ToastUtil.showToastCenter(searchSchoolList.getMsg());
                }
            }
        }
        if (api == RetrofitService.Api_findCoachListNoPage) {
            if (result != null) {
                SearchCoachBean searchSchoolList = (SearchCoachBean) result;
                if (searchSchoolList != null && searchSchoolList.getFlg() == 1) {
                    coachList.addAll(searchSchoolList.getData().getList());
                }
            }
        }
    }

    /**
     * 显示教练选择弹窗
     */
    private void showPopWindow() {
        // Builds the coach list view, then shows it as a drop-down under the coach field, as wide
        // as that field's measured width and 600 high.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_coach_list, null);
        handleListView(contentView);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(et_coach_name.getMeasuredWidth(), 600)
                .create()
                .showAsDropDown(et_coach_name, 0, 0);

    }

    /**
     * 处理弹出显示内容、点击事件等逻辑
     */
    private void handleListView(View contentView) {
        RecyclerView rl_car = (RecyclerView) contentView.findViewById(R.id.rl_car);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_car.setLayoutManager(linearLayoutManager);
        rl_car.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line)));
        // The adapter gets coachList itself, so it shows whatever coaches have been received so
        // far.
        PopCarAdapter carAdapter = new PopCarAdapter(coachList);
        rl_car.setAdapter(carAdapter);
        carAdapter.notifyDataSetChanged();
    }

    /**
     * Lists coach names in the popup; tapping a name puts it in the coach field, makes its id the
     * search's coachId and closes the popup.
     */
    public class PopCarAdapter extends RecyclerView.Adapter<PopCarAdapter.MyViewHolder> {

        private List<SearchCoachBean.DataBean.ListBean> carList;

        public PopCarAdapter(List<SearchCoachBean.DataBean.ListBean> carList) {
            this.carList = carList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_car, viewGroup, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            holder.tv_car_item.setText(carList.get(position).getCoachName());
            holder.tv_car_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // popWindow is set once showPopWindow has created the popup, and a tap acts
                    // only when it exists.
                    if (popWindow != null) {
                        et_coach_name.setText(carList.get(position).getCoachName());
                        coachId = carList.get(position).getCoachId();
                        popWindow.dissmiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return carList.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_car_item;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_car_item = itemView.findViewById(R.id.tv_car);
            }
        }
    }


    /**
     * Tapping a history row replays its stored criteria with the same date-check branching as a
     * new search, but without the time-order check and without adding a history entry.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        startDate = searchList.get(position).getStartTime();
        endDate = searchList.get(position).getEndTime();
        coachId = searchList.get(position).getCoachId();
        selectdate = searchList.get(position).getDate();
        String phone = sp.getStringValue(this, "phone", "");
        if (selectdate != null && !TextUtils.isEmpty(phone)) {
            RetrofitService.getInstance().FindOnlineClassDateList(this, phone, selectdate);
        } else {
            EventBus.getDefault().post(new EventSearchCourse(1800, selectdate, startDate, endDate, coachId));
            finish();
        }
    }

    @Override
    public void onRequestStart(int api) {

    }

    @Override
    public void onRequestEnd(int api) {

    }

    /**
     * Serialises the history as {"data":[...]} with one object per entry holding coachName,
     * coachId, Date, StartTime and endTime. A JSONException is only printed, and the object is
     * returned as built so far, so it may lack "data".
     */
    private JSONObject listToJson(List<SearchHistoryBean.DataBean> list) {
        JSONArray ljs = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < list.size(); i++) {
                JSONObject js = new JSONObject();
                js.put("coachName", list.get(i).getCoachName());
                js.put("coachId", list.get(i).getCoachId());
                js.put("Date", list.get(i).getDate());
                js.put("StartTime", list.get(i).getStartTime());
                js.put("endTime", list.get(i).getEndTime());
                ljs.put(js);
            }
            json.put("data", ljs);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The history is saved only when it has entries, so it reappears the next time the screen
        // opens.
        if (searchList.size() > 0) {
            SharedPreferencesUtil.getInstance().putString("searchCourseHistory", listToJson(searchList).toString());
        }
    }
}
