/*
 * Wires a CourseRecordDetailActivity to its views: the constructor finds each view by id and
 * stores it in the matching activity field. Taps on the confirm and cancel buttons and on the back
 * row go to the activity's viewClick. The three clickable views are also kept here so that unbind
 * can take their listeners off. unbind can run once: it clears the fields and listeners and drops
 * target, and a second call throws IllegalStateException.
 */
package com.talbelix.student.module.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Connects CourseRecordDetailActivity's fields to the views of activity_courserecord_detail and
 * sends the clicks of back and of the two bottom buttons to viewClick.
 */
public class CourseRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CourseRecordDetailActivity target;

    /**
     * Kept only so unbind can clear their listeners; the back row has no field on the activity, so
     * viewLlBack is its only reference here.
     */
    private View viewBtnConfirm;
    private View viewBtnCancle;
    private View viewLlBack;

    public CourseRecordDetailActivity_ViewBinding(CourseRecordDetailActivity target) {
        // Uses the window's decor view as root, so ids are searched for in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public CourseRecordDetailActivity_ViewBinding(final CourseRecordDetailActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is not found or the view has another type; the quoted text names the
        // field in that error message.
        target.iv_coach_img = Utils.findRequiredViewAsType(source, R.id.iv_coach_img, "field 'iv_coach_img'", CircleImageView.class);
        target.iv_shijia = Utils.findRequiredViewAsType(source, R.id.iv_shijia, "field 'iv_shijia'", ImageView.class);
        target.iv_jinpai = Utils.findRequiredViewAsType(source, R.id.iv_jinpai, "field 'iv_jinpai'", ImageView.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        target.tv_coach_name = Utils.findRequiredViewAsType(source, R.id.tv_coach_name, "field 'tv_coach_name'", TextView.class);
        target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
        target.tv_course_type = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tv_course_type'", TextView.class);
        target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
        target.tv_xueshi = Utils.findRequiredViewAsType(source, R.id.tv_xueshi, "field 'tv_xueshi'", TextView.class);
        target.tv_class_time = Utils.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tv_class_time'", TextView.class);
        target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
        // The view is looked up once and used for both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'viewClick'");
        target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
        viewBtnConfirm = view;
        // Butterknife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a quick double tap reaches viewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // viewClick receives the tapped view, so it must tell the three click sources
                // apart by id.
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancle' and method 'viewClick'");
        target.btn_cancle = Utils.castView(view, R.id.btn_cancle, "field 'btn_cancle'", Button.class);
        viewBtnCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.rl_cancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rl_cancel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
        viewLlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseRecordDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_coach_img = null;
        target.iv_shijia = null;
        target.iv_jinpai = null;
        target.iv_type = null;
        target.tv_coach_name = null;
        target.tv_school_name = null;
        target.tv_course_type = null;
        target.tv_sub_name = null;
        target.tv_xueshi = null;
        target.tv_class_time = null;
        target.tv_car = null;
        target.btn_confirm = null;
        target.btn_cancle = null;
        target.rl_bottom = null;
        target.rl_cancel = null;

        // Each listener holds the activity as target, so removing the listeners releases the
        // activity from these views.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewBtnCancle.setOnClickListener(null);
        viewBtnCancle = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}
