/*
 * Provides the view binder for SchoolMsgActivity; bind only constructs a
 * SchoolMsgActivity_ViewBinding, which does the lookups and wiring.
 */
package com.talbelix.student.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SchoolMsgActivity_ViewBinder implements ViewBinder<SchoolMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, SchoolMsgActivity target, Object source) {
    return new SchoolMsgActivity_ViewBinding<>(target, finder, source);
  }
}
