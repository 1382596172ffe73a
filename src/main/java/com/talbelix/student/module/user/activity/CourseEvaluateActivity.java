/*
 * Screen for rating a course's coach or viewing an earlier rating. initView reads the course
 * record and mode from the intent and shows the coach. It then either locks all inputs (type 1) or
 * lets the student set three star ratings and toggle up to six labels. getData asks the presenter
 * for the stored evaluation and label names, which resultFindCourseEvaluate puts on screen. The
 * submit button validates the text and sends scores, label indices and text; on success
 * resultSaveCourseEvaluate broadcasts refresh events and closes this screen and the detail screen.
 */
package com.talbelix.student.module.user.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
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
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RatingBar;

import org.greenrobot.eventbus.EventBus;

public class CourseEvaluateActivity extends BaseMvpActivity<UserSecondPresenter> implements UserSecondView {
    TextView title;
    ImageView img_coach;
    TextView name_coach;
    TextView Project;
    RatingBar ratingBar1;
    RatingBar ratingBar2;
    RatingBar ratingBar3;
    EditText et_evaluation;
    Button btn;
    CheckBox checkbox1;
    CheckBox checkbox2;
    CheckBox checkbox3;
    CheckBox checkbox4;
    CheckBox checkbox5;
    CheckBox checkbox6;
    /**
     * Holds the six label boxes in order; a box's position is the label index sent on submit and
     * read back from the saved evaluation.
     */
    private CheckBox[] checkBoxes;
    private CourseRecordBean.DataBean.ListBean courseBean;
    /**
     * 1 means read-only viewing; any other value allows editing and submitting.
     */
    private int type;  //1 查看
    /**
     * Scores start at 0 and are set only by the rating listeners, so an untouched bar submits 0.
     */
    private int grade1 = 0; //教练能力评价
    private int grade2 = 0; //教练态度评价
    private int grade3 = 0; //车辆卫生评价
    /**
     * Rebuilt on each submit as comma-separated indices of the checked boxes.
     */
    String labels = "";


