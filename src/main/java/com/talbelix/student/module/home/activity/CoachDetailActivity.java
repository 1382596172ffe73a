/*
 * Shows one coach's detail screen. initView reads the coach id from the launching intent and
 * reveals the favorite menu, and initListener starts getData. getData posts the stored phone and
 * the coach id, then hands the first list entry to updateView on the UI thread. updateView fills
 * the name, photo, teaching age, car number, star rating, intro and up to four tag labels, and
 * records the favorite state in isCollection. Tapping the right menu needs a stored phone,
 * otherwise the login screen opens; with one, operateCollection calls save or cancel according to
 * isCollection and flips it only after a success reply.
 */
package com.talbelix.student.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.module.home.model.CoachDetailBean;
import com.talbelix.student.module.login.activity.LoginActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RatingBar;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 教练详情
 */

public class CoachDetailActivity extends BaseActivity {
    @BindView(R.id.common_title)
    TextView title;
    @BindView(R.id.coachPhoto)
    ImageView coachPhoto;
    @BindView(R.id.coachName)
    TextView coachName;
    @BindView(R.id.CarNum)
    TextView CarNum;
    @BindView(R.id.rb)
    RatingBar ratbar;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;
    @BindView(R.id.iv_right_img)
    ImageView iv_right_img;

    /**
     * Comes from the intent extras, defaulting to an empty string, and is sent as coachId when
     * loading and as collectionId when saving or cancelling a favorite.
     */
    private String coachId;
    /**
     * 0 means not favorited and any other value means favorited. updateView sets it from the
     * server, each successful save or cancel toggles it, and it decides which endpoint
     * operateCollection calls.
     */
    private int isCollection;
    String coachid;

    @Override
    public void initView() {
        title.setText("教练信息");
        Bundle bundle = getIntent().getExtras();
        coachId = bundle.getString("coachId", "");
        //右边菜单
        ll_right.setVisibility(View.VISIBLE);
        iv_right_img.setVisibility(View.VISIBLE);

        // Clicks are disabled on the rating bar, so it only shows the score that updateView sets.
        ratbar.setClickable(false);
    }

