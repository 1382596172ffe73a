/*
 * Shows searched user accounts in a vertical RecyclerView. initView builds a SearchUserAdapter
 * over accountArrayBeanList and registers this activity for both row clicks and child-view clicks.
 * A row click opens PersonalActivity for the account at that position, and child-view clicks do
 * nothing. The search, follow, collection, like and error callbacks from CommunitySearchView have
 * empty bodies here, as do getData and setPresenter.
 */
package com.talbelix.student.module.community.search.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.community.personal.activity.PersonalActivity;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.search.adapter.SearchUserAdapter;
import com.talbelix.student.module.community.search.model.SearchCommunityBean;
import com.talbelix.student.module.community.search.present.CommunitySearchPresent;
import com.talbelix.student.module.community.search.view.CommunitySearchView;
import com.talbelix.student.util.TbUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchUserAllActivity extends BaseMvpActivity<CommunitySearchPresent> implements CommunitySearchView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rl_all_user)
    RecyclerView rl_all_user;

    /**
     * The adapter receives this same list object, so a click position indexes straight into it.
     * Any change to the rows must be made to this list and then reported to the adapter.
     */
    private List<SearchCommunityBean.DataBean.AccountArrayBean> accountArrayBeanList = new ArrayList<>();
    private SearchUserAdapter searchUserAdapter;
    @Override
    public void initView() {
        // The RecyclerView cannot lay out any rows until it has a layout manager.
        rl_all_user.setLayoutManager(new LinearLayoutManager(this));
        searchUserAdapter = new SearchUserAdapter(accountArrayBeanList);
        // The activity is registered as the child-click listener, but its onItemChildClick is
        // empty, so child taps have no effect.
        searchUserAdapter.setOnItemChildClickListener(this);
        searchUserAdapter.setOnItemClickListener(this);
        rl_all_user.setAdapter(searchUserAdapter);

    }

    @Override
    public void getData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_all_user;
    }

    @Override
    public void setPresenter(CommunitySearchPresent present) {

    }

    @Override
    public void resultSearchResult(SearchCommunityBean searchCommunityBean) {

    }

    @Override
    public void requestErrResult(String err) {

    }

    @Override
    public void resultAttentionUserResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void resultCancleAttentionUserResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void resultSaveCollectionResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void resultCancleCollectionResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void resultZanCommentResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void resultCancleZanCommentResult(PublishResultBean publishResultBean) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * The adapter position indexes accountArrayBeanList directly. The profile screen starts, with
     * the account's id as lookUserId, only when TbUtil.isNotFastClick returns true.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TbUtil.isNotFastClick()) {
            startActivity(new Intent(SearchUserAllActivity.this, PersonalActivity.class)
                    .putExtra("lookUserId", accountArrayBeanList.get(position).getId()));
        }
    }
}
