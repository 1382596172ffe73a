/*
 * Connects SubjectOneFourActivity's layout to its fields and click handler. The constructor looks
 * up the two TextViews and the seven clickable rows in the source view, keeps each row, and routes
 * its clicks through a DebouncingOnClickListener to target.viewClick. The one-argument constructor
 * uses the activity window's decor view as the lookup root. unbind reverses this once, clearing
 * the fields and listeners, and a second call throws IllegalStateException.
 */
package com.talbelix.student.module.home.activity.theory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class SubjectOneFourActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private SubjectOneFourActivity target;

  /**
   * Each row view is kept only so that unbind can detach its listener.
   */
  private View llBackView;
  private View rlSxlxView;
  private View rlMnksView;
  private View rlSjlxView;
  private View rlZxlxView;
  private View rlWdctView;
  private View rlTbjqView;

  public SubjectOneFourActivity_ViewBinding(SubjectOneFourActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubjectOneFourActivity_ViewBinding(final SubjectOneFourActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the
    // description string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'tv_title'", TextView.class);
    target.tv_has_done = Utils.findRequiredViewAsType(source, R.id.tv_has_done, "field 'tv_has_done'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'viewClick'");
    llBackView = view;
    // The debouncing listener drops a click that follows another too closely, on top of the
    // activity's own fast-click checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sxlx, "method 'viewClick'");
    rlSxlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mnks, "method 'viewClick'");
    rlMnksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sjlx, "method 'viewClick'");
    rlSjlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zxlx, "method 'viewClick'");
    rlZxlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wdct, "method 'viewClick'");
    rlWdctView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tbjq, "method 'viewClick'");
    rlTbjqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubjectOneFourActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the guard above rejects any later call.
    this.target = null;

    target.tv_title = null;
    target.tv_has_done = null;

    // Removing each listener drops the row's reference to the anonymous listener, which holds the
    // activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlSxlxView.setOnClickListener(null);
    rlSxlxView = null;
    rlMnksView.setOnClickListener(null);
    rlMnksView = null;
    rlSjlxView.setOnClickListener(null);
    rlSjlxView = null;
    rlZxlxView.setOnClickListener(null);
    rlZxlxView = null;
    rlWdctView.setOnClickListener(null);
    rlWdctView = null;
    rlTbjqView.setOnClickListener(null);
    rlTbjqView = null;
  }
}
