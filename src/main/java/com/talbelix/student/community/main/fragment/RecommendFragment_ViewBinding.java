/*
 * The constructor looks up the two required views in the source and assigns them to the fragment's
 * fields; unbind clears both fields and drops the target.
 */
package com.talbelix.student.community.main.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talbelix.student.R;

public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
    protected T target;

    public RecommendFragment_ViewBinding(T t, Finder finder, Object obj) {
        this.target = t;
        t.smart_refresh = finder.findRequiredViewAsType(obj, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        t.rl_recommend = finder.findRequiredViewAsType(obj, R.id.rl_recommend, "field 'rl_recommend'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T t = this.target;
        // A second unbind finds the target already null and throws.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.smart_refresh = null;
        t.rl_recommend = null;
        this.target = null;
    }
}
