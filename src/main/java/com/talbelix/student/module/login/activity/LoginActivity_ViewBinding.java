/*
 * Works in two steps. The constructor looks up each view of the login screen, stores most of them
 * in LoginActivity's fields and gives eight views one click listener each, all calling viewClick.
 * unbind then nulls those fields and removes the listeners. The activity's viewClick tells the
 * clicks apart only by view id. unbind may run only once.
 */
package com.talbelix.student.module.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.widget.FpShadowLayout;

/**
 * Connects LoginActivity's fields to the views of activity_login and sends the clicks of its
 * buttons to viewClick. Every lookup is required, so a missing id or a wrong view type fails at
 * once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already spent.
     */
    private LoginActivity target;

    /**
     * One reference per clicked view, kept only so unbind can remove its listener. Five of these
     * views (find password, back, SMS login and the two third-party buttons) have no field on the
     * activity.
     */
    private View viewTvLoginBypwd;
    private View viewBtnLogin;
    private View viewIvLookPwd;
    private View viewTvFindPwd;
    private View viewRlBack;
    private View viewTvLoginBymsg;
    private View viewWxLogin;
    private View viewQqLogin;

    /**
     * Takes the window's decor view as the root, so the content view must already be set.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        // Lookup and cast are split so the same view serves both the field and the listener; the
        // description names both for the error message.
        view = Utils.findRequiredView(source, R.id.tv_login_bypwd, "field 'tv_login_bypwd' and method 'viewClick'");
        target.tv_login_bypwd = Utils.castView(view, R.id.tv_login_bypwd, "field 'tv_login_bypwd'", TextView.class);
        viewTvLoginBypwd = view;
        // Debounced: after one click, clicks on any debounced view are dropped until a reset
        // posted to the main thread runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.rl_pwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rl_pwd'", LinearLayout.class);
        // v_pwd is kept as a plain View, so no type check is made for it.
        target.v_pwd = Utils.findRequiredView(source, R.id.v_pwd, "field 'v_pwd'");
        target.rl_find_pwd = Utils.findRequiredViewAsType(source, R.id.rl_find_pwd, "field 'rl_find_pwd'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'viewClick'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_look_pwd, "field 'iv_look_pwd' and method 'viewClick'");
        target.iv_look_pwd = Utils.castView(view, R.id.iv_look_pwd, "field 'iv_look_pwd'", ImageView.class);
        viewIvLookPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // The clear icons, the reminder text and the shadow layout only get fields; no click
        // handling is bound to them here.
        target.iv_clear_pwd = Utils.findRequiredViewAsType(source, R.id.iv_clear_pwd, "field 'iv_clear_pwd'", ImageView.class);
        target.iv_clear_phone = Utils.findRequiredViewAsType(source, R.id.iv_clear_phone, "field 'iv_clear_phone'", ImageView.class);
        target.tv_tixing = Utils.findRequiredViewAsType(source, R.id.tv_tixing, "field 'tv_tixing'", TextView.class);
        target.fl_shadow = Utils.findRequiredViewAsType(source, R.id.fl_shadow, "field 'fl_shadow'", FpShadowLayout.class);
        // Bound only for its click; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.tv_find_pwd, "method 'viewClick'");
        viewTvFindPwd = view;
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
        view = Utils.findRequiredView(source, R.id.tv_login_bymsg, "method 'viewClick'");
        viewTvLoginBymsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        // wx_login and qq_login, like tv_login_bymsg above, reach viewClick without a field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.wx_login, "method 'viewClick'");
        viewWxLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_login, "method 'viewClick'");
        viewQqLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Calling unbind twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled on the activity itself, so the activity must not use these views
        // after unbind.
        target.et_phone = null;
        target.et_pwd = null;
        target.tv_login_bypwd = null;
        target.rl_pwd = null;
        target.v_pwd = null;
        target.rl_find_pwd = null;
        target.btn_login = null;
        target.iv_look_pwd = null;
        target.iv_clear_pwd = null;
        target.iv_clear_phone = null;
        target.tv_tixing = null;
        target.fl_shadow = null;

        // Removing each listener drops the reference to the activity held by its anonymous class.
        viewTvLoginBypwd.setOnClickListener(null);
        viewTvLoginBypwd = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewIvLookPwd.setOnClickListener(null);
        viewIvLookPwd = null;
        viewTvFindPwd.setOnClickListener(null);
        viewTvFindPwd = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
        viewTvLoginBymsg.setOnClickListener(null);
        viewTvLoginBymsg = null;
        viewWxLogin.setOnClickListener(null);
        viewWxLogin = null;
        viewQqLogin.setOnClickListener(null);
        viewQqLogin = null;
    }
}
