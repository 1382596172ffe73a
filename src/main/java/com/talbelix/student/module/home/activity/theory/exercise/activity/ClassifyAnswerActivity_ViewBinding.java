/*
 * Looks up each view the answer screen needs in a given root view, casts it to its declared type
 * and stores it in the matching field of ClassifyAnswerActivity; unbind clears those fields again.
 * The one-argument constructor uses the window's decor view as the root, so the content view must
 * already be set. A required view that is missing or of another type makes the lookup throw, and
 * the message names the field.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbelix.student.R;
import com.talbelix.student.widget.ReaderViewPager;
import com.talbelix.student.widget.SlidingUpPanelLayout;

/**
 * Binds the answer screen's views (layout activity_answer_lower) into ClassifyAnswerActivity.
 */
public class ClassifyAnswerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private ClassifyAnswerActivity target;

    @UiThread
    public ClassifyAnswerActivity_ViewBinding(ClassifyAnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassifyAnswerActivity_ViewBinding(ClassifyAnswerActivity target, View source) {
        this.target = target;

        // Every id listed here must exist in the inflated layout, because each lookup is required
        // rather than optional.
        target.answerBack = Utils.findRequiredViewAsType(source, R.id.answer_back, "field 'answerBack'", LinearLayout.class);
        target.subjectRg = Utils.findRequiredViewAsType(source, R.id.subject_rg, "field 'subjectRg'", RadioGroup.class);
        target.answerVp = Utils.findRequiredViewAsType(source, R.id.answer_vp, "field 'answerVp'", ReaderViewPager.class);
        target.answerRight = Utils.findRequiredViewAsType(source, R.id.answer_right, "field 'answerRight'", TextView.class);
        target.answerWrong = Utils.findRequiredViewAsType(source, R.id.answer_wrong, "field 'answerWrong'", TextView.class);
        target.answerIndex = Utils.findRequiredViewAsType(source, R.id.answer_index, "field 'answerIndex'", TextView.class);
        target.answerTotel = Utils.findRequiredViewAsType(source, R.id.answer_totel, "field 'answerTotel'", TextView.class);
        target.undoContainer = Utils.findRequiredViewAsType(source, R.id.undo_container, "field 'undoContainer'", LinearLayout.class);
        target.favoriteBtn = Utils.findRequiredViewAsType(source, R.id.favorite_ll, "field 'favoriteBtn'", LinearLayout.class);
        target.favoriteIv = Utils.findRequiredViewAsType(source, R.id.favorite_iv, "field 'favoriteIv'", ImageView.class);
        target.favoriteTv = Utils.findRequiredViewAsType(source, R.id.tv_favorite, "field 'favoriteTv'", TextView.class);
        target.undoGridview = Utils.findRequiredViewAsType(source, R.id.undo_gridview, "field 'undoGridview'", GridView.class);
        target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    }

    @Override
    public void unbind() {
        ClassifyAnswerActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the activity's references to its views, so they are not
        // reached through the activity after release.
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
    }
}
