/*
 * Wires BindPhoneActivity to activity_old_phone in the constructor and removes that wiring in
 * unbind, which may run only once. Each field lookup fails at once if the id is missing or the
 * view has the wrong type. All three click listeners call the same viewClick, which tells the
 * views apart by id.
 */
package com.talbelix.student.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

/**
 * Connects BindPhoneActivity's fields to the views of activity_old_phone, the phone-and-code form
 * it shares with CheckOldPhoneActivity, and sends the clicks of back, the code and the bind button
 * to viewClick.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * Kept so unbind can remove each listener, including the one on the back view, which has no
     * field on the activity.
     */
    private View viewTvCode;
    private View viewBtnComplete;
    private View viewRlBack;

    /**
     * Uses the window's decor view as the root, so it must run after the activity has set its
     * content view.
     */
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
        target.tv_title1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tv_title1'", TextView.class);
        target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tv_title2'", TextView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // Lookup and cast are split so one view serves both the field and the listener; the
        // description text goes into the error if the lookup fails.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'viewClick'");
        target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
        viewTvCode = view;
        // DebouncingOnClickListener drops clicks on every debounced view until a reset posted to
        // the main thread runs, so a double tap calls viewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'viewClick'");
        target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
        viewBtnComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'viewClick'");
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneActivity target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.common_title = null;
        target.tv_title1 = null;
        target.tv_title2 = null;
        target.et_phone = null;
        target.et_code = null;
        target.tv_code = null;
        target.btn_complete = null;

        // Removing the listeners drops the references to the activity that their anonymous classes
        // hold.
        viewTvCode.setOnClickListener(null);
        viewTvCode = null;
        viewBtnComplete.setOnClickListener(null);
        viewBtnComplete = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
