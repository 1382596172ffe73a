/*
 * Relies on FragmentPagerAdapter, which keeps each created page fragment in the FragmentManager.
 * The list is held by reference, so getCount reports its size at the time of each call.
 */
package com.talbelix.student.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talbelix.student.base.BaseFragment;

import java.util.List;

/**
 * 理论学习页（TheoreticalStudyActivity）的页面适配器：第 i 页是 fragments 的第 i 个。
 */
public class StudyPageAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;

    public StudyPageAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
