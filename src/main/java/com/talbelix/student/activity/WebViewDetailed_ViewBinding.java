/*
 * After the base binding, binds the WebView of a WebViewDetailed to its mywebview field, throwing
 * if the webview id is absent. unbind clears that field after the base teardown.
 */
package com.talbelix.student.activity;

import android.webkit.WebView;

import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class WebViewDetailed_ViewBinding<T extends WebViewDetailed> extends BaseActivity_ViewBinding<T> {
  public WebViewDetailed_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mywebview = finder.findRequiredViewAsType(source, R.id.webview, "field 'mywebview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mywebview = null;
  }
}
