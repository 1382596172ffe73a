/*
 * Feeds a ViewPager with AnswerFragment pages taken from a caller-supplied list, which is kept by
 * reference. The add methods append to that same list and then call notifyDataSetChanged. Because
 * getItemPosition always reports POSITION_NONE, each notify makes the pager drop its current pages
 * and rebuild them through getItem.
 */
package com.talbelix.student.module.home.activity.theory.exercise.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.talbelix.student.module.home.activity.theory.exercise.fragment.AnswerFragment;

import java.util.List;

/**
 * 在滚动中使用加载的Fragment
 */
public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Held by reference, so changes the caller makes to the list show up here after a
     * notifyDataSetChanged.
     */
    private List<AnswerFragment> listfragment;
    private FragmentManager fragmetnmanager;

    public MyFragmentPagerAdapter(FragmentManager fm, List<AnswerFragment> listfragment) {
        super(fm);
        this.listfragment = listfragment;
    }

    /**
     * Appends one page at the end and refreshes; existing pages are recreated because of
     * getItemPosition.
     */
    public void addFragment(AnswerFragment fragment){
        listfragment.add(fragment);
        notifyDataSetChanged();
    }
    public void addFragments(List<AnswerFragment> list){
        listfragment.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public AnswerFragment getItem(int position) {
        return listfragment.get(position);
    }

    @Override
    public int getCount() {
        return listfragment.size();
    }
    @Override
    public int getItemPosition(Object object) {
               // Marks every existing page as gone, so each notifyDataSetChanged rebuilds pages
               // instead of keeping stale ones.
               return POSITION_NONE;
    }


}
