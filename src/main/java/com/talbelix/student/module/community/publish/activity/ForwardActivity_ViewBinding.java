/*
 * Looks up ForwardActivity's four views into its fields and sends taps on the back row and the
 * publish button to its viewClick; unbind undoes both.
 */
package com.talbelix.student.module.community.publish.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.talbelix.student.R;

/**
 * Binds ForwardActivity's view fields and click handlers against a root view, as ButterKnife's generated
 * bindings do.
 */
public class ForwardActivity_ViewBinding implements Unbinder {
  private ForwardActivity target;

  /**
   * The two click-bound views are kept only so that unbind can remove their listeners.
   */
  private View viewLlBack;

  private View viewTvPublish;

  @UiThread
  public ForwardActivity_ViewBinding(ForwardActivity target) {
    // Without an explicit root, the whole window's decor view is searched, so this form works only
    // after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of another type, and the message names
    // the field.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    viewLlBack = view;
    // DebouncingOnClickListener drops a tap that comes right after another, on top of the
    // activity's own isNotFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'viewClick'");
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForwardActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_content = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
  }
}
