/*
 * Lists icon categories whose titles and category numbers come from two resource arrays read in
 * initView. Tapping the fourth row opens SignWebActivity; any other row opens IconsOneActivity
 * with that row's title, position and category number. The click listener reads both arrays, so
 * initView must run before initListener.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.module.home.activity.theory.exercise.adapter.IconsShortHandAdapter;
import com.talbelix.student.util.TbUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 图标速记：按资源数组列出图标分类，交警手势一行打开 SignWebActivity，其余打开该分类的 IconsOneActivity。
 */
public class IconsActivity extends BaseActivity {
    @BindView(R.id.common_title)
    TextView tvTitle;
    @BindView(R.id.shorthand_recy)
    RecyclerView shorthandRecy;

    private IconsShortHandAdapter iconsShortHandAdapter;
    /**
     * 标题和分类编号按下标一一对应，行的顺序就是数组的顺序。
     */
    private String[] shorthand_titles;
    /**
     * Must be at least as long as shorthand_titles, because a row's position indexes both arrays.
     */
    private int[] shorthand_class;

    @Override
    public int getLayout() {
        return R.layout.activity_icons;
    }

    @Override
    public void initView() {
        tvTitle.setText("图标速记");
        shorthandRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        shorthand_titles = getResources().getStringArray(R.array.icons_shorthand_titles);
        shorthand_class = getResources().getIntArray(R.array.icons_shorthand_number);
        iconsShortHandAdapter = new IconsShortHandAdapter(IconsActivity.this, shorthand_titles);
        shorthandRecy.setAdapter(iconsShortHandAdapter);
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        iconsShortHandAdapter.setOnItemClickListener(new IconsShortHandAdapter.MyItemClickListener() {
            @Override
            public void setOnItemClickListener(View itemView, View childView, int position) {
                // Returns early when TbUtil.isNotFastClick reports false, so no page opens for
                // that tap.
                if (!TbUtil.isNotFastClick()) {
                    return;
                }
                // 第 4 行是新版交警手势，单独的页面
                if (position == 3) {
                    startActivity(new Intent(IconsActivity.this, SignWebActivity.class));
                } else {
                    Intent intent = new Intent(IconsActivity.this, IconsOneActivity.class);
                    intent.putExtra("Titles", shorthand_titles[position]);
                    // Type is the row position, while Cid is the number at that position in the
                    // resource array, e.g. row 0 sends 0 and the first array entry.
                    intent.putExtra("Type", position);
                    intent.putExtra("Cid", shorthand_class[position]);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
