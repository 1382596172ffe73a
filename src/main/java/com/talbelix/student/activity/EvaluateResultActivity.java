/*
 * Shows, read-only, a coach evaluation already given for one course record. onCreate takes the
 * record passed in the intent under "bean" and fills the coach photo, name and subject from it. It
 * then requests the stored evaluation from RetrofitService using the record id. The reply arrives
 * in onReceivedData, which fills the text, the label checkboxes and three star bars. getStars
 * turns each numeric score into a star count.
 */
package com.talbelix.student.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.bean.CourseRecord;
import com.talbelix.student.bean.EvaluationCoach;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.GlideApp;

//查看评价
public class EvaluateResultActivity extends BaseActivity implements HttpEngine.DataListener{
    @BindView(R.id.LL1_ck_1)
    CheckBox LL1Ck1;
    @BindView(R.id.LL1_ck_2)
    CheckBox LL1Ck2;
    @BindView(R.id.LL1_ck_3)
    CheckBox LL1Ck3;
    @BindView(R.id.LL2_ck_1)
    CheckBox LL2Ck1;
    @BindView(R.id.LL2_ck_2)
    CheckBox LL2Ck2;
    @BindView(R.id.LL2_ck_3)
    CheckBox LL2Ck3;
    @BindView(R.id.img_coach)
    ImageView imgCoach;
    @BindView(R.id.name_coach)
    TextView nameCoach;
    @BindView(R.id.Project)
    TextView Project;
    @BindView(R.id.LL_Eva)
    LinearLayout LLEva;
    @BindView(R.id.LL_Evaluate)
    LinearLayout LLEvaluate;
    @BindView(R.id.ratingBar1)
    XLHRatingBar ratingBar1;
    @BindView(R.id.ratingBar2)
    XLHRatingBar ratingBar2;
    @BindView(R.id.ratingBar3)
    XLHRatingBar ratingBar3;
    @BindView(R.id.et_evaluation)
    EditText editText;

    /**
     * Label checkboxes in display order: the first three from LL1, then the three from LL2; index
     * i receives the i-th label of the reply list.
     */
    CheckBox[] checkBoxes;
    CourseRecord.DataBean.ClistBean bean;
    EvaluationCoach info;

    @Override
    public int getLayout() {
        return R.layout.activity_evaluate_result;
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
        setTitleText("课程记录");
        // Built here rather than where the field is declared, because the bound view fields are
        // still null when field initialisers run.
        checkBoxes = new CheckBox[]{LL1Ck1,LL1Ck2,LL1Ck3,LL2Ck1,LL2Ck2,LL2Ck3};
        // The record id of this bean keys the evaluation request below, and its coach and subject
        // fields fill the header.
        bean = (CourseRecord.DataBean.ClistBean) getIntent().getSerializableExtra("bean");
        setData();
        RetrofitService.getInstance().FindStudentEvaluationCoach(this,bean.getCourseRecordId()+"");
    }

    private void setData() {
        // Disabled so the stored evaluation text can be read but not changed.
        editText.setEnabled(false);
        GlideApp.with(this).load(TbUtil.getimgUrl(bean.getCoachPhoto())).
                error(R.drawable.default_icon).into(imgCoach);
        nameCoach.setText(bean.getCoachName());
        Project.setText(bean.getSubjectName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this screen from AppManager's activity tracking as it goes away.
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    public void onReceivedData(int requestType, Object data, int arg2) {
        // Only the evaluation reply is handled here. Nothing is shown unless data is non-null and
        // its flag equals 1, so in every other case the views keep their header-only state.
        if (requestType == RetrofitService.Api_findStudentEvaluationCoach) {
                if (data != null) {
                    info = (EvaluationCoach) data;
                    if (info.getFlg() == 1) {
                        editText.setText(info.getData().getCoachEvaluationContent());
                        for (int i=0;i<info.getData().getList().size();i++){
                            checkBoxes[i].setText(info.getData().getList().get(i).getLabelName());
                            // Each filled label is made unclickable and given the blue checked
                            // background, so it reads as a fixed selection rather than an input.
                            checkBoxes[i].setClickable(false);
                            checkBoxes[i].setBackground(getResources().getDrawable(R.drawable.check_true_blue));
                        }
                        // An empty score string counts as 0, which getStars turns into one star;
                        // the same rule applies to all three scores.
                        ratingBar1.setCountSelected(getStars(
                                info.getData().getCoachAbilityScore().equals("")?0:Integer.parseInt(info.getData().getCoachAbilityScore())));
                        ratingBar2.setCountSelected(getStars(
                                info.getData().getCoachAttitudeScore().equals("")?0:Integer.parseInt(info.getData().getCoachAttitudeScore())));
                        ratingBar3.setCountSelected(getStars(
                                info.getData().getCoachHygieneScore().equals("")?0:Integer.parseInt(info.getData().getCoachHygieneScore())));
                    }
                }
        }
    }

    /**
     * No loading indicator is shown while the evaluation request runs.
     */
    @Override
    public void onRequestStart(int requestType) {

    }

    @Override
    public void onRequestEnd(int requestType) {

    }

    /**
     * 分数转换为星数：0分为1星，奇数向上取整，偶数为分数的一半
     */
    public int getStars(int score) {
        if (score==0){
            return 1;
        }
        // Worked values: 7 gives 7/2 + 1 = 4 stars, 8 gives 8/2 = 4 stars, and 0 has already
        // returned 1 above.
        if (score%2 == 1){
            // 奇数,既有整星，又有半星
            return score/2 + 1;
        }else {
            return score/2;
        }
    }
}
