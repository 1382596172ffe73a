/*
 * Shows a two-column grid of IconBean rows loaded from the database for one cid, under the title
 * passed in "Titles". initView reads the extras, loads the rows and sets up the grid. initListener
 * then attaches a tap handler to the adapter created there. A tap opens
 * IconsTwoDetailedInfoActivity with the title, cid, tapped position and whole list.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.database.dao.IconDao;
import com.talbelix.student.database.model.IconBean;
import com.talbelix.student.module.home.activity.theory.exercise.adapter.IconsTwoAdapter;
import com.talbelix.student.util.TbUtil;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class IconsTwoActivity extends BaseActivity {

    @BindView(R.id.common_title)
    TextView icontwoTilte;
    @BindView(R.id.sh_two_rv)
    RecyclerView shorthandRecy;

    private int inttype;
    private String strtitels;

    private GridLayoutManager shortHandLayoutManager;
    private IconsTwoAdapter iconsTwoAdapter;
    private ArrayList<IconBean> iconList;
    /**
     * Database key for the rows shown, one more than the "Cid" extra; it is also forwarded to the
     * detail screen.
     */
    private int cid;

    @Override
    public void initView() {
        Intent intent = getIntent();
        strtitels = intent.getStringExtra("Titles");
        inttype = intent.getIntExtra("Type", 0);
        // The extra holds a zero-based row index from the previous list, and adding one gives the
        // key used in the database. A missing extra gives cid 1.
        cid = intent.getIntExtra("Cid", 0) + 1;
        iconList = new IconDao(this).getDatabseByCid(cid);
        icontwoTilte.setText(strtitels);
        shortHandLayoutManager = new GridLayoutManager(this, 2);
        // Same spacing as the grid in IconsOneActivity: 12 dp above each cell, 21 dp on the left
        // for even positions (left column) and 7 dp for odd ones.
        shorthandRecy.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = convertDpToPixel(12);
                outRect.bottom = 0;
                switch (parent.getChildLayoutPosition(view) % 2) {
                    case 1:
                        outRect.left = convertDpToPixel(7);
                        outRect.right = convertDpToPixel(0);
                        break;
                    case 0:
                        outRect.left = convertDpToPixel(21);
                        outRect.right = convertDpToPixel(0);
                        break;
                    default:
                        break;
                }
            }
        });
        shorthandRecy.setLayoutManager(shortHandLayoutManager);
        iconsTwoAdapter = new IconsTwoAdapter(this, iconList);
        shorthandRecy.setAdapter(iconsTwoAdapter);
    }

    /**
     * Density-scaled and truncated; at density 3.0, 21 dp gives 63 px.
     */
    private int convertDpToPixel(int dp) {
        int rxl = (int) (dp * getResources().getDisplayMetrics().density);
        return rxl;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_icons_shorthand_two;
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
        // Needs the iconsTwoAdapter built in initView; without it this call has a null adapter.
        iconsTwoAdapter.setOnItemClickListener(new IconsTwoAdapter.MyItemClickListener() {
            @Override
            public void setOnItemClickListener(View convertView, View view, int position) {
                if (TbUtil.isNotFastClick()) {
                    Intent intent = new Intent(IconsTwoActivity.this, IconsTwoDetailedInfoActivity.class);
                    intent.putExtra("Titles", strtitels);
                    intent.putExtra("Cid", cid);
                    intent.putExtra("ItemId", position);
                    intent.putExtra("Iconslist", iconList);
                    // The tapped row's title becomes the header of the detail screen.
                    intent.putExtra("title", iconList.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Reached through the click listener set in IconsTwoActivity_ViewBinding; closes the grid.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}
