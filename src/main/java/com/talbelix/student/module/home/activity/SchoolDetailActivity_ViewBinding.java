/*
 * Links SchoolDetailActivity's fields and click handling to the views of its layout. The
 * constructors look up each required view by id, cast it, store it on the activity, and give four
 * clickable views a listener that sends every click to viewClick. It keeps its own references to
 * those four views so unbind can later remove their listeners and clear every field it set.
 */
package com.talbelix.student.module.home.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.base.MyViewPager;
import com.talbelix.student.widget.FpShadowLayout;
import com.talbelix.student.widget.RoundImageView;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private SchoolDetailActivity target;

    public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
        // The activity's decor view is used as the root, so every id below is searched in the
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // of the given class, so a broken layout fails right away instead of leaving a null field.
        target.tab_school = Utils.findRequiredViewAsType(source, R.id.tab_school, "field 'tab_school'", TabLayout.class);
        target.vp_school = Utils.findRequiredViewAsType(source, R.id.vp_school, "field 'vp_school'", MyViewPager.class);
        // The title field is bound to the view whose id is common_title, not to an id named after
        // the field.
        target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);

        target.iv_school_img = Utils.findRequiredViewAsType(source, R.id.iv_school_img, "field 'iv_school_img'", RoundImageView.class);
        target.school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'school_name'", TextView.class);
        target.leave1 = Utils.findRequiredViewAsType(source, R.id.iv_leave1, "field 'leave1'", TextView.class);
        target.leave2 = Utils.findRequiredViewAsType(source, R.id.iv_leave2, "field 'leave2'", TextView.class);
        target.leave3 = Utils.findRequiredViewAsType(source, R.id.iv_leave3, "field 'leave3'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
        // Views that also take clicks are found first as plain View, then cast for the field, so
        // one lookup serves both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.tv_call_phone, "field 'tv_call_phone' and method 'viewClick'");
        target.tv_call_phone = Utils.castView(view, R.id.tv_call_phone, "field 'tv_call_phone'", TextView.class);
        tvCallPhoneView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, which limits quick double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_baoming, "field 'tv_baoming' and method 'viewClick'");
        target.tv_baoming = Utils.castView(view, R.id.tv_baoming, "field 'tv_baoming'", TextView.class);
        tvBaomingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });

        target.iv_gold_school = Utils.findRequiredViewAsType(source, R.id.iv_gold_school, "field 'iv_gold_school'", ImageView.class);
        target.iv_dangyuan = Utils.findRequiredViewAsType(source, R.id.iv_dangyuan, "field 'iv_dangyuan'", ImageView.class);

        target.fl_shadow1 = Utils.findRequiredViewAsType(source, R.id.fl_shadow1, "field 'fl_shadow1'", FpShadowLayout.class);
        target.fl_shadow2 = Utils.findRequiredViewAsType(source, R.id.fl_shadow2, "field 'fl_shadow2'", FpShadowLayout.class);


        // ll_back and iv_map have no field on the activity; they are looked up only so their
        // clicks can reach viewClick.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map, "method 'viewClick'");
        ivMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SchoolDetailActivity target = this.target;
        // Calling unbind a second time throws, since target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_school = null;
        target.vp_school = null;
        target.title = null;

        target.iv_school_img = null;
        target.school_name = null;
        target.leave1 = null;
        target.leave2 = null;
        target.leave3 = null;
        target.tv_address = null;
        target.tv_distance = null;
        target.tv_call_phone = null;
        target.tv_baoming = null;

        target.iv_gold_school = null;
        target.iv_dangyuan = null;
        target.fl_shadow1 = null;
        target.fl_shadow2 = null;

        // The listeners are removed because each one holds target, and the views would otherwise
        // keep the activity reachable.
        tvCallPhoneView.setOnClickListener(null);
        tvCallPhoneView = null;
        tvBaomingView.setOnClickListener(null);
        tvBaomingView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        ivMapView.setOnClickListener(null);
        ivMapView = null;
    }

    /**
     * Kept only so unbind can reach the clickable views after the activity's own fields are
     * nulled.
     */
    private View ivMapView;
    private View llBackView;
    private View tvBaomingView;
    private View tvCallPhoneView;
}
