/*
 * FragmentStatePagerAdapter destroys pages that leave the kept range, saving their state, and
 * calls getItem again when they return.
 */
package com.talbelix.student.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * TabLayout + ViewPager 的页面适配器：第 i 页是 fragmentList 的第 i 个 Fragment，
 * 标题是 titleList 的第 i 个文字（两个列表按下标一一对应）。
 */
public class TabVpAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titleList;

    public TabVpAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing list or too few titles give an empty title; for example, three fragments with
        // two titles leave the third tab blank.
        if (titleList == null || position >= titleList.size()) {
            return "";
        }
        return titleList.get(position);
    }
}
