/*
 * Looks up the title, WebView and back layout of RankingsListActivity by id and assigns them to
 * its fields. Unlike the other screens it wires no click, because the activity sets the back
 * listener itself. unbind clears the three fields and may be called only once.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class RankingsListActivity_ViewBinding implements Unbinder {
    private RankingsListActivity target;

    @UiThread
    public RankingsListActivity_ViewBinding(RankingsListActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankingsListActivity_ViewBinding(RankingsListActivity target, View source) {
        this.target = target;

        target.textViewtitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'textViewtitle'", TextView.class);
        target.mywebview = Utils.findRequiredViewAsType(source, R.id.wv_rankings_list, "field 'mywebview'", WebView.class);
        // The back layout is bound as a field so initListener can attach its own listener.
        target.imgback = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'imgback'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RankingsListActivity target = this.target;
        // Throws on a second call, because target is null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewtitle = null;
        target.mywebview = null;
        target.imgback = null;
    }
}
