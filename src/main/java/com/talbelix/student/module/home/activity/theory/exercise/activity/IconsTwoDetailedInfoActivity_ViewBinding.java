/*
 * Fills IconsTwoDetailedInfoActivity's ViewPager and title fields from the layout by id, and
 * forwards back-control clicks to onViewClicked. unbind releases the fields and the listener, and
 * may be called just once.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class IconsTwoDetailedInfoActivity_ViewBinding implements Unbinder {
    private IconsTwoDetailedInfoActivity target;

    /**
     * Stored back control, needed later to clear its listener.
     */
    private View view2131296756;

    @UiThread
    public IconsTwoDetailedInfoActivity_ViewBinding(IconsTwoDetailedInfoActivity target) {
        // Looks up views under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IconsTwoDetailedInfoActivity_ViewBinding(final IconsTwoDetailedInfoActivity target, View source) {
        this.target = target;

        View view;
        // Fails fast with the field name if icon_det_vp is missing or not a ViewPager.
        target.icondetVp = Utils.findRequiredViewAsType(source, R.id.icon_det_vp, "field 'icondetVp'", ViewPager.class);
        target.tvBtl = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'tvBtl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        view2131296756 = view;
        // Clicks pass through a debouncing listener, so quick repeats are suppressed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        IconsTwoDetailedInfoActivity target = this.target;
        // Throws when bindings were already cleared, since target is null after the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icondetVp = null;
        target.tvBtl = null;

        // Clearing the listener removes the last link from the back view to the activity.
        view2131296756.setOnClickListener(null);
        view2131296756 = null;
    }
}
