/*
 * Binds CoachDetailActivity's annotated fields to views looked up in a root view and attaches
 * debounced click listeners. Clicks on ll_right call collection and clicks on ll_back call
 * viewClick. The single-argument constructor uses the activity window's decor view as the root.
 * unbind clears the target's fields and both listeners, and it may run only once.
 */
package com.talbelix.student.module.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.widget.RatingBar;

public class CoachDetailActivity_ViewBinding implements Unbinder {

    private CoachDetailActivity target;

    private View llRightView;
    private View llBackView;

    public CoachDetailActivity_ViewBinding(CoachDetailActivity detailActivity) {
        // The decor view is the root, so every lookup searches the whole activity layout.
        this(detailActivity, detailActivity.getWindow().getDecorView());
    }

    public CoachDetailActivity_ViewBinding(final CoachDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. The description string names the field and
        // the method only for that error message.
        view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'collection'");
        target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
        // The view is kept so unbind can detach its listener later.
        llRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.collection();
            }
        });
        target.iv_right_img = Utils.findRequiredViewAsType(source, R.id.iv_right_img, "field 'iv_right_img'", ImageView.class);
        target.coachPhoto=Utils.findRequiredViewAsType(source,R.id.coachPhoto,"field 'coachPhoto'", ImageView.class);
        target. coachName=Utils.findRequiredViewAsType(source, R.id.coachName, "field 'coachName'",TextView.class);
        target. CarNum=Utils.findRequiredViewAsType(source, R.id.CarNum, "field 'CarNum'", TextView.class);
        // The field ratbar is bound from the layout id rb.
        target. ratbar=Utils.findRequiredViewAsType(source, R.id.rb, "field 'ratbar'", RatingBar.class);
        target.tv_content=Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.tv_jianjie=Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
        target.tv_1=Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2=Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3=Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        target.tv_4=Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
        // ll_back has no field on the target; only its click listener is attached, and the view is
        // kept so unbind can remove it.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick();
            }
        });
    }

    @Override
    public void unbind() {
        CoachDetailActivity target = this.target;
        // A second call to unbind throws, because target is already null after the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ll_right = null;
        target.iv_right_img = null;
        target. coachPhoto=null;
        target. coachName=null;
        target. CarNum=null;
        target. ratbar=null;
        target.tv_content=null;
        target.tv_jianjie=null;
        target.tv_1=null;
        target.tv_2=null;
        target.tv_3=null;
        target.tv_4=null;
        target.title = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        llRightView.setOnClickListener(null);
        llRightView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
