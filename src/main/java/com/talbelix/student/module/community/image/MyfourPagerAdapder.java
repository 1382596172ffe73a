/*
 * FragmentPagerAdapter over a fixed list of fragments, with page titles taken from a parallel
 * string list.
 */
package com.talbelix.student.module.community.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class MyfourPagerAdapder extends FragmentPagerAdapter {
    private List<Fragment> list;
    private List<String> titlelist;
    
    public MyfourPagerAdapder(FragmentManager fm, List<Fragment> list, List<String> titlelist) {
        super(fm);
        this.list = list;
        this.titlelist=titlelist;
    }
    
    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }
    
    @Override
    public int getCount() {
        return list.size();
    }
    
    @Override
    public CharSequence getPageTitle(int position) {
        // The modulo wraps the index, so position 4 with 3 titles reads titlelist.get(1); an empty
        // title list makes this throw ArithmeticException.
        return titlelist.get(position%titlelist.size());
    }
}
