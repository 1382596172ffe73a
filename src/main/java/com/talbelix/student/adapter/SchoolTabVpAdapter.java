/*
 * Pages a fixed list of fragments in a ViewPager and gives each page a tab title from a parallel
 * list. Page i shows mData.get(i) titled mTitle.get(i). getCount follows only the fragment list,
 * so the title list needs at least as many entries.
 */
package com.talbelix.student.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class SchoolTabVpAdapter extends FragmentPagerAdapter {


    private List<Fragment> mData;
    /**
     * Read by index only; entry i must be the title for fragment i in mData.
     */
    private List<String> mTitle;

    public SchoolTabVpAdapter(FragmentManager fm, List<Fragment> data, List<String> title) {
        super(fm);
        this.mData = data;
        this.mTitle = title;
    }


    @Override
    public Fragment getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitle.get(position);
    }
}
