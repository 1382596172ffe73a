/*
 * Binds a ClassifyAnswerActivity by returning a new ClassifyAnswerActivity_ViewBinding for the
 * target and source, whose unbind releases those views.
 */
package com.talbelix.student.module.exercise.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassifyAnswerActivity_ViewBinder implements ViewBinder<ClassifyAnswerActivity> {
    @Override
    public Unbinder bind(Finder finder, ClassifyAnswerActivity target, Object source) {
        return new ClassifyAnswerActivity_ViewBinding<>(target, finder, source);
    }
}