    @Override
    public void initView() {
        title.setText("课程评价");

        type = getIntent().getExtras().getInt("type");
        // The course record must be in the extras: it is used at once for the photo, name and
        // teaching details, and later for its record id.
        courseBean = (CourseRecordBean.DataBean.ListBean) getIntent().getExtras().getSerializable("courseBean");

        // The photo path is appended to a fixed server base, and the default coach image shows
        // while it loads.
        GlideApp.with(this)
                .load("http://203.0.113.10:9001/" + courseBean.getCoachPhoto())
                .placeholder(R.mipmap.ic_defalut_coach).into(img_coach);
        name_coach.setText(courseBean.getCoachName());
        Project.setText((courseBean.getTeachAge().equals("") ? courseBean.getTeachType() : courseBean.getTeachAge()) + "年教龄 " + courseBean.getTeachType());
        // The array copies the current field values, so it must be built after the views are
        // bound.
        checkBoxes = new CheckBox[]{checkbox1, checkbox2, checkbox3, checkbox4, checkbox5, checkbox6};
        // View mode: the star bars, text and boxes stop taking input and the submit button is
        // hidden. No check listeners are added, so box backgrounds come only from the loaded
        // evaluation.
        if (type == 1 ) {   //查看
            ratingBar1.setClickable(false);
            ratingBar2.setClickable(false);
            ratingBar3.setClickable(false);
            et_evaluation.setEnabled(false);
            btn.setVisibility(View.GONE);
            for (int i = 0; i < checkBoxes.length; i++) {
                checkBoxes[i].setClickable(false);
            }
        } else {  //评论
            btn.setVisibility(View.VISIBLE);
            for (int i = 0; i < checkBoxes.length; i++) {
                final int position = i;
                // Checking swaps the box background between the blue and gray drawables to show
                // its state.
                checkBoxes[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            checkBoxes[position].setBackground(getResources().getDrawable(R.drawable.check_true_blue));
                        } else {
                            checkBoxes[position].setBackground(getResources().getDrawable(R.drawable.check_false_gray));

                        }

                    }
                });

            }
        }
        ratingBar1.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast applies before doubling, so 4 stars gives 8 and 3.5 stars gives 3*2=6;
                // scores are therefore on a scale of twice the star count.
                grade1 = (int) ratingCount * 2;
            }
        });
        ratingBar2.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                grade2 = (int) ratingCount * 2;

            }
        });
        ratingBar3.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                grade3 = (int) ratingCount * 2;
            }
        });

    }

    @Override
    public void setPresenter(UserSecondPresenter presenter) {
        // Only a null argument creates and attaches a presenter; findCourseEvaluate and
        // saveCourseEvaluate are called on it.
        if (presenter == null) {
            this.presenter = new UserSecondPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void getData() {
        // Loads the stored evaluation and the label names for this course record; nothing is
        // requested when offline.
        if (NetWorkUtil.isNetworkConnected(this))
            presenter.findCourseEvaluate(courseBean.getCourseRecordId());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_evaluate;
    }

    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.btn_confirm:
                String str = et_evaluation.getText().toString().trim();
                // The trimmed text must be 6 to 100 characters inclusive; each failure shows a
                // toast and sends nothing.
                if (TextUtils.isEmpty(str)) {
                    ToastUtil.showToastCenter("请您填写评价内容");
                    return;
                }
                if (str.length() < 6) {
                    ToastUtil.showToastCenter("评价内容不少于6个字");
                    return;
                }
                if (str.length() > 100) {
                    ToastUtil.showToastCenter("评价内容超过100个字");
                    return;
                }
                // Reset before rebuilding so the indices from an earlier submit attempt are not
                // appended again.
                labels = "";
                for (int i = 0; i < checkBoxes.length; i++) {
                    if (checkBoxes[i].isChecked()) {
                        // With boxes 0 and 2 checked this gives '0,2,', and the trailing comma is
                        // cut when sending.
                        labels = labels + i + ",";
                    }
                }
                // A tap too soon after the last one, or no network, sends nothing.
                if (TbUtil.isNotFastClick() && NetWorkUtil.isNetworkConnected(this)) {

                    // Scores go as strings, so 8 becomes '8'. The labels field is overwritten with
                    // the trimmed list, and an empty list sends ''.
                    presenter.saveCourseEvaluate(courseBean.getCourseRecordId(), grade1 + "", grade2 + "", grade3 + "", labels.length() > 0? (labels = labels.substring(0, labels.length() - 1)): "", TbUtil.utf8ToString(str));
                }
                break;
        }
    }

    @Override
    public void resultFindCourseEvaluate(CourseEvaluateBean courseEvaluateBean) {
        // Only a flg of 1 changes the screen; a null bean shows a server error toast, and any
        // other flag shows nothing.
        if (courseEvaluateBean != null) {
            if (courseEvaluateBean.getFlg() == 1) {
                // In view mode the saved text and scores are shown. Each score is halved back to
                // stars, so '8' shows 4 stars and an empty score shows 0.
                if (type == 1) {
                    et_evaluation.setText(courseEvaluateBean.getData().getCoachEvaluationContent());
                    if(!TextUtils.isEmpty(courseEvaluateBean.getData().getCoachAbilityScore())){
                        ratingBar1.setStar(Float.parseFloat(courseEvaluateBean.getData().getCoachAbilityScore())/2.0f);
                    }else{
                        ratingBar1.setStar(0);
                    }

                    if(!TextUtils.isEmpty(courseEvaluateBean.getData().getCoachAttitudeScore())){
                        ratingBar2.setStar(Float.parseFloat(courseEvaluateBean.getData().getCoachAttitudeScore())/2.0f);
                    }else{
                        ratingBar2.setStar(0);
                    }

                    if(!TextUtils.isEmpty(courseEvaluateBean.getData().getCoachHygieneScore())){
                        ratingBar3.setStar(Float.parseFloat(courseEvaluateBean.getData().getCoachHygieneScore())/2.0f);
                    }else{
                        ratingBar3.setStar(0);
                    }
                } else {
                    // Edit mode starts every bar at zero stars.
                    ratingBar1.setStar(0);
                    ratingBar2.setStar(0);
                    ratingBar3.setStar(0);
                }
                // Shows at most six labels because only six boxes exist: with 3 labels boxes 0-2
                // appear, with 9 only the first six do. Boxes beyond the list keep their layout
                // visibility.
                if (courseEvaluateBean.getData() != null && courseEvaluateBean.getData().getList() != null && courseEvaluateBean.getData().getList().size() > 0) {
                    if (courseEvaluateBean.getData().getList().size() < 7) {
                        for (int i = 0; i < courseEvaluateBean.getData().getList().size(); i++) {
                            checkBoxes[i].setVisibility(View.VISIBLE);
                            checkBoxes[i].setText(courseEvaluateBean.getData().getList().get(i).getLabelName());
                        }
                    } else {
                        for (int i = 0; i < 6; i++) {
                            checkBoxes[i].setVisibility(View.VISIBLE);
                            checkBoxes[i].setText(courseEvaluateBean.getData().getList().get(i).getLabelName());
                        }

                    }
                    // A null or empty getCoachLabel() gives no saved labels to mark.
                    String coachLabel = courseEvaluateBean.getData().getCoachLabel();
                    String[] strings = TextUtils.isEmpty(coachLabel) ? new String[0] : coachLabel.split(",");
                    if (strings.length > 0) {
                        for (int i = 0; i < strings.length; i++) {
                            // Each saved index marks its box blue through the background only,
                            // without checking it. '0,3' marks boxes 0 and 3, and indices of 6 or
                            // more are skipped.
                            int labelIndex = Integer.parseInt(strings[i]);
                            if (labelIndex < 6) {
                                checkBoxes[labelIndex].setBackground(getResources().getDrawable(R.drawable.check_true_blue));
                            }
                        }
                    }
                }
            }

        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultSaveCourseEvaluate(SaveEvaluateBean saveEvaluateBean) {
        // On a flg of 1, two refresh events go out on the default EventBus, the course record
        // detail screen and this one are closed, and then the server message is toasted. Any other
        // flag only shows the message.
        if (saveEvaluateBean != null) {
            if (saveEvaluateBean.getFlg() == 1) {
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_ALL_COURSERECORD));
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_EVALUATE_COURSERECORD));
                AppManager.getAppManager().finishActivity(CourseRecordDetailActivity.class);
                AppManager.getAppManager().finishActivity();
            }
            ToastUtil.showToastCenter(saveEvaluateBean.getMsg());
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    /**
     * The remaining callbacks of the shared view interface do nothing on this screen.
     */
    @Override
    public void resultDeleteCollection(CommonBean commonBean) {

    }

    @Override
    public void resultMyCoach(MyCoachBean myCoachBean) {

    }

    @Override
    public void resultSaveCollection(CommonBean commonBean) {

    }

    @Override
    public void resultCancelCollection(CommonBean commonBean) {

    }

    @Override
    public void resultCollectionList(CollectionBean collectionBean) {

    }

    @Override
    public void resultCancleCourse(CommonBean commonBean) {

    }

    @Override
    public void resultStudentTrainningSummary(TrainningSummaryBean trainningSummaryBean) {

    }

    @Override
    public void resultClassType(StudentClassBean studentClassBean) {

    }

    @Override
    public void resultCoachChange(CommonBean commonBean) {

    }

    @Override
    public void resultStudentAppointmentInfo(AppointmentClassBean appointmentClassBean) {

    }

    @Override
    public void resultStudentExamResultInfo(ExamResultBean examResultBean) {

    }

    /**
     * Request errors are not handled here.
     */
    @Override
    public void requestErrResult(String errResultMsg) {

    }
}
