/*
 * Builds a course search screen where the user picks a coach, a date and a start and end time,
 * then opens CourseSearchResultActivity with those choices as intent extras. initView seeds the
 * default date and times from the current clock and, when a saved history string exists, lists
 * past searches. getData fills the coach list from a server post keyed by schoolId. Clicks funnel
 * through viewClick, which opens a date picker, a time picker or a coach popup, and each picker
 * writes its result into shared fields that the search branch later reads. Each search press that
 * passes the time check is appended to searchList, onDestroy saves that list as JSON for the next
 * initView, and tapping a history row replays its saved values.
 */
package com.talbelix.student.module.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.TimePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.module.home.adapter.SearchCourseAdapter;
import com.talbelix.student.module.home.model.SearchCoachBean;
import com.talbelix.student.module.home.model.SearchHistoryBean;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.TimeUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.CustomPopWindow;
import com.talbelix.student.widget.RecycleViewDivider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the quick-adapter item listener so that taps on history rows arrive in onItemClick.
 */
public class CourseSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.common_title)
    TextView title;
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
    ImageView tv_clear;
    /**
     * Set by showPopWindow; coach rows only act while it is non-null, and they dismiss this popup
     * after a pick.
     */
    CustomPopWindow popWindow;

    private List<SearchCoachBean.DataBean.ListBean> coachList = new ArrayList<>();
    private List<SearchHistoryBean.DataBean> searchList = new ArrayList<>();
    /**
     * Stays null until a coach row is tapped; the search branch sends a coach name only once this
     * is set.
     */
    private String coachId = null;
    private String schoolId;
    private String startTime;
    /**
     * Stays null until a date is picked, and while it is null the search branch shows a toast
     * instead of navigating.
     */
    private String selectdate = null;//查询的日期

    /**
     * Hour and minute strings feed the picker defaults and the start-before-end check; they start
     * at the current time, while startDate and endDate stay null until a time is actually picked.
     */
    private String startHour;
    private String startMinute;
    private String endHour;
    private String endMinute;
    /**
     * Current year taken in initView; it is the lower bound of the date picker range.
     */
    private String year;

    private String startDate = null;//查询的开始时间
    private String endDate = null;//查询的结束时间
    private String searchHistory;


    private SearchCourseAdapter searchCourseAdapter;

    @Override
    public void initView() {
        title.setText("\u641c\u7d22");
        // startTime is a dash-separated date with the year first, which both this split and the
        // picker's parse of it rely on.
        startTime = TimeUtil.getCurrentMonthDay();
        year = startTime.split("-")[0];
        // Split on the space and then on the colon: hour is part 0 and minute part 1 of the time
        // half, so a value shaped like "<date> 14:05" gives startHour "14" and startMinute "05".
        String currentMonthDayHour = TimeUtil.getCurrentMonthDayHour();
        //默认开始时间为当前时间
        startHour = currentMonthDayHour.split(" ")[1].split(":")[0];
        startMinute = currentMonthDayHour.split(" ")[1].split(":")[1];
        //默认结束时间为当前时间
        endHour = startHour;
        endMinute = startMinute;

        schoolId = SharedPreferencesUtil.getInstance().getString("schoolId", "");

        // Written by onDestroy as JSON; an empty string means no history, in which case no adapter
        // is created and the clear button is hidden.
        searchHistory = SharedPreferencesUtil.getInstance().getString("searchCourseHistory", "");
        if (!TextUtils.isEmpty(searchHistory)){
            //有查询历史记录，显示清除按钮
            tv_clear.setVisibility(View.VISIBLE);

            // Parsed with Gson into the bean shape that listToJson writes.
            SearchHistoryBean searchHistoryBean = new Gson().fromJson(searchHistory, SearchHistoryBean.class);
            searchList.addAll(searchHistoryBean.getData());
            //创建默认的线性LayoutManager
            rl_search_history.setLayoutManager(new LinearLayoutManager(this));
            searchCourseAdapter = new SearchCourseAdapter(searchList);
            searchCourseAdapter.setOnItemClickListener(this);
            rl_search_history.setAdapter(searchCourseAdapter);
        }else {
            tv_clear.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getData() {
        // With no school id or no connection coachList stays empty, so the coach popup never
        // opens.
        if (TextUtils.isEmpty(schoolId) || !NetWorkUtil.isNetworkConnected(this)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("schoolId",schoolId );
        try {
            OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/coach/findCoachSimpleList", map, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read once as a string and parsed; entries are appended only when
                    // flg is 1 and a list is present.
                    final String json = response.body().string();
                    LogUtils.i("coach",json);
                    SearchCoachBean carBean = new Gson().fromJson(json, SearchCoachBean.class);
                    if (carBean != null && carBean.getFlg() == 1) {
                        if (carBean.getData().getList() != null) {
                            coachList.addAll(carBean.getData().getList());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public int getLayout() {
        return R.layout.activity_course_search;
    }

    @OnClick({R.id.btn_search,R.id.ll_back, R.id.ll_name,R.id.ll_date,R.id.tv_start_time,R.id.tv_end_time,R.id.tv_clear})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_date://选择日期
                onYearMonthDayPicker(startTime);
                break;
            case R.id.ll_name://选择教练名称
                // The popup is only shown once getData has delivered at least one coach.
                if (coachList.size() > 0) {
                    showPopWindow();
                }
                break;
            case R.id.tv_start_time://选择开始时间
                // Type 1 makes the picker write the start fields; type 2 below writes the end
                // fields.
                hourDialog(Integer.parseInt(startHour),Integer.parseInt(startMinute),1);
                break;
            case R.id.tv_end_time://选择结束时间
                hourDialog(Integer.parseInt(endHour),Integer.parseInt(endMinute),2);
                break;
            case R.id.btn_search://查询
                //没有选择时间时默认为当前系统时间；手动选择了起止时间时，起始时间不能大于截止时间
                int allOne = Integer.parseInt(startHour+startMinute);
                int allTwo = Integer.parseInt(endHour+endMinute);
                // When either time view's text equals its fixed literal the order check is
                // skipped; otherwise a start later than the end shows a toast and returns.
                if ("\u8bf7\u9009\u62e9\u8d77\u59cb\u65f6\u95f4".equals(tv_start_time.getText().toString().trim()) ||"\u8bf7\u9009\u62e9\u622a\u6b62\u65f6\u95f4".equals(tv_end_time.getText().toString().trim())) {
                }else {
                    if (allOne > allTwo) {
                        ToastUtil.showToastCenter("\u8d77\u59cb\u65f6\u95f4\u4e0d\u80fd\u5927\u4e8e\u622a\u6b62\u65f6\u95f4");
                        return;
                    }
                }
                // coachName is sent empty unless a coach was picked from the popup.
                String coachName = "";
                if (null != coachId) {//当选择了某个教练
                    coachName = et_coach_name.getText().toString();
                }

                // Written on every search press that passes the time check, including presses with
                // no date.
                SharedPreferencesUtil.getInstance().putBoolean("searchCourse", true);//开启搜索的标志位
                // The entry joins the history before the date check, so a press with no date still
                // becomes a history row when onDestroy saves.
                searchList.add(new SearchHistoryBean.DataBean(coachName,coachId, selectdate,startDate,endDate));
                if (null != selectdate) {//当选择了查询日期
                    // isNotFastClick keeps rapid presses from opening the result screen more than
                    // once.
                    if (TbUtil.isNotFastClick()) {
                        Intent intent = new Intent(CourseSearchActivity.this, CourseSearchResultActivity.class);
                        intent.putExtra("coachName", coachName);
                        intent.putExtra("coachId", coachId);
                        intent.putExtra("searchDate", selectdate);
                        intent.putExtra("searchStartTime", startDate);
                        intent.putExtra("searchEndTime", endDate);
                        startActivity(intent);
                    }
                }else {
                    ToastUtil.showToastCenter("\u8bf7\u5148\u9009\u62e9\u67e5\u8be2\u65e5\u671f");
                }
                break;
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_clear://清除搜索历史
                // Clears the stored string and the in-memory list; onDestroy then writes nothing
                // unless new searches are added afterwards.
                SharedPreferencesUtil.getInstance().putString("searchCourseHistory", "");
                searchList.clear();
                searchCourseAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Opens a date picker ranging from the current year to 2100, preselecting the year, month and
     * day taken from the dash-separated parts of defaultDate.
     */
    public void onYearMonthDayPicker(String defaultDate) {
        String[] d = defaultDate.split("-");
        DatePicker picker = new DatePicker(this);
        picker.setRange(Integer.parseInt(year), 2100);
        picker.setTextColor(Color.parseColor("#000000"), Color.parseColor("#666666"));
        picker.setSelectedItem(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                startTime = year + "-" + month + "-" +day;
                tv_time_1.setText(startTime);
                selectdate = year + "-" + month + "-" +day;
            }
        });
        picker.show();

    }

    /**
     * The dropdown takes the coach field's measured width, a height of 600, and hangs directly
     * below that field.
     */
    private void showPopWindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.pop_coach_list, null);
        handleListView(contentView);
        popWindow = new CustomPopWindow.PopupWindowBuilder(CourseSearchActivity.this)
                .setView(contentView)
                .size(et_coach_name.getMeasuredWidth(),600)
                .create().showAsDropDown(et_coach_name, 0, 0);
    }

    // 对popwindow显示的RecyclerView进行一些初始化的设置
    private void handleListView(View view) {
        RecyclerView rl_car = (RecyclerView) view.findViewById(R.id.rl_car);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_car.setLayoutManager(layoutManager);
        rl_car.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line)));
        // The adapter keeps the same coachList reference, so it shows whatever getData has
        // appended by the time the popup opens.
        SearchCoachAdapter searchCoachAdapter = new SearchCoachAdapter(coachList);
        rl_car.setAdapter(searchCoachAdapter);
        searchCoachAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a 24-hour picker preset to hour and minute; type 1 updates the start fields and view,
     * type 2 the end fields, and any other value ignores the pick. The hour:minute text kept in
     * startDate or endDate is what the search sends.
     */
    public void hourDialog(int hour, int minute, final int type) {
        TimePicker picker = new TimePicker(this,TimePicker.HOUR_24);
        picker.setSelectedItem(hour, minute);
        picker.setTextColor(Color.parseColor("#000000"), Color.parseColor("#666666"));
        picker.setTopLineVisible(false);
        picker.setOnTimePickListener(new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                if (type == 1) {//设置开始时间
                    startHour = hour;
                    startMinute = minute;
                    tv_start_time.setText(hour + ":" + minute);
                    startDate = hour + ":" + minute;
                } else if (type == 2) {//设置结束时间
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
     * Lists coach names in the popup; tapping a row copies the name into the coach field, stores
     * its coachId and closes the popup.
     */
    public class SearchCoachAdapter extends RecyclerView.Adapter<SearchCoachAdapter.MyViewHolder> {
        private List<SearchCoachBean.DataBean.ListBean> carList;

        public SearchCoachAdapter(List<SearchCoachBean.DataBean.ListBean> car) {
            this.carList = car;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_search_coach, parent, false
            );
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.tv_car_item.setText(carList.get(position).getCoachName());
            holder.tv_car_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing if the popup was never created.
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

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_car_item = (TextView) itemView.findViewById(R.id.tv_car);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Replays a saved search with the same extra keys the search button uses, so the result
        // screen reads both the same way.
        if (TbUtil.isNotFastClick()) {
            Intent intent = new Intent(CourseSearchActivity.this, CourseSearchResultActivity.class);
            intent.putExtra("coachName", searchList.get(position).getCoachName());
            intent.putExtra("coachId", searchList.get(position).getCoachId());
            intent.putExtra("searchDate", searchList.get(position).getDate());
            intent.putExtra("searchStartTime", searchList.get(position).getStartTime());
            intent.putExtra("searchEndTime", searchList.get(position).getEndTime());
            startActivity(intent);
        }
    }

    /**
     * Key names and their case, such as Date and StartTime, are what initView's Gson parse reads
     * back into SearchHistoryBean; a JSONException is only logged, and the object is returned as
     * built so far.
     */
    private JSONObject listToJson(List<SearchHistoryBean.DataBean> searchList) {
        //{data:[{coachName:'',coachId:'',Date:'',StartTime:'',endTime:''}]}
        JSONArray array = new JSONArray();
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < searchList.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("coachName", searchList.get(i).getCoachName());
                object.put("coachId", searchList.get(i).getCoachId());
                object.put("Date", searchList.get(i).getDate());
                object.put("StartTime", searchList.get(i).getStartTime());
                object.put("endTime", searchList.get(i).getEndTime());
                array.put(object);
            }
            json.put("data", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is only saved when non-empty, so after a clear with no new searches the stored
        // empty string stays in place.
        if (searchList.size() > 0) {
            SharedPreferencesUtil.getInstance().putString("searchCourseHistory", listToJson(searchList).toString());
        }
    }
}
