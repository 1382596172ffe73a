/*
 * Drives an online sign-up form for a driving school. initView takes the school name and id passed
 * in by the caller, and getData then asks the server for that school's car types, storing them in
 * carList. The user picks the school in another activity, the car type in a dialog and the time in
 * a date-time picker; each writes its choice into a text view. On Submit the activity reads the
 * text views and edit fields, checks them in a fixed order, and only then posts the form; a
 * success reply closes the screen. Choosing a new school through onActivityResult replaces
 * schoolId and fetches that school's car types again.
 */
package com.talbelix.student.module.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.module.home.adapter.MyCarAdapter;
import com.talbelix.student.module.home.model.CoachCarTypeBean;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.webview.CommonX5WebView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SignUpActivity extends BaseActivity {

    @BindView(R.id.common_title)
    TextView common_title;
    @BindView(R.id.SelectSchool)
    TextView SelectSchool;
    @BindView(R.id.EtName)
    EditText EtName;
    @BindView(R.id.EtCardNum)
    EditText EtCardNum;
    @BindView(R.id.EtPhone)
    EditText EtPhone;
    @BindView(R.id.SelectCarType)
    TextView SelectCarType;
    @BindView(R.id.SelectTime)
    TextView SelectTime;
    @BindView(R.id.Submit)
    TextView Submit;
    @BindView(R.id.TopImg)
    ImageView TopImg;

    /**
     * Has the same value as the request code passed to startActivityForResult when picking a
     * school. onActivityResult does not check the request code.
     */
    public static int SELECT_SCHOOL_CODE=1;

    /**
     * Form values copied from the views on Submit and sent by signUpCommit. The date picker also
     * sets appointmentTime, but Submit overwrites it from SelectTime.
     */
    String studentName = "";
    String certNo = "";
    String mobile = "";
    String applyDriveCar = "";
    String appointmentTime = "";
    private MyCarAdapter myCarAdapter;

    private String Day = "";//年月日
    private String Time = "上午";//上下午
    /**
     * Comes from the launching intent and later from the school picker result. It is sent with
     * both requests, and Submit refuses to post while it is empty.
     */
    private String schoolId;
    private String schoolName;
    private String currentDate;
    /**
     * Car types for the current school. getCarType fills it on the UI thread and alertCarType
     * reads it; the dialog's adapter shares this same list instance.
     */
    private List<CoachCarTypeBean.DataBean> carList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_sign_up;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        common_title.setText("在线报名");
        // getExtras() must not be null here, so callers have to start this activity with extras.
        // The keys themselves may be missing, and the empty check below allows for a missing name.
        schoolName = getIntent().getExtras().getString("schoolName");
        schoolId = getIntent().getExtras().getString("schoolId");
        if (!TextUtils.isEmpty(schoolName)) {
            SelectSchool.setText(schoolName);
        }

    }

    private void initDatePicker() {
        // Only the date part of the formatted time is kept. Splitting it on '-' gives the year,
        // month and day strings, which are parsed to set the picker's starting date and year
        // range.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        currentDate = formatter.format(curDate).split(" ")[0];
        String[] arr = currentDate.split("-");

        DateTimePicker picker = new DateTimePicker(this, 3);
        // Years run from the current year up to 2100, so past years cannot be chosen.
        picker.setRange(Integer.parseInt(currentDate.split("-")[0]), 2100);
        picker.setTextColor(Color.parseColor("#000000"), Color.parseColor("#666666"));
        // Opens on today's date at hour 0, minute 0.
        picker.setSelectedItem(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]), Integer.parseInt(arr[2]), 0, 0);
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // The picked parts are joined as year-month-day hour:minute and shown in
                // SelectTime. Submit later takes the time from that text, not from this field.
                appointmentTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                SelectTime.setText(appointmentTime);
            }
        });
        picker.show();
    }

    @Override
    public void getData() {
        getCarType();
    }

    //获取预报名校区下的车型
    private void getCarType() {
        // Without a connection nothing is sent and carList keeps whatever it held.
        if (NetWorkUtil.isNetworkConnected(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("schoolId", schoolId);
            try {
                OkhttpUtils.post("http://203.0.113.1:9001/app/lexiang/presignup/getcoachCarType", params, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String string = response.body().string();
                        final CoachCarTypeBean carTypeBean;
                        try {
                            // A body that is not valid JSON for CoachCarTypeBean ends the callback
                            // here and leaves carList untouched.
                            carTypeBean = new Gson().fromJson(string, CoachCarTypeBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only a reply with flg 1 replaces the list. If that reply's data
                                // list is null or empty, carList ends up empty, which alertCarType
                                // reports with a toast.
                                if (carTypeBean != null && carTypeBean.getFlg() == 1) {
                                    carList.clear();
                                    if (carTypeBean.getData() != null && carTypeBean.getData().size() > 0) {
                                        carList.addAll(carTypeBean.getData());
                                    }
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void alertCarType() {
        // With no car types loaded, for example before the fetch returns or after a failed one,
        // the dialog is not shown.
        if (carList.size() == 0) {
            ToastUtil.showToastCenter("暂无车型可选择");
            return;
        }
        final Dialog dialog = new Dialog(SignUpActivity.this, R.style.Dialog);
        View view = View.inflate(SignUpActivity.this, R.layout.dialog_car_select, null);
        RecyclerView rl_coach = (RecyclerView) view.findViewById(R.id.rl_coach);
        rl_coach.setLayoutManager(new LinearLayoutManager(SignUpActivity.this));
        // Each dialog gets a new adapter over carList itself, so the position passed to the click
        // listener indexes carList directly.
        myCarAdapter = new MyCarAdapter(this.carList);
        rl_coach.setAdapter(myCarAdapter);
        myCarAdapter.notifyDataSetChanged();
        dialog.setContentView(view);
        dialog.show();
        myCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The chosen name goes into SelectCarType, which Submit reads as applyDriveCar.
                SelectCarType.setText(carList.get(position).getName());
                dialog.dismiss();
            }
        });
    }

    private void signUpCommit() {
        if (NetWorkUtil.isNetworkConnected(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("schoolId", schoolId);
            params.put("studentName", studentName);
            params.put("certNo", certNo);
            params.put("mobile", mobile);
            params.put("applyDriveCar", applyDriveCar);
            params.put("appointmentTime", appointmentTime);
            params.put("signupSource", "0");
            try {
                OkhttpUtils.post("http://203.0.113.1:9001/app/lexiang/presignup/studentPreSignUp", params, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String result = response.body().string();
                        LogUtils.i("SIGN_UP_SCHOOL_URL", result);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CommonBean bean;
                                try {
                                    // Parsing happens on the UI thread here. A reply that fails to
                                    // parse, or parses to null, shows nothing.
                                    bean = new Gson().fromJson(result, CommonBean.class);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }
                                if (bean != null) {
                                    // On flg 1 the server message is shown and AppManager's
                                    // finishActivity is called. Any other flag shows the message
                                    // and keeps the form open for correction.
                                    if (bean.getFlg() == 1) {
                                        ToastUtil.showToastCenter(bean.getMsg());
                                        AppManager.getAppManager().finishActivity();
                                    } else {
                                        ToastUtil.showToastCenter(bean.getMsg());
                                    }
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.SelectSchool, R.id.SelectTime, R.id.Submit, R.id.ll_back,R.id.ll_select_car,R.id.tv_book,R.id.tv_hetong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.SelectSchool:
                // The school search opens only when TbUtil.isNotFastClick returns true. The chosen
                // school comes back through onActivityResult.
                if (TbUtil.isNotFastClick()){
                    Intent intent2 = new Intent(this, SchoolSearchResultActivity.class);
                    intent2.putExtra("searchContent", "");
                    intent2.putExtra("selectSchool", 1);
                    startActivityForResult(intent2, 1);
                }

                break;
            case R.id.SelectTime:
                initDatePicker();
                break;
            case R.id.Submit:
                // Every value is trimmed, so input made only of spaces counts as empty in the
                // checks below.
                applyDriveCar = this.SelectCarType.getText().toString().trim();
                studentName = EtName.getText().toString().trim();
                certNo = EtCardNum.getText().toString().trim();
                mobile = EtPhone.getText().toString().trim();
                appointmentTime = SelectTime.getText().toString().trim();

                // Checks run in this order and only the first failure is shown: school, car type,
                // name, ID number, phone, time, then ID length and phone length. The car type and
                // time checks also fail while those views still show their prompt text.
                if (TextUtils.isEmpty(schoolId)) {
                    ToastUtil.showToastCenter("请选择驾校");
                } else if (TextUtils.isEmpty(applyDriveCar) || "选择车型".equals(applyDriveCar)) {
                    ToastUtil.showToastCenter("请选择车型");
                } else if (TextUtils.isEmpty(studentName)) {
                    ToastUtil.showToastCenter("请输入姓名");
                } else if (TextUtils.isEmpty(certNo)) {
                    ToastUtil.showToastCenter("请输入身份证号");
                } else if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showToastCenter("请输入手机号");
                } else if (TextUtils.isEmpty(appointmentTime) || appointmentTime.equals("请选择预约时间")) {
                    ToastUtil.showToastCenter("请选择预约时间");
                } else if (certNo.length()!=15&&certNo.length()!=18){
                    ToastUtil.showToastCenter("身份证号长度不正确");
                }else if (mobile.length()!=11){
                    ToastUtil.showToastCenter("手机号不足11位");
                }  else {
                    signUpCommit();
                }

                break;
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.ll_select_car:
                alertCarType();
                break;
            case R.id.tv_book:
                // Both links open the same web view activity, passing the page address under
                // "link" and the page heading under "title".
                Intent booknotifi = new Intent(this, CommonX5WebView.class);
                booknotifi.putExtra("link", "http://203.0.113.1:9001/files/lexiang/lxStudentAgreement/notification.html");
                booknotifi.putExtra("title", "学驾告知书");
                startActivity(booknotifi);
                break;
            case R.id.tv_hetong:
                Intent hetong = new Intent(this, CommonX5WebView.class);
                hetong.putExtra("link", "http://203.0.113.1:9001/files/lexiang/lxStudentAgreement/electronicContract.html");
                hetong.putExtra("title", "电子合同模板");
                startActivity(hetong);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1003 is handled, whatever the request code. The returned extras give
        // the new school's name and id, and the car types are then fetched again for that school.
        if (resultCode == 1003) {
            SelectSchool.setText(data.getExtras().getString("schoolName"));
            schoolId = data.getExtras().getString("schoolId");
            getCarType();
        }
    }
}
