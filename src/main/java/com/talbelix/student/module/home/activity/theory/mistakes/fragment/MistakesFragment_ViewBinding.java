/*
 * Connects a MistakesFragment to its layout. The constructor finds five text views and a
 * RecyclerView and stores them in the target's fields. It then attaches a debounced click listener
 * to the back row and to three category rows, and each listener passes the clicked view to
 * onViewClicked, which must tell the rows apart by id. The four clickable views are kept here only
 * so that unbind can detach their listeners later. unbind may run once: it clears the target's
 * fields and the listeners, and a second call throws.
 */
package com.talbelix.student.module.home.activity.theory.mistakes.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

/**
 * Binds the mistakes screen's counters and list, and routes its four clickable rows to
 * onViewClicked.
 */
public class MistakesFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value afterwards marks the binding as cleared.
     */
    private MistakesFragment target;

    private View llBackView;
    private View rlAllMistakesView;
    private View rlTestMistakesView;
    private View rlMyFavoriteView;

    @UiThread
    public MistakesFragment_ViewBinding(MistakesFragment target) {
        // Uses the decor view of the target's window as the root to search, then binds through the
        // two-argument constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MistakesFragment_ViewBinding(final MistakesFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has another type. A
        // layout that lacks any of these views therefore fails at bind time rather than later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'tvTitle'", TextView.class);
        target.tvMistakesNum = Utils.findRequiredViewAsType(source, R.id.tv_mistakes_num, "field 'tvMistakesNum'", TextView.class);
        target.tvAllMistakesNum = Utils.findRequiredViewAsType(source, R.id.tv_all_mistakes_num, "field 'tvAllMistakesNum'", TextView.class);
        target.tvTestMistakesNum = Utils.findRequiredViewAsType(source, R.id.tv_test_mistakes_num, "field 'tvTestMistakesNum'", TextView.class);
        target.tvFavoriteNum = Utils.findRequiredViewAsType(source, R.id.tv_favorite_num, "field 'tvFavoriteNum'", TextView.class);
        target.rvMistakesType = Utils.findRequiredViewAsType(source, R.id.rv_mistakes_type, "field 'rvMistakesType'", RecyclerView.class);
        // The local view is reused for each clickable row from here on. The field copy is the one
        // unbind later reaches.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_all_mistakes, "method 'onViewClicked'");
        rlAllMistakesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_test_mistakes, "method 'onViewClicked'");
        rlTestMistakesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_my_favorite, "method 'onViewClicked'");
        rlMyFavoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MistakesFragment target = this.target;
        // The target reference doubles as the bound flag: a second unbind finds null and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMistakesNum = null;
        target.tvAllMistakesNum = null;
        target.tvTestMistakesNum = null;
        target.tvFavoriteNum = null;
        target.rvMistakesType = null;

        // Removing the listeners drops the anonymous classes, which hold the target, from the
        // views.
        llBackView.setOnClickListener(null);
        llBackView = null;
        rlAllMistakesView.setOnClickListener(null);
        rlAllMistakesView = null;
        rlTestMistakesView.setOnClickListener(null);
        rlTestMistakesView = null;
        rlMyFavoriteView.setOnClickListener(null);
        rlMyFavoriteView = null;
    }
}
