/*
 * Binds an X5CoachWebView's com.tencent.smtt WebView and its progress bar to fields after the base
 * binding. Clicks on the title back view go to onViewClicked. unbind clears both fields and
 * removes that listener after the base teardown.
 */
package com.talbelix.student.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tencent.smtt.sdk.WebView;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity_ViewBinding;

public class X5CoachWebView_ViewBinding<T extends X5CoachWebView> extends BaseActivity_ViewBinding<T> {
  private View view2131296863;

  public X5CoachWebView_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pb = finder.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    view2131296863 = finder.findRequiredView(source, R.id.ll_basetitle_back, "method 'onViewClicked'");
    view2131296863.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is not passed on and the
        // handler serves only this back view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.webview = null;
    target.pb = null;

    view2131296863.setOnClickListener(null);
    view2131296863 = null;
  }
}
