/*
 * A pre-registration form for a school. The school id arrives from the launching intent,
 * onNewIntent, an activity result or a SignUpBean event; the first two also fetch that school's
 * car types, which fill a spinner whose choice is shown in SelectCarType. SelectTime opens a date
 * picker and then a DateDialog whose confirm writes the picked day plus the time slot last
 * received as an EventMsg. Submit checks every field and sends StudentPreSignUp with the car-type
 * code at the spinner position. It closes the activity when the server reports success.
 */
package com.talbelix.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.bean.CoachCarType;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.bean.SignUpBean;
import com.talbelix.student.customView.CustomDatePicker;
import com.talbelix.student.customView.WheelView;
import com.talbelix.student.dialog.DateDialog;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.NoDoubleClickListener;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscribeApplyActivity extends BaseActivity implements HttpEngine.DataListener {

    @BindView(R.id.TopImg)
    ImageView TopImg;
    @BindView(R.id.SelectSchool)
    TextView SelectSchool;
    @BindView(R.id.SpinnerSelectCar)
    Spinner SpinnerSelectCar;
    @BindView(R.id.EtName)
    EditText EtName;
    @BindView(R.id.EtCardNum)
    EditText EtCardNum;
    @BindView(R.id.EtPhone)
    EditText EtPhone;
    @BindView(R.id.SelectTime)
    TextView SelectTime;
    @BindView(R.id.Submit)
    TextView Submit;
    @BindView(R.id.SelectCarType)
    TextView SelectCarType;
    /**
     * Request code matched in onActivityResult; only the school id is read from that result, and
     * the displayed name is left as it is.
     */
    public static int SELECT_SCHOOL_CODE = 0x01;

    CoachCarType coachCarType;

    /**
     * Form values, filled from the views only when Submit is pressed. schoolId starts empty, which
     * makes Submit refuse until a school is chosen.
     */
    String schoolId = "", studentName = "", certNo = "", mobile = "", applyDriveCar = "", appointmentTime = "";

    /**
     * Names for the spinner, rebuilt on each car-type reply.
     */
    final List<String> car = new ArrayList<>();
    private CustomDatePicker customDatePicker;

    /**
     * Day holds the date part picked in CustomDatePicker. Time holds the slot label and keeps its
     * default until an EventMsg replaces it. SelectTime shows them as Day, a space, then Time.
     */
    String Day = "";
    String Time = "上午";
    /**
     * Today's date in yyyy-MM-dd form, used as the date the picker opens on.
     */
    private String currentDate;

    SharedPrefsUtil sp;

    @Override
    public int getLayout() {
        return R.layout.activity_subscribe_apply;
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
        setTitleText("预约报名");
        Intent intent = getIntent();
        String schoolName = intent.getStringExtra("SchoolName");
        String id = intent.getStringExtra("SchoolId");
        if (!TbUtil.isEmpty(schoolName)) {
            SelectSchool.setText(schoolName);
        }
        // Car types are fetched only for a non-empty school id. Until they arrive, the spinner has
        // no adapter and coachCarType stays null.
        if (!TbUtil.isEmpty(id)) {
            schoolId = id;
            RetrofitService.getInstance().
                    GetcoachCarType(this, this.schoolId);
        }
        initSpinner();
        initDatePicker();
        // Registered here and unregistered in onDestroy, so GetItem and GetId receive events only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initDatePicker() {
        // beginTime is the current time in yyyy-MM-dd HH:mm form. Splitting at the space keeps
        // only the date, and the picker range runs from now to the fixed endTime.
        String beginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        currentDate = beginTime.split(" ")[0];
        String endTime = "2099-01-01 00:00";
        // The picker callback keeps only the date part of its result, then asks for the time slot
        // in a bottom DateDialog. Cancelling the dialog leaves SelectTime unchanged.
        customDatePicker = new CustomDatePicker(this, result -> {
            Day = result.split(" ")[0];
            final DateDialog dialog = new DateDialog(SubscribeApplyActivity.this);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            final WheelView wheelView = dialog.findViewById(R.id.TimeView);
            dialog.setYesOnclickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Uses whatever Time holds at confirm, meaning the last slot delivered by
                    // EventMsg or the default.
                    SelectTime.setText(Day + " " + Time);
                    dialog.dismiss();
                }
            });
            dialog.setNoOnclickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }, beginTime, endTime);
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    private void initSpinner() {
        SpinnerSelectCar.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            //当选中某一个子项时触发该方法执行
            //parent：Spinner控件对象
            //view：表示用户点击的列表子项View对象
            //position:列表项的下标
            //id：列表项的行ID
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This is the only place SelectCarType's text changes. It can only fire once an
                // adapter built from a loaded CoachCarType has been set.
                SelectCarType.setText(car.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result Intent is ignored, and the current schoolId is kept.
        if (requestCode == SELECT_SCHOOL_CODE && null != data) {
            String id = data.getStringExtra("schoolId");
            schoolId = id;
        }

    }

    @OnClick({
            R.id.SelectSchool,
            R.id.SelectCarType,
            R.id.SelectTime,
            R.id.Submit,
            R.id.tv_book,
            R.id.tv_hetong,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.SelectSchool:
                // This is launched without a request code, so this start does not reach
                // onActivityResult.
                startActivity(new Intent(this, SelectSchoolActivity.class));
                break;
            case R.id.SelectCarType:
                SpinnerSelectCar.performClick();
                break;
            case R.id.SelectTime:
                customDatePicker.show(currentDate);
                break;
            case R.id.Submit:
                // Values are read fresh on each press and checked in order, stopping at the first
                // failure with a toast.
                applyDriveCar = SelectCarType.getText().toString().trim();
                studentName = EtName.getText().toString().trim();
                certNo = EtCardNum.getText().toString().trim();
                mobile = EtPhone.getText().toString().trim();
                appointmentTime = SelectTime.getText().toString().trim();
                if (TbUtil.isEmpty(schoolId)) {
                    ToastUtil.showToastCenter("请选择驾校");
                    return;
                }
                // Rejecting the placeholder text also means coachCarType has been loaded, since
                // SelectCarType's text only changes from the spinner listener.
                if (TbUtil.isEmpty(applyDriveCar) || "选择车型".equals(applyDriveCar)) {
                    ToastUtil.showToastCenter("请选择车型");
                    return;
                }
                if (TbUtil.isEmpty(studentName)) {
                    ToastUtil.showToastCenter("请输入姓名");
                    return;
                }
                if (TbUtil.isEmpty(certNo)) {
                    ToastUtil.showToastCenter("请输入身份证号");
                    return;
                }
                if (TbUtil.isEmpty(mobile)) {
                    ToastUtil.showToastCenter("请输入手机号");
                    return;
                }
                if (TbUtil.isEmpty(appointmentTime) || appointmentTime.equals("请选择预约时间")) {
                    ToastUtil.showToastCenter("请选择预约时间");
                    return;
                }
                // Only lengths are checked, after trimming: 15 or 18 characters for the ID number
                // and exactly 11 for the phone.
                if (certNo.length() != 15 && certNo.length() != 18) {
                    ToastUtil.showToastCenter("身份证号长度不正确");
                    return;
                }
                if (mobile.length() != 11) {
                    ToastUtil.showToastCenter("手机号不足11位");
                    return;
                }
                // The server receives the car-type code at the spinner's selected position, not
                // the displayed name held in applyDriveCar. The reply arrives as
                // Api_SubScribeApply.
                RetrofitService
                        .getInstance()
                        .StudentPreSignUp(this,
                                schoolId,
                                studentName,
                                certNo,
                                mobile,
                                coachCarType.getData().get(SpinnerSelectCar.getSelectedItemPosition()).getCode(),
                                appointmentTime);
                break;
            case R.id.tv_book:
                Intent intent_book = new Intent(this, WebViewDetailed.class);
                intent_book.putExtra("Title", "学驾告知书");
                intent_book.putExtra("Link", ActivityUtil.notification_book);
                startActivity(intent_book);
                break;
            case R.id.tv_hetong:
                Intent intent = new Intent(this, WebViewDetailed.class);
                intent.putExtra("Title", "电子合同模板");
                intent.putExtra("Link", ActivityUtil.notification_hetong);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a re-delivered intent the same way as onCreate: a new school name updates the
        // label, and a new id refetches the car types.
        String schoolName = intent.getStringExtra("SchoolName");
        String id = intent.getStringExtra("SchoolId");
        Log.d("传输的值", schoolName + "   " + id);
        if (!TbUtil.isEmpty(schoolName)) {
            SelectSchool.setText(schoolName);
        }
        if (!TbUtil.isEmpty(id)) {
            schoolId = id;
            RetrofitService.getInstance().
                    GetcoachCarType(this, this.schoolId);
        }
    }

    @Override
    public void onReceivedData(int requestId, Object data, int flag) {
        if (requestId == RetrofitService.Api_SubScribeApply) {
            if (data != null) {
                ResultInfoDataNull resultInfoDataNull = (ResultInfoDataNull) data;
                // On success the activity finishes; the server message is shown as a toast in both
                // cases.
                if (resultInfoDataNull.getFlg() == 1) {
                    finish();
                }
                ToastUtil.showToastCenter(resultInfoDataNull.getMsg());
            }
        }
        if (requestId == RetrofitService.Api_CoachCarType) {
            if (data != null) {
                CoachCarType result = (CoachCarType) data;
                if (result.getFlg() == 1) {
                    // Each successful reply replaces the spinner adapter with the freshly rebuilt
                    // name list.
                    coachCarType = result;
                    // 车型列表与 coachCarType 的下标一一对应
                    car.clear();
                    for (int i = 0; i < coachCarType.getData().size(); i++) {
                        car.add(coachCarType.getData().get(i).getName());
                    }
                    SpinnerSelectCar.setAdapter(new ArrayAdapter<String>(
                            this, android.R.layout.simple_spinner_dropdown_item, car));
                }
            }
        }
    }

    @Override
    public void onRequestStart(int requestId) {

    }

    @Override
    public void onRequestEnd(int requestId) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetItem(EventMsg eventMsg) {
        // Updates the slot used by the next DateDialog confirm; the SelectTime text does not
        // change until then.
        Time = eventMsg.getMsg();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getAppManager().removeActivity(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void GetId(SignUpBean signUpBean) {
        // Replaces schoolId without updating the school label or refetching car types, so the
        // spinner keeps the previous school's list.
        schoolId = signUpBean.getMsg();
    }
}
