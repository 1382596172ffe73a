/*
 * Binds a MistakesAnswerActivity by creating its ViewBinding, which does every lookup and returns
 * the Unbinder that later clears them.
 */
package com.talbelix.student.module.mistakes.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MistakesAnswerActivity_ViewBinder
  implements ViewBinder<MistakesAnswerActivity>
{
  @Override
  public Unbinder bind(Finder finder, MistakesAnswerActivity target, Object source)
  {
    return new MistakesAnswerActivity_ViewBinding<>(target, finder, source);
  }
}
