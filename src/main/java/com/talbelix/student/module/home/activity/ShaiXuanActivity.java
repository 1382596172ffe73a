/*
 * Filter screen with three groups of checkboxes: twelve places, three school options and three
 * levels. Confirm walks each group in order and joins the resource string at the index of every
 * checked box with commas. If any group has a selection, it posts the three strings on the default
 * EventBus as an EventMsg with code 10011, then closes. Reset unchecks all boxes and leaves the
 * screen open. initView must run before viewClick because the arrays it fills are used by both
 * branches.
 */
package com.talbelix.student.module.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class ShaiXuanActivity extends BaseActivity {
    TextView title;
    CheckBox checkbox_place1;
    CheckBox checkbox_place2;
    CheckBox checkbox_place3;
    CheckBox checkbox_place4;
    CheckBox checkbox_place5;
    CheckBox checkbox_place6;
    CheckBox checkbox_place7;
    CheckBox checkbox_place8;
    CheckBox checkbox_place9;
    CheckBox checkbox_place10;
    CheckBox checkbox_place11;
    CheckBox checkbox_place12;
    CheckBox checkbox_car;
    CheckBox checkbox_test;
    CheckBox checkbox_people;
    CheckBox checkbox_leave1;
    CheckBox checkbox_leave2;
    CheckBox checkbox_leave3;
    /**
     * checkBoxPlace is indexed in step with checkString3, checkBoxSchool with checkString1, and
     * checkBoxLeave with checkString2.
     */
    private CheckBox[] checkBoxPlace;
    private CheckBox[] checkBoxSchool;
    private CheckBox[] checkBoxLeave;
    private String[] checkString1;
    private String[] checkString2;
    private String[] checkString3;
    /**
     * Comma-joined selections built on confirm. They start empty and are not cleared before each
     * confirm.
     */
    private String service = "";
    private String rating = "";
    private String aera = "";

    @Override
    public void initView() {
        title.setText("筛选");
        checkBoxPlace = new CheckBox[]{checkbox_place1,checkbox_place2,checkbox_place3,checkbox_place4,checkbox_place5,
                checkbox_place6,checkbox_place7,checkbox_place8,checkbox_place9,checkbox_place10,checkbox_place11,checkbox_place12};
        checkBoxSchool = new CheckBox[]{checkbox_car,checkbox_test,checkbox_people};
        checkBoxLeave = new CheckBox[]{checkbox_leave1,checkbox_leave2,checkbox_leave3};
        // Each resource array needs at least as many entries as its checkbox group: 3, 3 and 12.
        checkString1 = getResources().getStringArray(R.array.checkBoxSchool);
        checkString2 = getResources().getStringArray(R.array.checkBoxLeave);
        checkString3 = getResources().getStringArray(R.array.checkBoxPlace);

    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayout(){
        return R.layout.activity_shaixuan;
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_reset:
                for (int i = 0; i < checkBoxPlace.length; i++) {
                    if (checkBoxPlace[i].isChecked()) {
                        checkBoxPlace[i].setChecked(false);
                    }
                }
                // Both three-box groups share one loop because their lengths are equal.
                for (int i = 0; i < 3; i++) {
                    if (checkBoxSchool[i].isChecked()) {
                        checkBoxSchool[i].setChecked(false);
                    }
                    if (checkBoxLeave[i].isChecked()) {
                        checkBoxLeave[i].setChecked(false);
                    }
                }
                break;
            case R.id.tv_confirm:
                for (int i = 0; i < checkBoxPlace.length; i++) {
                    if (checkBoxPlace[i].isChecked()) {
                        // Example: with places 1 and 3 checked and entries X and Y, aera becomes
                        // "X,Y," and the trim below makes it "X,Y".
                        aera = aera + checkString3[i] + ",";
                    }
                }
                for (int i = 0; i < 3; i++) {
                    if (checkBoxLeave[i].isChecked()) {
                        rating = rating + checkString2[i] + ",";
                    }
                }
                for (int i = 0; i < 3; i++) {
                    if (checkBoxSchool[i].isChecked()) {
                        service = service + checkString1[i] + ",";
                    }
                }
                // Only a non-empty string has a trailing comma, so only then is the last character
                // dropped.
                if (!TextUtils.isEmpty(aera)) {
                    aera = aera.substring(0,aera.length() - 1);
                }
                if (!TextUtils.isEmpty(rating)) {
                    rating = rating.substring(0,rating.length() - 1);
                }

                if (!TextUtils.isEmpty(service)) {
                    service = service.substring(0,service.length() - 1);
                }
                // With nothing checked, no event is posted and the screen just closes.
                if (!TextUtils.isEmpty(aera) || !TextUtils.isEmpty(rating) || !TextUtils.isEmpty(service)) {
                    // Arguments are passed in the order service, rating, aera after the code and
                    // an empty string.
                    EventBus.getDefault().post(new EventMsg(10011,"",service,rating,aera));
                }
                AppManager.getAppManager().finishActivity();
                LogUtils.i("shuaxuan","aera:" + aera + "rating:" + rating + "service:" + service);
                break;
        }
    }
}
