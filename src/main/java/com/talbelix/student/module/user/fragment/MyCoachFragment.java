/*
 * Shows one coach's profile card, taken from the list element at the index given to the
 * constructor. initView fills photo, name, star rating, badges, car and intro from that element,
 * then gathers labels (sex, teaching years, subjects, tags) into tipList and lays them out four
 * per row across up to five row containers through setTipLayout. tipList is rebuilt from empty on
 * each initView and setTipLayout clears its row before adding, so running initView again does not
 * duplicate labels. callPhone, wired to a button by the view binding, opens the dialer with the
 * coach's number.
 */
package com.talbelix.student.module.user.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseFragment;
import com.talbelix.student.module.user.model.MyCoachBean;
import com.talbelix.student.util.DensityUtils;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.RatingBar;
import com.talbelix.student.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的教练界面
 */

public class MyCoachFragment extends BaseFragment {
    RoundImageView iv_coach_img;
    TextView tv_coach_name;
    RatingBar rb;
    ImageView iv_jinpai;
    ImageView iv_shijia;
    TextView tv_sub_name;
    TextView tv_car;
    TextView tv_content;

    LinearLayout tip1;
    LinearLayout tip2;
    LinearLayout tip3;
    LinearLayout tip4;
    LinearLayout tip5;
    LinearLayout ll_jinpai;
    /**
     * Label texts for the current coach in display order; an entry's index decides both its row
     * and the margins setTipLayout gives it.
     */
    private List<String> tipList = new ArrayList<>();
    /**
     * Coach being shown; stays null when the empty constructor is used.
     */
    private MyCoachBean.DataBean.ListBean myCoachBean;
    private int index;//记录是第几个教练

    /**
     * Empty constructor: myCoachBean stays null, so initView fills in nothing if this instance is shown.
     */
    public MyCoachFragment() {
    }

    public MyCoachFragment(List<MyCoachBean.DataBean.ListBean> myCoachBean, ViewPager viewPager, int i) {
        // Throws IndexOutOfBoundsException when i is outside the list; only the chosen element is
        // kept.
        this.myCoachBean = myCoachBean.get(i);
        this.viewPager = viewPager;
        index = i;
        LogUtils.i("SubjectName",i + myCoachBean.get(i).getSubjectName());
    }

    private ViewPager viewPager;

    @Override
    public int getLayout() {
        return R.layout.fragment_my_coach;
    }

