/*
 * Attaches the web view and progress bar from the layout source to a MyWebViewActivity and
 * releases them on unbind. Neither view gets a listener here, so unbind only has to null the two
 * fields after the base class unbinds.
 */
package com.talbelix.student.activity;

import android.widget.ProgressBar;

import butterknife.internal.Finder;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;
import com.talbelix.student.customView.MyWebView;

public class MyWebViewActivity_ViewBinding<T extends MyWebViewActivity> extends BaseActivity_ViewBinding<T> {
  public MyWebViewActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.webView = finder.findRequiredViewAsType(source, R.id.My_WebView, "field 'webView'", MyWebView.class);
    target.pb = finder.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Held in a local because the base unbind runs first.
    T target = this.target;
    super.unbind();

    target.webView = null;
    target.pb = null;
  }
}