    @Override
    public void getData() {
        //获取网络状态 true：网络可用  false：网络不可用
        boolean isNetConnected = NetWorkUtil.isNetworkConnected(this);
        // When offline, no request is sent and the views keep their layout defaults.
        if (isNetConnected) {
            Map<String, String> map = new HashMap<>();
            // The phone stored in shared preferences identifies the user; it is an empty string
            // when none is saved.
            map.put("phone", SharedPreferencesUtil.getInstance().getString("phone", ""));
            map.put("coachId", coachId);

            try {
                OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/coach/findCoachDetail", map, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // OkHttp runs this callback off the main thread, so the body is read and
                        // parsed here and only the view updates are posted to the UI thread.
                        final String result = response.body().string();
                        LogUtils.i("CoachDetailBean", result);
                        Gson gson = new Gson();
                        CoachDetailBean parsed = null;
                        // A malformed body leaves parsed null, and the runnable then does nothing.
                        try {
                            parsed = gson.fromJson(result, CoachDetailBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A final copy is needed so the anonymous Runnable can capture the parsed
                        // result.
                        final CoachDetailBean bean = parsed;
                        CoachDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bean != null) {
                                    // The view updates only when flg is 1 and the list has at
                                    // least one entry, because updateView reads index 0 alone.
                                    if (bean.getFlg() == 1 && !bean.getData().getList().isEmpty()) {
                                        updateView(bean);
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

    private void updateView(CoachDetailBean bean) {
        CoachDetailBean.DataBean.ListBean dataBean = bean.getData().getList().get(0);
        isCollection = bean.getData().getList().get(0).getIsCollection();
        if (isCollection == 0) {
            //未收藏
            iv_right_img.setImageResource(R.mipmap.ic_shoucang);
        } else {
            //已收藏
            iv_right_img.setImageResource(R.mipmap.ic_shoucang_yes);
        }
        String label = dataBean.getCoachLabel();
        String[] labels;
        // Tags arrive comma-separated: "A,B,C" gives three labels and shows tv_1 to tv_3. A null
        // tag string gives an empty array. An empty string splits to one empty label, which stays
        // hidden. With five or more labels no branch matches, so no tag view is shown.
        labels = label == null ? new String[0] : label.split(",");
        if (labels.length > 0) {
            if (labels.length == 1) {
                if (!TextUtils.isEmpty(labels[0])) {
                    tv_1.setVisibility(View.VISIBLE);
                    tv_1.setText(labels[0]);
                }
            } else if (labels.length == 2) {
                tv_1.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.VISIBLE);
                tv_1.setText(labels[0]);
                tv_2.setText(labels[1]);

            } else if (labels.length == 3) {
                tv_1.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.VISIBLE);
                tv_3.setVisibility(View.VISIBLE);
                tv_1.setText(labels[0]);
                tv_2.setText(labels[1]);
                tv_3.setText(labels[2]);

            } else if (labels.length == 4) {
                tv_1.setVisibility(View.VISIBLE);
                tv_2.setVisibility(View.VISIBLE);
                tv_3.setVisibility(View.VISIBLE);
                tv_4.setVisibility(View.VISIBLE);
                tv_1.setText(labels[0]);
                tv_2.setText(labels[1]);
                tv_3.setText(labels[2]);
                tv_4.setText(labels[3]);

            }
        }
        //教练姓名
        coachName.setText(dataBean.getCoachName());
        //教练头像
        GlideApp.with(getApplicationContext()).load("http://203.0.113.10:9001/" + dataBean.getCoachPhoto()).error(R.mipmap.ic_defalut_coach).into(coachPhoto);
        //教龄·教练车型

        if (dataBean.getTeachAge() == 0) {
            //隐藏0年
            tv_content.setText(dataBean.getTeachType());

        } else {
            // For example, teachAge 3 and teachType "C1" give "3年教龄·C1"; an age of 0 shows the
            // type alone.
            tv_content.setText(dataBean.getTeachAge() + "年教龄·" + dataBean.getTeachType());

        }

        //教练车号
        CarNum.setText(dataBean.getCarNo());
        //教练星级
        if (!TextUtils.isEmpty(dataBean.getCoachStar())) {
            // A non-numeric value makes parseFloat throw NumberFormatException.
            Float coachStar = Float.parseFloat(dataBean.getCoachStar());
            Float v = null;
            if (coachStar == 0.0) {
                v = 0.0f;
            } else {
                // The stored score is halved before formatting: "8" gives 8 / 10 * 5 = 4.0, which
                // is then passed through TbUtil.formatStar.
                v = coachStar / 10;
                v = v * 5;
            }
            ratbar.setStar(TbUtil.formatStar(v));
        } else {
            ratbar.setStar(0);
        }

        //简介
        tv_jianjie.setText(dataBean.getPresent());
    }

    @Override
    public void onReNetRefreshData() {
        super.onReNetRefreshData();
    }

    /**
     * The detail request starts here, once the listeners are set up.
     */
    @Override
    public void initListener() {
        //获取教练详情数据
        getData();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_coach_detail;
    }

    @OnClick(R.id.ll_back)
    public void viewClick() {
        startIntentBack();
    }

    //收藏
    @OnClick(R.id.ll_right)
    public void collection(){
        // With no stored phone the user is sent to login instead, and the favorite toggle is not
        // resumed afterwards.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone",""))){
            startActivity(new Intent(CoachDetailActivity.this, LoginActivity.class));
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            return;
        }
        // The request goes out only when TbUtil.isNotFastClick returns true.
        if (TbUtil.isNotFastClick()){
            operateCollection();
        }
    }
    //收藏或者取消收藏
    private void operateCollection() {
        //获取网络状态 true：网络可用  false：网络不可用
        boolean isNetConnected = NetWorkUtil.isNetworkConnected(this);
        if (isNetConnected) {
            Map<String,String> map = new HashMap<>();
            String url = "student/collection/saveCollection";
            // An isCollection of 0 picks the save endpoint; any other value picks cancel.
            if (isCollection == 0) {
                url = "student/collection/saveCollection";
            } else {
                url = "student/collection/cancelCollection";
            }
            map.put("type","3");

            map.put("account",SharedPreferencesUtil.getInstance().getString("phone",""));
            //教练id
            map.put("collectionId",coachId);
            try {
                OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/"+url,map,new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        final String string = response.body().string();
                        Gson gson = new Gson();
                        CommonBean parsed = null;
                        try {
                            parsed = gson.fromJson(string,CommonBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final CommonBean bean = parsed;
                        CoachDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bean != null) {
                                    // isCollection and the icon flip only on flg 1. Any other
                                    // flag, or a body that could not be parsed, shows a generic
                                    // toast and leaves the state unchanged. onFailure does
                                    // nothing, so network errors also leave the state and the icon
                                    // as they were.
                                    if (bean.getFlg() ==1){
                                        if (isCollection == 0){
                                            isCollection = 1;
                                            //已收藏
                                            iv_right_img.setImageResource(R.mipmap.ic_shoucang_yes);
                                        } else {
                                            isCollection = 0;
                                            //未收藏
                                            iv_right_img.setImageResource(R.mipmap.ic_shoucang);
                                        }
                                        ToastUtil.showToastCenter(bean.getMsg());

                                    } else {
                                        ToastUtil.showToastCenter("服务器异常");
                                    }
                                } else {
                                    ToastUtil.showToastCenter("服务器异常");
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
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same path as the on-screen back button and consumes the event,
        // so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startIntentBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startIntentBack() {
        // The back key and the back button both close the screen through this call.
        AppManager.getAppManager().finishActivity();
    }

}
