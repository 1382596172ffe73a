/*
 * Shows a list screen whose content depends on the "Type" extra: type 0 shows a vertical list of
 * titles from string resources, types 1, 2 and 4 show a two-column grid of IconBean rows read from
 * the database for the "Cid" extra, and type 3 or any other value shows nothing. initView reads
 * the extras, loads the rows and builds the matching adapter through addTypeAdapter. initListener
 * then attaches the tap handler for the same type, so it needs initView to have run first. A list
 * tap opens IconsTwoActivity with the row index as its cid, while a grid tap opens
 * IconsTwoDetailedInfoActivity with the whole row list and the tapped position.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.database.dao.IconDao;
import com.talbelix.student.database.model.IconBean;
import com.talbelix.student.module.home.activity.theory.exercise.adapter.IconsShOneAdapter;
import com.talbelix.student.module.home.activity.theory.exercise.adapter.IconsTwoAdapter;
import com.talbelix.student.util.TbUtil;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class IconsOneActivity extends BaseActivity {
    @BindView(R.id.common_title)
    TextView iconOneTilte;
    @BindView(R.id.sh_one_rv)
    RecyclerView shorthandRecy;

    /**
     * Read once in initView and switched on again in initListener, so both steps see the same
     * screen type.
     */
    private int inttype;
    private String strtitels;
    private int cid;

    private IconsShOneAdapter iconsShOneAdapter;
    private RecyclerView.LayoutManager shortHandLayoutManager;
    private String[] shorthand_titles;
    private String[] shorthand_class;

    private IconsTwoAdapter iconsTwoAdapter;
    private GridLayoutManager shortHandGridLayoutManager;
    /**
     * Rows for cid, loaded for every type; the grid types display them and send the whole list
     * along with each tap.
     */
    private ArrayList<IconBean> iconList;

    @Override
    public void initView() {
        Intent intent = getIntent();
        strtitels = intent.getStringExtra("Titles");
        inttype = intent.getIntExtra("Type", 0);
        cid = intent.getIntExtra("Cid", 0);
        // Absent extras default to 0 for both Type and Cid, which gives the vertical list and rows
        // for cid 0.
        iconList = new IconDao(this).getDatabseByCid(cid);
        iconOneTilte.setText(strtitels);
        addTypeAdapter(inttype);
    }

    /**
     * Picks the layout manager and adapter for type i. Cases 1, 2 and 4 share one grid setup,
     * while 3 and unknown values leave the RecyclerView without an adapter.
     */
    public void addTypeAdapter(int i) {
        switch (i) {
            default:
                break;
            case 0:
                shortHandLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                shorthandRecy.setLayoutManager((LinearLayoutManager) shortHandLayoutManager);
                shorthand_titles = getResources().getStringArray(R.array.icons_sh_one_titles_1);
                shorthand_class = getResources().getStringArray(R.array.icons_sh_one_number_1);
                iconsShOneAdapter = new IconsShOneAdapter(this, shorthand_titles);
                shorthandRecy.setAdapter(iconsShOneAdapter);
                break;
            case 1:
            case 2:
            case 4:
                shortHandGridLayoutManager = new GridLayoutManager(this, 2);
                // Grid spacing: each cell gets 12 dp above it, the left column (even positions) 21
                // dp on its left, and the right column (odd positions) 7 dp. At density 2.0 the
                // first cell gets top 24 px and left 42 px, and the second gets left 14 px.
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
                shorthandRecy.setLayoutManager(shortHandGridLayoutManager);
                iconsTwoAdapter = new IconsTwoAdapter(this, iconList);
                shorthandRecy.setAdapter(iconsTwoAdapter);
                break;
            case 3:
                break;
        }
    }

    /**
     * Multiplies by the screen density and truncates toward zero; at density 1.5, 7 dp gives 10.5
     * and so 10 px.
     */
    private int convertDpToPixel(int dp) {
        int rxl = (int) (dp * getResources().getDisplayMetrics().density);
        return rxl;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_icons_shorthand_one;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        // Must follow the same branches as addTypeAdapter, because each case uses the adapter that
        // only that branch creates.
        switch (inttype) {
            default:
                break;
            case 0:
                iconsShOneAdapter.setOnItemClickListener(new IconsShOneAdapter.MyItemClickListener() {
                    @Override
                    public void setOnItemClickListener(View convertView, View view, int position) {
                        if (TbUtil.isNotFastClick()) {
                            Intent intent = new Intent(IconsOneActivity.this, IconsTwoActivity.class);
                            intent.putExtra("Titles", shorthand_titles[position]);
                            // The row index becomes the next screen's cid. IconsTwoActivity adds
                            // one before querying, so the first row loads cid 1.
                            intent.putExtra("Cid", position);
                            startActivity(intent);
                        }
                    }
                });
                break;
            case 1:
            case 2:
            case 4:
                iconsTwoAdapter.setOnItemClickListener(new IconsTwoAdapter.MyItemClickListener() {
                    @Override
                    public void setOnItemClickListener(View convertView, View view, int position) {
                        if (TbUtil.isNotFastClick()) {
                            Intent intent = new Intent(IconsOneActivity.this, IconsTwoDetailedInfoActivity.class);
                            intent.putExtra("Titles", strtitels);
                            intent.putExtra("Cid", cid);
                            intent.putExtra("ItemId", position);
                            // The full list travels as a Serializable extra so the detail screen
                            // can page through every row and open at ItemId.
                            intent.putExtra("Iconslist", iconList);
                            intent.putExtra("title", iconList.get(position).getTitle());
                            startActivity(intent);
                        }
                    }
                });
                break;
            case 3:
                break;
        }
    }

    /**
     * Bound to the back control by IconsOneActivity_ViewBinding; closes this screen.
     */
    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