    @Override
    public void initView() {
        // Cleared first so running initView again starts from an empty label list.
        tipList.clear();
        if (myCoachBean == null)
            return;
        // Without a photo path nothing is loaded and the view keeps what the layout shows; with a
        // path the placeholder shows until the image arrives.
        if (!TextUtils.isEmpty(myCoachBean.getCoachPhoto()))
            GlideApp.with(getActivity()).load("http://203.0.113.10:9001/" + myCoachBean.getCoachPhoto()).placeholder(R.mipmap.ic_defalut_coach).into(iv_coach_img);
        tv_coach_name.setText(myCoachBean.getCoachName());
        String coachStar = myCoachBean.getCoachStar();
        rb.setClickable(false);
        // An empty rating hides the bar with INVISIBLE, which still keeps its space in the layout.
        if (TextUtils.isEmpty(coachStar)) {
            rb.setVisibility(View.INVISIBLE);
        } else {
            // The rating is scaled by 5/10: "8" gives 8 / 10 × 5 = 4.0, which TbUtil.formatStar
            // then formats for the bar. A non-numeric value throws NumberFormatException.
            Float aFloat = Float.parseFloat(coachStar);
            Float star = aFloat / 10.0f * 5.0f;
            rb.setStar(TbUtil.formatStar(star));
            rb.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(myCoachBean.getIdentity())) {
            // Flag 0 shows iv_jinpai and flag 1 shows iv_shijia, and either one shows their
            // container; false flags leave those views as the layout set them.
            boolean[] booleanS = TbUtil.formatIdentity(myCoachBean.getIdentity());
            if (booleanS[0]) {
                ll_jinpai.setVisibility(View.VISIBLE);
                iv_jinpai.setVisibility(View.VISIBLE);
            }
            if (booleanS[1]) {
                ll_jinpai.setVisibility(View.VISIBLE);
                iv_shijia.setVisibility(View.VISIBLE);
            }
        } else {
            // Only an empty identity hides the container and both badges explicitly.
            ll_jinpai.setVisibility(View.GONE);
            iv_jinpai.setVisibility(View.GONE);
            iv_shijia.setVisibility(View.GONE);
        }

        tv_sub_name.setText(myCoachBean.getTeachType());
        // An empty car number or intro falls back to fixed placeholder text.
        tv_car.setText(TextUtils.isEmpty(myCoachBean.getCarNo()) ? "暂无绑定车辆" : myCoachBean.getCarNo());
        tv_content.setText(TextUtils.isEmpty(myCoachBean.getPresent()) ? "暂无简介" : myCoachBean.getPresent());

        // The first label is always the sex: "女" only when the sex code equals "101002", "男" for
        // any other value, null included.
        if ("101002".equals(myCoachBean.getCoachSex())) {
            tipList.add("女");
        } else {
            tipList.add("男");
        }
        // Teaching years are added only when present, as the value followed by "年教龄".
        if (!TextUtils.isEmpty(myCoachBean.getTeachAge()))
            tipList.add(myCoachBean.getTeachAge() + "年教龄");
        // 教练能教的科目
        if (myCoachBean.getSubjects() != null && myCoachBean.getSubjects().size() > 0) {
            for (MyCoachBean.DataBean.ListBean.SubjectsBean subjectsBean : myCoachBean.getSubjects()) {
                tipList.add(subjectsBean.getName());
            }
        }
        // 教练标签数据
        if (myCoachBean.getLabelList() != null && myCoachBean.getLabelList().size() > 0) {
            // Tags with empty names are skipped, so tipList can hold fewer entries than the tag
            // list.
            for (int i = 0; i < myCoachBean.getLabelList().size(); i++) {
                if (!TextUtils.isEmpty(myCoachBean.getLabelList().get(i).getName()))
                    tipList.add(myCoachBean.getLabelList().get(i).getName());
            }
        }
        LogUtils.i("tipList", tipList.toString() + "llddd");
        // Rows take four labels each: 1–4 labels use tip1, 5–8 use tip1 and tip2, and so on up to
        // 20 in five rows. With 6 labels, tip1 gets indexes 0–3 and tip2 gets 4–5. Size is at
        // least 1 here because the sex label is always added.
        int size = tipList.size();
        if (size > 0) {
            if (size < 5) {//1排
                tip1.setVisibility(View.VISIBLE);
                tip2.setVisibility(View.GONE);
                tip3.setVisibility(View.GONE);
                tip4.setVisibility(View.GONE);
                tip5.setVisibility(View.GONE);
                setTipLayout(0, size, tip1);
            } else if (size > 4 && size < 9) {//2排
                tip1.setVisibility(View.VISIBLE);
                tip2.setVisibility(View.VISIBLE);
                tip3.setVisibility(View.GONE);
                tip4.setVisibility(View.GONE);
                tip5.setVisibility(View.GONE);
                setTipLayout(0, 4, tip1);
                setTipLayout(4, size, tip2);
            } else if (size > 8 && size < 13) {//3排
                tip1.setVisibility(View.VISIBLE);
                tip2.setVisibility(View.VISIBLE);
                tip3.setVisibility(View.VISIBLE);
                tip4.setVisibility(View.GONE);
                tip5.setVisibility(View.GONE);
                setTipLayout(0, 4, tip1);
                setTipLayout(4, 8, tip2);
                setTipLayout(8, size, tip3);
            } else if (size > 12 && size < 17) {//4排
                tip1.setVisibility(View.VISIBLE);
                tip2.setVisibility(View.VISIBLE);
                tip3.setVisibility(View.VISIBLE);
                tip4.setVisibility(View.VISIBLE);
                tip5.setVisibility(View.GONE);
                setTipLayout(0, 4, tip1);
                setTipLayout(4, 8, tip2);
                setTipLayout(8, 12, tip3);
                setTipLayout(12, size, tip4);
            } else if (size > 16 && size < 21) {//5排
                tip1.setVisibility(View.VISIBLE);
                tip2.setVisibility(View.VISIBLE);
                tip3.setVisibility(View.VISIBLE);
                tip4.setVisibility(View.VISIBLE);
                tip5.setVisibility(View.VISIBLE);
                setTipLayout(0, 4, tip1);
                setTipLayout(4, 8, tip2);
                setTipLayout(8, 12, tip3);
                setTipLayout(12, 16, tip4);
                setTipLayout(16, size, tip5);
            } else {//5排
                tip1.setVisibility(View.VISIBLE);
                tip2.setVisibility(View.VISIBLE);
                tip3.setVisibility(View.VISIBLE);
                tip4.setVisibility(View.VISIBLE);
                tip5.setVisibility(View.VISIBLE);
                setTipLayout(0, 4, tip1);
                setTipLayout(4, 8, tip2);
                setTipLayout(8, 12, tip3);
                setTipLayout(12, 16, tip4);
                setTipLayout(16, 20, tip5);
            }
        }

    }

    /**
     * Inflates one item_tip_coach view for each tipList index from start up to but not including
     * end and adds it to the row after removing the row's old children. Margins follow the index
     * in tipList: index 0 gets 37 dp left and 13 dp right, indexes 4, 8, 12 and 16 (first of later
     * rows) get 22 dp left and 13 dp right, indexes 3, 7, 11, 15 and 19 (last of a full row) get
     * none, and all others keep the item layout's margins.
     */
    private void setTipLayout(int start, int end, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        for (int i = start; i < end; i++) {
            View view = View.inflate(getActivity(), R.layout.item_tip_coach, null);
            TextView tv_cc = (TextView) view.findViewById(R.id.tv_cc);
            LinearLayout ll_child = (LinearLayout) view.findViewById(R.id.ll_child);
            if (i == 0) {
                // The cast needs ll_child's parent in item_tip_coach to be a LinearLayout; dp2px
                // turns the dp values into pixels for the screen density.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_child.getLayoutParams();
                params.setMargins(DensityUtils.dp2px(getActivity(), 37), 0, DensityUtils.dp2px(getActivity(), 13), 0);
                ll_child.setLayoutParams(params);
            } else if (i == 3 || i == 7 || i == 11 || i == 15 || i == 19) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_child.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                ll_child.setLayoutParams(params);
            } else if (i == 4 || i == 8 || i == 12 || i == 16) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_child.getLayoutParams();
                params.setMargins(DensityUtils.dp2px(getActivity(), 22), 0, DensityUtils.dp2px(getActivity(), 13), 0);
                ll_child.setLayoutParams(params);
            }
            tv_cc.setText(tipList.get(i));
            linearLayout.addView(view);
        }
    }


    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
    }

    public void callPhone() {
        // Shows a toast instead when no coach is set or the phone number is empty.
        if (myCoachBean != null && !TextUtils.isEmpty(myCoachBean.getCoachPhone())) {
            diallPhone(myCoachBean.getCoachPhone());
        } else {
            ToastUtil.showToastCenter("暂无教练的联系方式");
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call,
     * so no call permission is needed.
     */
    public void diallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
