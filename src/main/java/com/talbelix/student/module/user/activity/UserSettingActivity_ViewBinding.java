/*
 * Connects UserSettingActivity to its layout. The constructor looks up each required view by id
 * and assigns nine views to the activity's fields. It also gives eight views a debouncing click
 * listener that calls viewClick. Those eight views are kept in fields so unbind can later detach
 * their listeners and clear everything.
 */
package com.talbelix.student.module.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class UserSettingActivity_ViewBinding implements Unbinder {
    private UserSettingActivity target;

    /**
     * Each holds one click target so unbind can remove its listener.
     */
    private View view2131296370;
    private View view2131296756;
    private View view2131296749;
    private View view2131296974;
    private View view2131296935;
    private View view2131296928;
    private View view2131296929;
    private View view2131296937;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public UserSettingActivity_ViewBinding(UserSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserSettingActivity_ViewBinding(final UserSettingActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes the lookup fail with an error that quotes
        // this field description.
        target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
        target.ll_login = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'll_login'", LinearLayout.class);
        // This view is both a field and a click target, so it is found once, cast for the field,
        // and then given a listener.
        view = Utils.findRequiredView(source, R.id.btn_login_exit, "field 'btn_login_exit' and method 'viewClick'");
        target.btn_login_exit = Utils.castView(view, R.id.btn_login_exit, "field 'btn_login_exit'", TextView.class);
        view2131296370 = view;
        // The debouncing listener drops a click that comes too soon after another, before
        // viewClick sees it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        target.msg_switch = Utils.findRequiredViewAsType(source, R.id.msg_switch, "field 'msg_switch'", Switch.class);
        target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
        target.tv_bind_wx = Utils.findRequiredViewAsType(source, R.id.tv_bind_wx, "field 'tv_bind_wx'", TextView.class);
        target.tv_bind_qq = Utils.findRequiredViewAsType(source, R.id.tv_bind_qq, "field 'tv_bind_qq'", TextView.class);
        target.tv_pwd_status = Utils.findRequiredViewAsType(source, R.id.tv_pwd_status, "field 'tv_pwd_status'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
        // The remaining views are click targets only; each listener forwards the view to
        // viewClick, which switches on its id.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
        view2131296756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_app, "method 'viewClick'");
        view2131296749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cash, "method 'viewClick'");
        view2131296935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_qq, "method 'viewClick'");
        view2131296928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_wx, "method 'viewClick'");
        view2131296929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_set_pwd, "method 'viewClick'");
        view2131296974 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'viewClick'");
        view2131296937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserSettingActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled; after this, any code that reads them would hit
        // null.
        target.title = null;
        target.ll_login = null;
        target.btn_login_exit = null;
        target.msg_switch = null;
        target.tv_cash = null;
        target.tv_bind_wx = null;
        target.tv_bind_qq = null;
        target.tv_pwd_status = null;
        target.tv_version = null;

        // Each listener is removed and the field dropped, so the views no longer hold a listener
        // that refers to the activity.
        view2131296370.setOnClickListener(null);
        view2131296370 = null;
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
        view2131296749.setOnClickListener(null);
        view2131296749 = null;
        view2131296935.setOnClickListener(null);
        view2131296935 = null;
        view2131296928.setOnClickListener(null);
        view2131296928 = null;
        view2131296929.setOnClickListener(null);
        view2131296929 = null;
        view2131296974.setOnClickListener(null);
        view2131296974 = null;
        view2131296937.setOnClickListener(null);
        view2131296937 = null;
    }
}
