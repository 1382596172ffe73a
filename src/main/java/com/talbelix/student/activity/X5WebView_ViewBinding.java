/*
 * Binds X5WebView's views: the constructor looks up the WebView and progress bar and wires the
 * title back button to onViewClicked, and unbind drops those references and the listener.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tencent.smtt.sdk.WebView;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class X5WebView_ViewBinding<T extends X5WebView> extends BaseActivity_ViewBinding<T> {
  private View llBasetitleBack;

  public X5WebView_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type.
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pb = finder.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_basetitle_back, "method 'onViewClicked'");
    llBasetitleBack = view;
    // DebouncingOnClickListener ignores clicks that follow right after another, so one tap sends
    // one simulated Back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    X5WebView target = this.target;

    super.unbind();
    target.webview = null;
    target.pb = null;

    llBasetitleBack.setOnClickListener(null);
    llBasetitleBack = null;
  }
}
