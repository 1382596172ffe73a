/*
 * Binds IconsTwoActivity's title text and grid RecyclerView to its fields by id, and sends
 * back-control clicks to onViewClicked. unbind clears the fields and the listener, and calling it
 * twice throws.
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

public class IconsTwoActivity_ViewBinding implements Unbinder {
    private IconsTwoActivity target;

    /**
     * Reference to the back control, kept so the listener can be detached later.
     */
    private View view2131296756;

    @UiThread
    public IconsTwoActivity_ViewBinding(IconsTwoActivity target) {
        // The decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IconsTwoActivity_ViewBinding(final IconsTwoActivity target, View source) {
        this.target = target;

        View view;
        target.icontwoTilte = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'icontwoTilte'", TextView.class);
        // Looks up sh_two_rv, the grid id used by this screen's layout, and fails fast if it is
        // missing or not a RecyclerView.
        target.shorthandRecy = Utils.findRequiredViewAsType(source, R.id.sh_two_rv, "field 'shorthandRecy'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131296756 = view;
        // The debouncing listener filters rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        IconsTwoActivity target = this.target;
        // Guards against a repeated unbind, since target becomes null after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icontwoTilte = null;
        target.shorthandRecy = null;

        // Detaches the listener so it no longer holds the activity.
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
    }
}
