/*
 * Binds the start screen's seven views to fields of ExaminationStartActivity and routes clicks on
 * the start button and back area to its onViewClicked. For the two clickable views it looks each
 * view up once, casts it for the field, keeps it in a field of its own and attaches a listener.
 * unbind nulls the activity fields, then detaches those two listeners and drops the kept views; it
 * may run only once.
 */
package com.talbelix.student.module.home.activity.theory.examination.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class ExaminationStartActivity_ViewBinding implements Unbinder {
    private ExaminationStartActivity target;

    /**
     * Kept only so that unbind can remove the click listeners after the activity fields are
     * cleared.
     */
    private View fragmentExaminationStartView;
    private View llBackView;

    /**
     * Uses the window's decor view as the lookup root, so the content view must already be set.
     */
    public ExaminationStartActivity_ViewBinding(ExaminationStartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExaminationStartActivity_ViewBinding(final ExaminationStartActivity target, View source) {
        this.target = target;

        View view;
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        // One lookup serves both the field and the listener. The message names both, so a missing
        // id reports which bindings needed it.
        view = Utils.findRequiredView(source, R.id.fragment_examination_start, "field 'fragmentExaminationStart' and method 'onViewClicked'");
        target.fragmentExaminationStart = Utils.castView(view, R.id.fragment_examination_start, "field 'fragmentExaminationStart'", Button.class);
        fragmentExaminationStartView = view;
        // The debouncing listener drops repeated clicks that arrive before the first one has been
        // processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.fragmentExaminationTime = Utils.findRequiredViewAsType(source, R.id.fragment_examination_time, "field 'fragmentExaminationTime'", TextView.class);
        target.fragmentExaminationCartype = Utils.findRequiredViewAsType(source, R.id.fragment_examination_cartype, "field 'fragmentExaminationCartype'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llTitleLeft' and method 'onViewClicked'");
        target.llTitleLeft = Utils.castView(view, R.id.ll_back, "field 'llTitleLeft'", LinearLayout.class);
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ExaminationStartActivity target = this.target;
        // Calling unbind twice throws rather than trying to detach listeners from views already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView2 = null;
        target.textView = null;
        target.fragmentExaminationStart = null;
        target.fragmentExaminationTime = null;
        target.fragmentExaminationCartype = null;
        target.llTitleLeft = null;
        target.tvTitle = null;

        fragmentExaminationStartView.setOnClickListener(null);
        fragmentExaminationStartView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
