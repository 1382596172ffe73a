/*
 * Supplies AnswerFragment pages to a ViewPager from a list the caller passes in, appending pages
 * and refreshing the pager whenever fragments are added.
 */
package com.talbelix.student.module.exercise.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.talbelix.student.module.exercise.fragment.AnswerFragment;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<AnswerFragment> listfragment;
    private FragmentManager fragmetnmanager;

    public MyFragmentPagerAdapter(FragmentManager fm, List<AnswerFragment> list) {
        super(fm);
        // The list is kept by reference, so addFragment and addFragments also grow the caller's
        // own list.
        this.listfragment = list;
    }

    public void addFragment(AnswerFragment fragment) {
        listfragment.add(fragment);
        notifyDataSetChanged();
    }

    public void addFragments(List<AnswerFragment> list) {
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
        // Reporting every page as gone makes the pager rebuild its pages from getItem after each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
