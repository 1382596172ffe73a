/*
 * Third level of the icon-shorthand screens. It loads the icons of one category from IconDao and
 * shows them in a two-column grid with spacing. Tapping an icon opens
 * IconsTwoDetailedInfoActivity, passing the whole list and the tapped position. initView builds
 * the adapter that initListener listens on, so it must run first.
 */
package com.talbelix.student.module.exercise.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.database.dao.IconDao;
import com.talbelix.student.database.model.IconBean;
import com.talbelix.student.module.base.BaseActivity;
import com.talbelix.student.module.exercise.adapter.IconsTwoAdapter;

import java.util.ArrayList;

public class IconsTwoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView icontwoTilte;
    @BindView(R.id.sh_two_rv)
    RecyclerView shorthandRecy;


    private IconsTwoAdapter iconsTwoAdapter;
    private GridLayoutManager shortHandLayoutManager;

    private ArrayList<IconBean> iconList;
    private String strtitels;
    private int inttype;
    private int cid;

    @Override
    public void getData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_icons_shorthand_two;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        strtitels = intent.getStringExtra("Titles");
        inttype = intent.getIntExtra("Type", 0);
        // The sender passes a zero-based list position, so 1 is added to get the category id:
        // position 2 queries category 3, and a missing extra queries category 1.
        cid = intent.getIntExtra("Cid", 0) + 1;
        IconDao iconDao = new IconDao(this);
        iconList = iconDao.getDatabseByCid(cid);
        icontwoTilte.setText(strtitels);
        shortHandLayoutManager = new GridLayoutManager(this, 2);
        // Same spacing as the grid in IconsOneActivity: 12dp above each cell, 21dp left of the
        // even (left-column) cells and 7dp left of the odd ones.
        shorthandRecy.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                outRect.top = convertDpToPixel(12);
                outRect.bottom = 0;

                switch (parent.getChildLayoutPosition(view) % 2) {
                    case 0:
                        outRect.left = convertDpToPixel(21);
                        outRect.right = convertDpToPixel(0);
                        break;
                    case 1:
                        outRect.left = convertDpToPixel(7);
                        outRect.right = convertDpToPixel(0);
                        break;
                }
            }
        });
        shorthandRecy.setLayoutManager(shortHandLayoutManager);
        iconsTwoAdapter = new IconsTwoAdapter(this, iconList);
        shorthandRecy.setAdapter(iconsTwoAdapter);

    }

    /**
     * Multiplies by density and truncates toward zero, so 21dp at density 1.5 is 31.5px, returned
     * as 31.
     */
    private int convertDpToPixel(int dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float px = dp * (metrics.density);
        return (int) px;
    }

    @Override
    public void initListener() {
        iconsTwoAdapter.setOnItemClickListener(new IconsTwoAdapter.MyItemClickListener() {
            @Override
            public void setOnItemClickListener(View itemView, View childView, int position) {
                Intent intent = new Intent(IconsTwoActivity.this, IconsTwoDetailedInfoActivity.class);
                intent.putExtra("Titles", strtitels);
                // Sends the adjusted id, which is one more than the value this screen received.
                intent.putExtra("Cid", cid);
                intent.putExtra("ItemId", position);
                intent.putExtra("Iconslist", iconList);
                // The tapped icon's own title becomes the header of the detail screen; position
                // must lie inside iconList, or get throws.
                intent.putExtra("title", iconList.get(position).getTitle());
                startActivity(intent);
            }
        });

    }

    @OnClick(R.id.ll_title_left)
    public void onViewClicked() {
        finish();
    }
}
