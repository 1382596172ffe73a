/*
 * Backs a ViewPager with pages built on demand. instantiateItem asks getView for a fresh page,
 * adds it to the container and returns the view itself as the page's key object, and destroyItem
 * removes that same view. getView gets a holder from the creator and lets it build the page view.
 * It then hands the holder the list item for that position.
 */
package com.talbelix.student.module.exercise.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.talbelix.student.R;
import com.talbelix.student.interfaces.ViewPagerHolder;
import com.talbelix.student.interfaces.ViewPagerHolderCreator;

import java.util.List;

/**
 * 通用适配器，适用于绝大多ViewPager使用
 */
public class CommonViewPagerAdapter<T> extends PagerAdapter {

    /**
     * Items handed to the holder by position; when null or empty, pages are still built and added
     * but never bound.
     */
    private List<T> mDatas;

    private ViewPagerHolderCreator mCreator;

    public CommonViewPagerAdapter(List<T> datas, ViewPagerHolderCreator creator) {
        mDatas = datas;
        mCreator = creator;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(position, null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }

    private View getView(int position, View view, ViewGroup container) {
        ViewPagerHolder holder = null;
        if (view == null) {
            holder = mCreator.createViewHolder();
            view = holder.createView(container.getContext());
            // The holder is stored under a layout-resource key so the else branch can read it back
            // from a reused view; instantiateItem always passes null, so that branch is not
            // reached from it.
            view.setTag(R.layout.activity_icons_sh_det_item,holder);
        } else {
            holder = (ViewPagerHolder) view.getTag(R.layout.activity_icons_sh_det_item);
        }

        if(holder == null)
            return view;

        if(mDatas == null || mDatas.size() <= 0)
            return view;

        holder.onBind(container.getContext(), position, mDatas.get(position));

        return view;
    }

}
