/*
 * Connects an AnswerActivity instance to its layout. The constructor looks up each required view
 * by id in the given source through the Finder and assigns it to the matching field of the target.
 * It also wires the setting_theme view so that a click calls target.settingTheme(). unbind()
 * reverses this by nulling the fields, detaching the click listener and dropping the target, so it
 * may succeed only once per binding.
 */
package com.talbelix.student.module.exercise.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.widget.ReaderViewPager;
import com.talbelix.student.widget.SlidingUpPanelLayout;

/**
 * The type parameter lets the same binding fill the fields of AnswerActivity or any subclass of
 * it.
 */
public class AnswerActivity_ViewBinding<T extends AnswerActivity> implements Unbinder {
    protected T target;
    /**
     * Keeps the setting_theme view after construction so that unbind can clear its listener.
     */
    private View view2131297099;

    public AnswerActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has a different type, and
        // the quoted text names the field in that error.
        target.answerBack = finder.findRequiredViewAsType(source, R.id.answer_back, "field 'answerBack'", ImageView.class);
        target.subjectRg = finder.findRequiredViewAsType(source, R.id.subject_rg, "field 'subjectRg'", RadioGroup.class);
        target.answerVp = finder.findRequiredViewAsType(source, R.id.answer_vp, "field 'answerVp'", ReaderViewPager.class);
        target.answerRight = finder.findRequiredViewAsType(source, R.id.answer_right, "field 'answerRight'", TextView.class);
        target.answerWrong = finder.findRequiredViewAsType(source, R.id.answer_wrong, "field 'answerWrong'", TextView.class);
        target.answerIndex = finder.findRequiredViewAsType(source, R.id.answer_index, "field 'answerIndex'", TextView.class);
        target.answerTotel = finder.findRequiredViewAsType(source, R.id.answer_totel, "field 'answerTotel'", TextView.class);
        target.undoContainer = finder.findRequiredViewAsType(source, R.id.undo_container, "field 'undoContainer'", LinearLayout.class);
        target.favoriteBtn = finder.findRequiredViewAsType(source, R.id.favorite_ll, "field 'favoriteBtn'", LinearLayout.class);
        target.favoriteIv = finder.findRequiredViewAsType(source, R.id.favorite_iv, "field 'favoriteIv'", ImageView.class);
        target.favoriteTv = finder.findRequiredViewAsType(source, R.id.tv_favorite, "field 'favoriteTv'", TextView.class);
        target.undoGridview = finder.findRequiredViewAsType(source, R.id.undo_gridview, "field 'undoGridview'", GridView.class);
        target.slidingUpPanelLayout = finder.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
        view2131297099 = finder.findRequiredView(source, R.id.setting_theme, "method 'settingTheme'");
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap opens the theme
        // popup only once.
        view2131297099.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingTheme();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.answerBack = null;
        target.subjectRg = null;
        target.answerVp = null;
        target.answerRight = null;
        target.answerWrong = null;
        target.answerIndex = null;
        target.answerTotel = null;
        target.undoContainer = null;
        target.favoriteBtn = null;
        target.favoriteIv = null;
        target.favoriteTv = null;
        target.undoGridview = null;
        target.slidingUpPanelLayout = null;

        // Clearing the listener drops the anonymous listener's reference to the target, so the
        // view no longer keeps the activity alive.
        view2131297099.setOnClickListener(null);
        view2131297099 = null;

        // After this, any further unbind call hits the null check above.
        this.target = null;
    }
}
