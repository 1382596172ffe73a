/*
 * Connects IconsOneActivity to its layout by looking up the title text and the RecyclerView by id
 * and storing them in the activity's fields. It also routes clicks on the back control to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class IconsOneActivity_ViewBinding implements Unbinder {
    private IconsOneActivity target;

    /**
     * Held so that unbind can remove the click listener set on it.
     */
    private View view2131296756;

    @UiThread
    public IconsOneActivity_ViewBinding(IconsOneActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IconsOneActivity_ViewBinding(final IconsOneActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is of another type, naming the field in the
        // message.
        target.iconOneTilte = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'iconOneTilte'", TextView.class);
        target.shorthandRecy = Utils.findRequiredViewAsType(source, R.id.sh_one_rv, "field 'shorthandRecy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131296756 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        IconsOneActivity target = this.target;
        // A second call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconOneTilte = null;
        target.shorthandRecy = null;

        // Removing the listener drops its reference to the activity.
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
    }
}
