/*
 * Binds the user-list RecyclerView of SearchUserAllActivity by id, using the window's decor view
 * as the root unless another root is given. unbind clears that field, and a second call throws
 * because the target reference is cleared first.
 */
package com.talbelix.student.module.community.search.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talbelix.student.R;

public class SearchUserAllActivity_ViewBinding implements Unbinder {
    private SearchUserAllActivity target;

    public SearchUserAllActivity_ViewBinding(SearchUserAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchUserAllActivity_ViewBinding(SearchUserAllActivity target, View source) {
        this.target = target;

        target.rl_all_user = Utils.findRequiredViewAsType(source, R.id.rl_all_user, "field 'rl_all_user'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchUserAllActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_all_user = null;
    }
}
