/*
 * Runs the base binding first, then finds the agreement WebView by id and stores it on the
 * activity; unbind clears that field again.
 */
package com.talbelix.student.activity;

import android.webkit.WebView;

import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class AgreeementActivity_ViewBinding<T extends AgreeementActivity> extends BaseActivity_ViewBinding<T> {
  public AgreeementActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.webAgreement = finder.findRequiredViewAsType(source, R.id.web_agreement, "field 'webAgreement'", WebView.class);
  }

  @Override public void unbind() {
    // The target is read into a local before super.unbind() runs, and that local is the one
    // cleared below.
    T target = this.target;

    super.unbind();

    target.webAgreement = null;
  }
}
