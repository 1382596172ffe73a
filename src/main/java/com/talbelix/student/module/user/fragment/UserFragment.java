/*
 * Runs the 我的 page from values saved in SharedPreferencesUtil: a non-empty "phone" counts as
 * logged in, and a "schoolId" that is neither empty nor "0" marks a student of a school. refresh
 * shows the matching layouts. When logged in, it has UserFirstPresenter fetch the student info,
 * the unread count and the user id, and the UserFirstView callbacks fill the views or save
 * "userId". EventBus events rerun refresh, or just the unread count. viewClick sends every tap to
 * the login screen while logged out, and otherwise to the screen for the tapped id.
 */
package com.talbelix.student.module.user.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.content.Contents;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.community.main.model.FirstEnterBean;
import com.talbelix.student.module.home.activity.SchoolDetailActivity;
import com.talbelix.student.module.login.activity.LoginActivity;
import com.talbelix.student.module.user.activity.BanXinActivity;
import com.talbelix.student.module.user.activity.BaoXianActivity;
import com.talbelix.student.module.user.activity.CourseRecordActivity;
import com.talbelix.student.module.user.activity.MessageActivity;
import com.talbelix.student.module.user.activity.MyCoachActivity;
import com.talbelix.student.module.user.activity.MyCollectionActivity;
import com.talbelix.student.module.user.activity.StudySearchActivity;
import com.talbelix.student.module.user.activity.UserSettingActivity;
import com.talbelix.student.module.user.model.MessageSumBean;
import com.talbelix.student.module.user.model.StudentBean;
import com.talbelix.student.module.user.present.UserFirstPresenter;
import com.talbelix.student.module.user.view.UserFirstView;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.webview.CommonX5WebView;
import com.talbelix.student.widget.FpShadowLayout;
import com.talbelix.student.widget.GlideApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的: the student's own page. Logged out it offers the login; logged in it shows the student's
 * name, unread messages and, for a student of a school, the school, class type and hours. Each
 * entry opens its screen, or the login screen first when nobody is logged in.
 */
public class UserFragment extends BaseImmersionFragment implements UserFirstView {

    /**
     * refresh uses these view fields from initView on, so they must be set before initView runs.
     */
    LinearLayout ll_login_layout1;
    LinearLayout ll_login_layout2;
    LinearLayout ll_login_layout3;
    View v3;
    View v4;
    TextView tv_name;
    TextView tv_nichen;
    FpShadowLayout fl_shadow;
    ImageView iv_bg;
    CircleImageView iv_user;
    RelativeLayout ll_jxxx;
    TextView tv_msg;
    TextView tv_school_name;
    TextView tv_class_type;
    TextView tv_xueshi;
    TextView tv_sub_xueshi2;

