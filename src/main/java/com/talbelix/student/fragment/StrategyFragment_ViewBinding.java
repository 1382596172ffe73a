/*
 * Connects the fragment's bound fields and tab click handling to views found in the source, and
 * undoes this on unbind. The constructor looks up each required view by id, casting the list to
 * ListView and the tab texts to TextView. Each of the three tabs gets a debouncing click listener
 * that forwards to onViewClicked. The tab views are also kept here so unbind can detach their
 * listeners. Unbind nulls all seven target fields and then the target itself.
 */
package com.talbelix.student.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talbelix.student.R;

public class StrategyFragment_ViewBinding<T extends StrategyFragment> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the tab views only so unbind can remove their click listeners.
   */
  private View view2131296407;

  private View view2131296408;

  private View view2131296409;

  public StrategyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.strategyList = finder.findRequiredViewAsType(source, R.id.strategy_list, "field 'strategyList'", ListView.class);
    // The description text names the field and method that need this view, for the error raised if
    // the id is not found.
    view = finder.findRequiredView(source, R.id.Strategy_tv1, "field 'StrategyTv1' and method 'onViewClicked'");
    target.StrategyTv1 = finder.castView(view, R.id.Strategy_tv1, "field 'StrategyTv1'", TextView.class);
    view2131296407 = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.Strategy_tv2, "field 'StrategyTv2' and method 'onViewClicked'");
    target.StrategyTv2 = finder.castView(view, R.id.Strategy_tv2, "field 'StrategyTv2'", TextView.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.Strategy_tv3, "field 'StrategyTv3' and method 'onViewClicked'");
    target.StrategyTv3 = finder.castView(view, R.id.Strategy_tv3, "field 'StrategyTv3'", TextView.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The underline views are stored as plain View, so no cast is needed.
    target.StrategyView1 = finder.findRequiredView(source, R.id.Strategy_view1, "field 'StrategyView1'");
    target.StrategyView2 = finder.findRequiredView(source, R.id.Strategy_view2, "field 'StrategyView2'");
    target.StrategyView3 = finder.findRequiredView(source, R.id.Strategy_view3, "field 'StrategyView3'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.strategyList = null;
    target.StrategyTv1 = null;
    target.StrategyTv2 = null;
    target.StrategyTv3 = null;
    target.StrategyView1 = null;
    target.StrategyView2 = null;
    target.StrategyView3 = null;

    // Removing the listeners stops the views from keeping a reference back to the fragment.
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;

    this.target = null;
  }
}
