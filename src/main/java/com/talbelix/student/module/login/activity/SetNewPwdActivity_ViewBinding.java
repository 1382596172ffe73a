/*
 * Looks up the title, the two password fields and the confirm button, and sends clicks on confirm
 * and back to viewClick. unbind reverses both and may run only once.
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
 * Connects SetNewPwdActivity's fields to the views of activity_set_new_pwd and sends the clicks of
 * back and of the confirm button to viewClick.
 */
public class SetNewPwdActivity_ViewBinding implements Unbinder {
    private SetNewPwdActivity target;

    private View viewBtnComplete;
    /**
     * The back view has no field on the activity, so this reference is the only way unbind can
     * reach its listener.
     */
    private View viewRlBack;

    /**
     * Roots the lookups at the window's decor view, so the content view must already be set.
     */
    public SetNewPwdActivity_ViewBinding(SetNewPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetNewPwdActivity_ViewBinding(final SetNewPwdActivity target, View source) {
        this.target = target;

        View view;
        target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.et_pwd_again = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'et_pwd_again'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'viewClick'");
        target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
        viewBtnComplete = view;
        // The debouncing listener lets one click through and drops clicks on every debounced view
        // until a reset posted to the main thread runs.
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
        SetNewPwdActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.common_title = null;
        target.et_pwd = null;
        target.et_pwd_again = null;
        target.btn_complete = null;

        // Removing the listeners drops the references to the activity held by their anonymous
        // classes.
        viewBtnComplete.setOnClickListener(null);
        viewBtnComplete = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
    }
}
