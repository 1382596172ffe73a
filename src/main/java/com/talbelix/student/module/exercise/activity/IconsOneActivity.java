/*
 * Second level of the icon-shorthand screens; what it shows depends on the "Type" extra. Type 0
 * shows a vertical list of sub-category titles from resources and opens IconsTwoActivity with the
 * tapped position. Types 1, 2 and 4 load the icons of the "Cid" category from IconDao into a
 * two-column grid and open IconsTwoDetailedInfoActivity at the tapped icon. initView builds the
 * adapter that initListener then listens on, so it must run first; any other type gets neither an
 * adapter nor a listener.
 */
package com.talbelix.student.module.exercise.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.talbelix.student.module.exercise.adapter.IconsShOneAdapter;
import com.talbelix.student.module.exercise.adapter.IconsTwoAdapter;

import java.util.ArrayList;

public class IconsOneActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView iconOneTilte;
    @BindView(R.id.sh_one_rv)
    RecyclerView shorthandRecy;

    private IconsTwoAdapter iconsTwoAdapter;
    private IconsShOneAdapter iconsShOneAdapter;
    private RecyclerView.LayoutManager shortHandLayoutManager;
    private GridLayoutManager shortHandGridLayoutManager;


    /**
     * Icons of category cid, loaded in initView for every type but displayed only by the grid
     * layouts.
     */
    private ArrayList<IconBean> iconList;

    private String[] shorthand_titles;
    private String[] shorthand_class;
    private String strtitels;
    /**
     * Type extra from IconsActivity; it selects both the layout in addTypeAdapter and the click
     * target in initListener.
     */
    private int inttype;
    private int cid;

    @Override
    public void getData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_icons_shorthand_one;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        strtitels = intent.getStringExtra("Titles");
        // Missing extras read as 0, so a launch without extras behaves like type 0 with category
        // 0.
        inttype = intent.getIntExtra("Type", 0);
        cid = intent.getIntExtra("Cid", 0);
        IconDao iconDao = new IconDao(this);
        iconList = iconDao.getDatabseByCid(cid);
        iconOneTilte.setText(strtitels);
        addTypeAdapter(inttype);

    }

    /**
     * Describe 动态数据源
     */
    public void addTypeAdapter(int type) {
        switch (type) {
            case 0:
                shortHandLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                shorthandRecy.setLayoutManager(shortHandLayoutManager);
                shorthand_titles = getResources().getStringArray(R.array.icons_sh_one_titles_1);
                shorthand_class = getResources().getStringArray(R.array.icons_sh_one_number_1);
                // This adapter shows titles only; its positions index shorthand_titles in the
                // click handler.
                iconsShOneAdapter = new IconsShOneAdapter(IconsOneActivity.this, shorthand_titles);
                shorthandRecy.setAdapter(iconsShOneAdapter);
                break;
            case 1:
            case 2:
            case 4:
                // Two spans with one item per span, so even positions fall in the left column and
                // odd positions in the right.
                shortHandGridLayoutManager = new GridLayoutManager(this, 2);
                shorthandRecy.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                               RecyclerView.State state) {
                        outRect.top = convertDpToPixel(12);
                        outRect.bottom = 0;

                        // The left column is inset 21dp from the list edge and the right column
                        // only 7dp from its neighbour; at density 2.0 that is 42px and 14px.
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
                shorthandRecy.setLayoutManager(shortHandGridLayoutManager);
                iconsTwoAdapter = new IconsTwoAdapter(IconsOneActivity.this, iconList);
                shorthandRecy.setAdapter(iconsTwoAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * Scales dp by display density and truncates: 7dp at density 1.5 is 10.5px, returned as 10.
     */
    private int convertDpToPixel(int dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float px = dp * (metrics.density);
        return (int) px;
    }

    @Override
    public void initListener() {
        // These cases must match those in addTypeAdapter, because each branch uses the adapter
        // that only the matching case created.
        switch (inttype) {
            case 0:
                iconsShOneAdapter.setOnItemClickListener(new IconsShOneAdapter.MyItemClickListener() {
                    @Override
                    public void setOnItemClickListener(View itemView, View childView, int position) {
                        Intent intent = new Intent(IconsOneActivity.this, IconsTwoActivity.class);
                        intent.putExtra("Titles", shorthand_titles[position]);
                        // Sends the list position, not a resource id; IconsTwoActivity adds 1, so
                        // the first row queries category 1.
                        intent.putExtra("Cid", position);
                        startActivity(intent);
                    }
                });
                break;
            case 1:
            case 2:
            case 4:
                iconsTwoAdapter.setOnItemClickListener(new IconsTwoAdapter.MyItemClickListener() {
                    @Override
                    public void setOnItemClickListener(View itemView, View childView, int position) {
                        Intent intent = new Intent(IconsOneActivity.this, IconsTwoDetailedInfoActivity.class);
                        intent.putExtra("Titles", strtitels);
                        intent.putExtra("Cid", cid);
                        // The adapter position equals the index in iconList, which the detail
                        // screen uses to open on the same icon.
                        intent.putExtra("ItemId", position);
                        // The whole list is sent as a Serializable extra so the detail pager can
                        // show every icon of the category.
                        intent.putExtra("Iconslist", iconList);
                        intent.putExtra("title", iconList.get(position).getTitle());
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_title_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
