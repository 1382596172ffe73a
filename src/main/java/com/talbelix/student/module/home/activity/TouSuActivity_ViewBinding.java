/*
 * Looks up TouSuActivity's views by id under a root view, stores them in its fields, and links the
 * back row to viewClick. unbind reverses this and may run only once.
 */
package com.talbelix.student.module.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.util.WordsNavigation;

public class TouSuActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private TouSuActivity target;

    private View llBackView;

    @UiThread
    public TouSuActivity_ViewBinding(TouSuActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TouSuActivity_ViewBinding(final TouSuActivity target, View source) {
        this.target = target;
        // Throws when the id is missing or has another view type; the quoted text names the field
        // in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.common_title,
                "field 'title'", TextView.class);
        target.words = Utils.findRequiredViewAsType(source, R.id.words, "field 'words'",
                WordsNavigation.class);
        target.tv_select_word = Utils.findRequiredViewAsType(source, R.id.tv_select_word,
                "field 'tv_select_word'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_drivers,
                "field 'listView'", ListView.class);
        llBackView = Utils.findRequiredView(source, R.id.ll_back,
                "method 'viewClick'");
        // DebouncingOnClickListener filters out rapid repeat clicks, so a double tap calls
        // viewClick once.
        llBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick();
            }
        });
    }

    @Override
    public void unbind() {
        TouSuActivity target = this.target;
        if (target == null) {
            // A second unbind fails here instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.words = null;
        target.tv_select_word = null;
        target.listView = null;

        // Removing the listener releases its reference to the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
