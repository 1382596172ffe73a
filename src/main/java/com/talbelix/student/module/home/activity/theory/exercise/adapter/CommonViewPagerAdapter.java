/*
 * Turns a list of data items into ViewPager pages. For each page it asks a ViewPagerHolderCreator
 * for a new ViewPagerHolder, lets that holder build the page view, and calls its onBind with the
 * context, the position and the item at that position. instantiateItem builds and attaches the
 * view and returns it as the page key. destroyItem casts that key back to a View and detaches it.
 */
package com.talbelix.student.module.home.activity.theory.exercise.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.talbelix.student.R;
import com.talbelix.student.module.home.activity.theory.interfaces.ViewPagerHolder;
import com.talbelix.student.module.home.activity.theory.interfaces.ViewPagerHolderCreator;

import java.util.List;

public class CommonViewPagerAdapter<T> extends PagerAdapter{
    /**
     * Used once per instantiated page, so each page gets its own holder.
     */
    private ViewPagerHolderCreator mCreator;
    private List<T> mDatas;

    public CommonViewPagerAdapter(List<T> mDatas,ViewPagerHolderCreator mCreator) {
        this.mDatas=mDatas;
        this.mCreator = mCreator;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return false;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = getView(position,null,container);
        container.addView(itemView);
        return itemView;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
    }


    /**
     * instantiateItem is the only caller and always passes null for view, so the branch that
     * creates a new holder runs on every call. The holder is stored as a tag keyed by a layout id
     * so a reused view could give it back. Binding is skipped when there is no holder or the list
     * is null or empty, and the view is returned unbound.
     */
    private View getView(int position, View view, ViewGroup container){
        View holderView = null;
        ViewPagerHolder holder = null;
        if (view == null) {
            //实例化holder对象
            holder = mCreator.createViewHolder();
            //利用holder对象创建View
            holderView = holder.createView(container.getContext());
            //设置一个标签
            holderView.setTag(R.layout.activity_icons_sh_det_item, holder);

        } else {
            holderView = view;
            //获取标签
            holder = (ViewPagerHolder) holderView.getTag(R.layout.activity_icons_sh_det_item);
        }
        if (holder == null || mDatas == null || mDatas.size() <= 0) {
            return holderView;
        }
        //更新，参数：上下文，真实位置，真实数据
        holder.onBind(container.getContext(),position, mDatas.get(position));

        return holderView;
    }
}
