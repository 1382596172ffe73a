/*
 * Shows one coach's profile. onCreate reads the coachid extra and asks RetrofitService for the
 * coach's details. onReceivedData then fills the views from the first entry of the returned list:
 * identity badges, up to four labels, teaching age with type, photo, plate number, star rating and
 * introduction. The activity registers itself with MyApp on create and removes itself on destroy.
 */
package com.talbelix.student.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.bean.CoachDetail;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.Utils;
import com.talbelix.student.widget.GlideApp;

/**
 * 教练详情
 */
public class CoachDetailActivity extends BaseActivity implements HttpEngine.DataListener {
    @BindView(R.id.coachPhoto)
    ImageView coachPhoto;
    @BindView(R.id.coachName)
    TextView coachName;//教练姓名
    @BindView(R.id.CarNum)
    TextView CarNum;//车牌号
    @BindView(R.id.ratbar)
    RatingBar ratbar;//星级
    @BindView(R.id.tv_content)
    TextView tv_content;//教龄·教学类型
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;//简介
    @BindView(R.id.iv_jinpai)
    ImageView iv_jinpai;//金牌教练
    @BindView(R.id.iv_shijia)
    ImageView iv_shijia;

    @BindView(R.id.tv_1)
    TextView tv_1;//标签
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;

    /**
     * Set once in onCreate from the intent and used as the id sent in the detail request.
     */
    String coachid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_detail);
        ButterKnife.bind(this);
        MyApp.addActivity(this);
        setTitleText("教练信息");

        coachid = getIntent().getStringExtra("coachid");
        // The result comes back asynchronously in onReceivedData under Api_findCoachDetail.
        RetrofitService.getInstance().FindCoachDetail(this,coachid);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.removeActivity(this);
    }

    @Override
    public void onReceivedData(int requestCode, Object data, int requestType) {
        if(requestCode == RetrofitService.Api_findCoachDetail){
            if(data !=null){
                CoachDetail coachDetail = (CoachDetail) data;
                // A flg other than 1 leaves every view as laid out. getData() and getList() must
                // be non-null for the isEmpty check to run.
                if(coachDetail.getFlg() == 1 && !coachDetail.getData().getList().isEmpty()){
                    // Only the first entry of the list is shown; an empty list shows nothing.
                    CoachDetail.DataBean.ListBean coach= coachDetail.getData().getList().get(0);
                    //身份标识
                    if(!TextUtils.isEmpty(coach.getIdentity())){
                        // formatIdentity turns the identity string into flags. Index 0 drives
                        // iv_jinpai and index 1 drives iv_shijia. A false flag leaves that badge
                        // in its layout state rather than hiding it.
                        boolean[] bools = Utils.formatIdentity(coach.getIdentity());
                        if(bools[0]){
                            iv_jinpai.setVisibility(View.VISIBLE);
                        }
                        if(bools[1]){
                            iv_shijia.setVisibility(View.VISIBLE);
                        }
                    }else{
                        // INVISIBLE hides both badges but keeps the space they take up in the
                        // layout.
                        iv_jinpai.setVisibility(View.INVISIBLE);
                        iv_shijia.setVisibility(View.INVISIBLE);
                    }
                    //标签
                    String[] labels= coach.getCoachLabel() == null ? new String[0] : coach.getCoachLabel().split(",");
                    // Labels are comma-separated and fill tv_1 to tv_4 in order; for example,
                    // "a,b" shows tv_1 and tv_2. Only counts from 1 to 4 are handled, so five or
                    // more labels show none. String.split drops trailing empty parts, so "a,b,"
                    // counts as 2.
                    if(labels.length > 0){
                        if(labels.length == 1){
                            // A single label is shown only if it is non-empty. This covers an
                            // empty label string, because "".split(",") yields one empty element.
                            if(!TextUtils.isEmpty(labels[0])){
                                tv_1.setVisibility(View.VISIBLE);
                                tv_1.setText(labels[0]);
                            }
                        }else if(labels.length == 2){
                            tv_1.setVisibility(View.VISIBLE);
                            tv_2.setVisibility(View.VISIBLE);
                            tv_1.setText(labels[0]);
                            tv_2.setText(labels[1]);
                        }else if(labels.length == 3){
                            tv_1.setVisibility(View.VISIBLE);
                            tv_2.setVisibility(View.VISIBLE);
                            tv_3.setVisibility(View.VISIBLE);
                            tv_1.setText(labels[0]);
                            tv_2.setText(labels[1]);
                            tv_3.setText(labels[2]);
                        }else if(labels.length == 4){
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
                    coachName.setText(coach.getCoachName());
                    // Glide shows default_coach if the photo URL built by Utils.getimgUrl fails to
                    // load.
                    GlideApp.with(this).load(Utils.getimgUrl(coach.getCoachPhoto())).error(R.drawable.default_coach).into(coachPhoto);
                    // A teaching age of 0 shows only the type. An age of 5 with type T gives
                    // "5年教龄·T".
                    tv_content.setText(coach.getTeachAge() == 0?coach.getTeachType():(coach.getTeachAge()+"年教龄·"+coach.getTeachType()));
                    CarNum.setText(coach.getCarNo());
                    //星级
                    if(!Utils.isEmpty(coach.getCoachStar())){
                        // The stored value is divided by 10 and multiplied by 5, which halves it:
                        // "8" becomes 4.0 before it passes through Utils.formatStar. A non-numeric
                        // string makes Float.parseFloat throw NumberFormatException.
                        Float star  = Float.parseFloat(coach.getCoachStar())/10 *5;
                        ratbar.setRating(Utils.formatStar(star));
                    }
                    tv_jianjie.setText(coach.getPresent());
                }
            }
        }
    }

    @Override
    public void onRequestStart(int requestCode) {
        super.onRequestStart(requestCode);
    }

    @Override
    public void onRequestEnd(int requestCode) {
        super.onRequestEnd(requestCode);
    }
}
