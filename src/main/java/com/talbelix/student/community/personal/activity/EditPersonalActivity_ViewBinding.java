/*
 * Connects the edit-profile activity to its layout. The constructor looks up six widgets and
 * stores them in the activity's fields. It then attaches click listeners to six other views, and
 * every one of them forwards to the activity's single viewClick(View) handler. Each clicked view
 * is also kept in a private field here so that unbind can detach its listener. unbind clears the
 * activity's fields and these views, and may succeed only once.
 */
package com.talbelix.student.community.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.talbelix.student.R;

/**
 * Generic over T so that a subclass of EditPersonalActivity can be bound with the same code.
 */
public class EditPersonalActivity_ViewBinding<T extends EditPersonalActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Holds the tv_save view from construction until unbind so its listener can be removed; the five
   * fields below do the same for iv_back, rl_picture, rl_sex, rl_birth and rl_loaction, in that
   * order.
   */
  private View view2131297332;

  private View view2131296763;

  private View view2131297039;

  private View view2131297054;

  private View view2131297019;

  private View view2131297033;

  /**
   * Each lookup throws if its id is absent from source or the view has another type, so the layout
   * must contain all twelve ids; the quoted text names the member in that error message.
   */
  public EditPersonalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.iv_user = finder.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", RoundedImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_sex = finder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birth = finder.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.tv_loaction = finder.findRequiredViewAsType(source, R.id.tv_loaction, "field 'tv_loaction'", TextView.class);
    target.et_qianming = finder.findRequiredViewAsType(source, R.id.et_qianming, "field 'et_qianming'", EditText.class);
    // All six listeners call the same viewClick and pass the clicked view, so that method has to
    // tell them apart from its argument.
    view = finder.findRequiredView(source, R.id.tv_save, "method 'viewClick'");
    view2131297332 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on save reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_picture, "method 'viewClick'");
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sex, "method 'viewClick'");
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_birth, "method 'viewClick'");
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_loaction, "method 'viewClick'");
    view2131297033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is already null by then.
   * Clearing the activity's fields and removing every listener drops the references between the
   * views and this binding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_user = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_birth = null;
    target.tv_loaction = null;
    target.et_qianming = null;

    view2131297332.setOnClickListener(null);
    view2131297332 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131297033.setOnClickListener(null);
    view2131297033 = null;

    // Clearing target last is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
