/*
 * Looks up six views of the profile editor by id, stores them in the activity's fields, and sends
 * clicks on six other views to the activity's single viewClick handler. The constructor does all
 * the work at once, so every id must already exist under the source view. The six clickable views
 * are kept in fields only so that unbind can detach their listeners. unbind then nulls the
 * activity's fields and the stored views, and it can run only once per binding.
 */
package com.talbelix.student.module.community.personal.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talbelix.student.R;

/**
 * Binds EditPersonalActivity's view fields and click handlers against a root view, as ButterKnife's generated
 * bindings do.
 */
public class EditPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws instead of clearing again.
   */
  private EditPersonalActivity target;

  private View viewTvSave;

  private View viewIvBack;

  private View viewRlPicture;

  private View viewRlSex;

  private View viewRlBirth;

  private View viewRlLoaction;

  @UiThread
  public EditPersonalActivity_ViewBinding(EditPersonalActivity target) {
    // Binds against the window's decor view, so the activity's content view has to be set before
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonalActivity_ViewBinding(final EditPersonalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the named class; the
    // quoted text names the field in that error.
    target.iv_user = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'iv_user'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", TextView.class);
    target.tv_loaction = Utils.findRequiredViewAsType(source, R.id.tv_loaction, "field 'tv_loaction'", TextView.class);
    target.et_qianming = Utils.findRequiredViewAsType(source, R.id.et_qianming, "field 'et_qianming'", EditText.class);
    // All six clickable views call the same viewClick, which has to tell them apart by the clicked
    // view, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'viewClick'");
    viewTvSave = view;
    // The debouncing listener drops a tap that comes right after another one, so a quick double
    // tap does not reach viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_picture, "method 'viewClick'");
    viewRlPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'viewClick'");
    viewRlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birth, "method 'viewClick'");
    viewRlBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_loaction, "method 'viewClick'");
    viewRlLoaction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_user = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_birth = null;
    target.tv_loaction = null;
    target.et_qianming = null;

    // The anonymous listeners hold the activity, so they are cleared before the stored views are
    // dropped.
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlPicture.setOnClickListener(null);
    viewRlPicture = null;
    viewRlSex.setOnClickListener(null);
    viewRlSex = null;
    viewRlBirth.setOnClickListener(null);
    viewRlBirth = null;
    viewRlLoaction.setOnClickListener(null);
    viewRlLoaction = null;
  }
}
