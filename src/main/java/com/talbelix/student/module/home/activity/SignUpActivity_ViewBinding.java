/*
 * Connects SignUpActivity to its inflated views. The constructor stores the title, the three edit
 * fields, the car type text, the top image and the three clickable school, time and submit text
 * views in the activity's fields. It routes clicks on those three views, plus the back, car type
 * row, notice and contract views, to onViewClicked. The seven clicked views are held here so
 * unbind can remove their listeners; unbind nulls the activity fields it set and throws if called
 * twice.
 */
package com.talbelix.student.module.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View view2131296282;

  private View view2131296283;

  private View view2131296286;

  private View view2131296756;

  private View view2131296810;

  private View view2131297168;

  private View view2131297225;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Searches from the window's decor view, so every bound id has to be present in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    target.common_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'common_title'", TextView.class);
    // A view that is both a field and a click target is found once, then cast to TextView for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.SelectSchool, "field 'SelectSchool' and method 'onViewClicked'");
    target.SelectSchool = Utils.castView(view, R.id.SelectSchool, "field 'SelectSchool'", TextView.class);
    // Kept only for unbind. Each of these view fields pairs with one listener set below.
    view2131296282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes on the clicked view, so onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.EtName = Utils.findRequiredViewAsType(source, R.id.EtName, "field 'EtName'", EditText.class);
    target.EtCardNum = Utils.findRequiredViewAsType(source, R.id.EtCardNum, "field 'EtCardNum'", EditText.class);
    target.EtPhone = Utils.findRequiredViewAsType(source, R.id.EtPhone, "field 'EtPhone'", EditText.class);
    target.SelectCarType = Utils.findRequiredViewAsType(source, R.id.SelectCarType, "field 'SelectCarType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.SelectTime, "field 'SelectTime' and method 'onViewClicked'");
    target.SelectTime = Utils.castView(view, R.id.SelectTime, "field 'SelectTime'", TextView.class);
    view2131296283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Submit, "field 'Submit' and method 'onViewClicked'");
    target.Submit = Utils.castView(view, R.id.Submit, "field 'Submit'", TextView.class);
    view2131296286 = view;
    // The debouncing listener ignores a click that arrives before it has been re-enabled after an
    // earlier one, so a quick double tap on Submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TopImg = Utils.findRequiredViewAsType(source, R.id.TopImg, "field 'TopImg'", ImageView.class);
    // The back, car type row, notice and contract views only receive clicks and are not stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_car, "method 'onViewClicked'");
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book, "method 'onViewClicked'");
    view2131297168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hetong, "method 'onViewClicked'");
    view2131297225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_title = null;
    target.SelectSchool = null;
    target.EtName = null;
    target.EtCardNum = null;
    target.EtPhone = null;
    target.SelectCarType = null;
    target.SelectTime = null;
    target.Submit = null;
    target.TopImg = null;

    // Removing each listener releases the anonymous object holding the activity, so the views stop
    // referencing it.
    view2131296282.setOnClickListener(null);
    view2131296282 = null;
    view2131296283.setOnClickListener(null);
    view2131296283 = null;
    view2131296286.setOnClickListener(null);
    view2131296286 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
    view2131297168.setOnClickListener(null);
    view2131297168 = null;
    view2131297225.setOnClickListener(null);
    view2131297225 = null;
  }
}
