/*
 * Shows a vertical list of icon-shorthand categories read from string resources and opens the
 * category the user taps. Position 3 opens SignWebActivity. Every other position opens
 * IconsOneActivity with its title, its position as the type and the matching entry of an integer
 * resource as the category id. initView must run before initListener, because the listener is
 * attached to the adapter built there.
 */
package com.talbelix.student.module.exercise.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.database.model.IconBean;
import com.talbelix.student.module.base.BaseActivity;
import com.talbelix.student.module.exercise.adapter.IconsShortHandAdapter;

import java.util.ArrayList;

public class IconsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.shorthand_recy)
    RecyclerView shorthandRecy;

    private Bitmap[] bitPic;

    private IconsShortHandAdapter iconsShortHandAdapter;
    private RecyclerView.LayoutManager shortHandLayoutManager;

    private ArrayList<IconBean> iconList;

    private String[] shorthand_titles;
    private int[] shorthand_class;

    @Override
    public void getData() {

    }


    @Override
    public int getLayout() {
        return R.layout.activity_icons;
    }

    @Override
    public void initView() {
        tvTitle.setText("图标速记");
        shortHandLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        shorthandRecy.setLayoutManager(shortHandLayoutManager);
        shorthand_titles = getResources().getStringArray(R.array.icons_shorthand_titles);
        // Paired by index with shorthand_titles; a tapped position indexes both arrays, so this
        // resource needs at least as many entries as there are titles.
        shorthand_class = getResources().getIntArray(R.array.icons_shorthand_number);

        iconsShortHandAdapter = new IconsShortHandAdapter(IconsActivity.this, shorthand_titles);
        shorthandRecy.setAdapter(iconsShortHandAdapter);
    }

    @Override
    public void initListener() {
        iconsShortHandAdapter.setOnItemClickListener(new IconsShortHandAdapter.MyItemClickListener() {
            @Override
            public void setOnItemClickListener(View itemView, View childView, int position) {
                // Position 3 goes to a web page instead of the icon screens, so Type 3 is never
                // sent to IconsOneActivity.
                if (position == 3) {
                    Intent intent = new Intent(IconsActivity.this, SignWebActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(IconsActivity.this, IconsOneActivity.class);
                    intent.putExtra("Titles", shorthand_titles[position]);
                    // Type selects the layout IconsOneActivity builds: 0 gives a sub-category
                    // list, while 1, 2 and 4 give an icon grid.
                    intent.putExtra("Type", position);
                    intent.putExtra("Cid", shorthand_class[position]);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick(R.id.ll_title_left)
    public void onViewClicked() {
        finish();
    }
}