    /**
     * Created by setPresenter(null) in initView and detached in onDestroyView.
     */
    private UserFirstPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public void initView() {
        // With null, setPresenter builds and attaches a new UserFirstPresenter; a non-null
        // argument is not stored.
        setPresenter(null);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after the presenter exists, since refresh calls it when logged in.
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    @Override
    public void setPresenter(UserFirstPresenter presenter) {
        if (presenter == null) {
            this.presenter = new UserFirstPresenter();
            this.presenter.attachView(this);
        }
    }

    private String phone() {
        return SharedPreferencesUtil.getInstance().getString("phone", "");
    }

    private boolean isStudent() {
        String schoolId = SharedPreferencesUtil.getInstance().getString("schoolId", "");
        // Example: "" and "0" give false; "12" gives true.
        return !TextUtils.isEmpty(schoolId) && !"0".equals(schoolId);
    }

    /**
     * Shows the layout of the current login state and asks the server for what it shows.
     */
    private void refresh() {
        boolean login = !TextUtils.isEmpty(phone());
        ll_login_layout1.setVisibility(login ? View.VISIBLE : View.GONE);
        ll_login_layout2.setVisibility(login ? View.GONE : View.VISIBLE);
        // One visibility value serves the school layout and views v3 and v4: VISIBLE only when
        // logged in and a student.
        int student = login && isStudent() ? View.VISIBLE : View.GONE;
        ll_login_layout3.setVisibility(student);
        v3.setVisibility(student);
        v4.setVisibility(student);
        // Cleared before the new count is fetched, so no old count stays after logout or a failed
        // request.
        tv_msg.setText("");
        if (login) {
            // These are three separate requests; replies can come back in any order, and each
            // fills only its own views.
            presenter.getStudentInfo(phone());
            presenter.getStuUnreadMsgSumNum(phone(), "0");
            presenter.getUserId(phone(), "1");
        } else {
            tv_name.setText("登录/注册");
            tv_nichen.setText("");
            // When logged out, only the name, nickname and photo are reset; the school and hours
            // texts are left as they were.
            iv_user.setImageResource(R.mipmap.ic_defalut_coach);
        }
    }

    /**
     * MAIN mode delivers the event on the main thread, so the views can be changed here whatever
     * thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg) {
        if (msg.getType() == MsgType.UPDATE_USER_FRAGMENT) {
            //登录或退出后刷新
            refresh();
        } else if (msg.getType() == MsgType.UPDATE_MESSAGE_COUNT && !TextUtils.isEmpty(phone())) {
            //消息已读后刷新未读数
            presenter.getStuUnreadMsgSumNum(phone(), "0");
        }
    }

    @Override
    public void resultStudentInfo(StudentBean bean) {
        // A reply that is null, has a flg other than 1 or has no data changes nothing, so the
        // previous texts stay.
        if (bean == null || bean.getFlg() != 1 || bean.getData() == null) {
            return;
        }
        StudentBean.DataBean data = bean.getData();
        tv_name.setText(data.getStudentName());
        tv_nichen.setText(data.getNickName());
        // The image address is Contents.IP, a slash and headImg; for example, headImg "a.jpg"
        // loads IP + "/a.jpg", and the placeholder shows until it loads.
        GlideApp.with(this).load(Contents.IP + "/" + data.getHeadImg()).placeholder(R.mipmap.ic_defalut_coach).into(iv_user);
        tv_school_name.setText(data.getSchoolName());
        tv_class_type.setText(data.getClassName());
        tv_xueshi.setText(data.getSub2Hours());
        tv_sub_xueshi2.setText(data.getSub3Hours());
    }

    @Override
    public void resultStuUnreadMsgSumNum(MessageSumBean bean) {
        if (bean != null && bean.getFlg() == 1 && bean.getData() != null) {
            int sum = bean.getData().getSumAll();
            // Zero or less shows no text and 3 shows "3"; a failed reply leaves the text as it
            // was.
            tv_msg.setText(sum > 0 ? String.valueOf(sum) : "");
        }
    }

    @Override
    public void resultUserId(FirstEnterBean bean) {
        if (bean != null && bean.getFlg() == 1) {
            // Stored under "userId" whenever flg is 1; this fragment does not read it back.
            SharedPreferencesUtil.getInstance().putString("userId", bean.getData().getUserId());
        }
    }

    @Override
    public void requestErrResult(String msg) {
    }

    public void viewClick(View view) {
        // While no phone is saved, every entry here opens LoginActivity instead of its own screen.
        if (TextUtils.isEmpty(phone())) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        // Read without the isStudent check, so SchoolDetailActivity can receive "" or "0".
        String schoolId = SharedPreferencesUtil.getInstance().getString("schoolId", "");
        // An id not listed here falls through and does nothing.
        switch (view.getId()) {
            case R.id.tv_name:
            case R.id.iv_user:
            case R.id.ll_setting:
                startActivity(new Intent(getActivity(), UserSettingActivity.class));
                break;
            case R.id.tv_msg:
            case R.id.iv_message:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.ll_jxxx:
            case R.id.ll_school:
                startActivity(new Intent(getActivity(), SchoolDetailActivity.class).putExtra("schoolId", schoolId));
                break;
            case R.id.ll_xueshi:
            case R.id.rl_study_search:
                startActivity(new Intent(getActivity(), StudySearchActivity.class));
                break;
            case R.id.ll_banxin:
                // classId is "" when none is saved.
                startActivity(new Intent(getActivity(), BanXinActivity.class)
                        .putExtra("classId", SharedPreferencesUtil.getInstance().getString("classId", "")));
                break;
            case R.id.ll_kcjl:
                startActivity(new Intent(getActivity(), CourseRecordActivity.class));
                break;
            case R.id.ll_my_coach:
                startActivity(new Intent(getActivity(), MyCoachActivity.class));
                break;
            case R.id.ll_baoxian:
                // The extra key here is "Link", while the CommonX5WebView entries below use "link"
                // and "title".
                startActivity(new Intent(getActivity(), BaoXianActivity.class).putExtra("Link", Contents.UPLOAD_SITE_URL));
                break;
            case R.id.ll_my_collection:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.ll_yqyh:
                startActivity(new Intent(getActivity(), CommonX5WebView.class)
                        .putExtra("link", Contents.YQHY_URL).putExtra("title", "邀请有礼"));
                break;
            case R.id.ll_help:
                startActivity(new Intent(getActivity(), CommonX5WebView.class)
                        .putExtra("link", Contents.HELP_URL).putExtra("title", "帮助中心"));
                break;
        }
    }
}
