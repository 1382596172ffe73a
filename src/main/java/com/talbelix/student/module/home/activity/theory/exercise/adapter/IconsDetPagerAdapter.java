/*
 * Pages over a fixed list of prebuilt views. Each page's key object is the view itself, so
 * isViewFromObject is an identity check, and instantiating or destroying a page only adds that
 * view to the container or removes it.
 */
package com.talbelix.student.module.home.activity.theory.exercise.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class IconsDetPagerAdapter extends PagerAdapter{
    private List<View> list;

    public IconsDetPagerAdapter(List<View> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, the same as an empty one.
        if(list!=null && list.size()>0){
            return list.size();
        }else {
            return 0;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view=list.get(position);
        container.removeView(view);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=list.get(position);
        container.addView(view);
        return list.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }
}
