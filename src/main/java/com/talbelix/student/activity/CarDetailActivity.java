/*
 * Shows one shuttle bus's details and lets the user switch to a related record or open its map.
 * onCreate attaches CarDetailAdapter to the shared list, copies the "carId" extra into both id and
 * busId, and requests the detail through RetrofitService with this activity as the DataListener.
 * Replies come back in onReceivedData, matched by task id. A successful detail or return-detail
 * reply fills the header texts through setData and replaces the list contents in place. Only the
 * return-detail reply also moves busId, which the map button passes on.
 */
package com.talbelix.student.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.adapter.CarDetailAdapter;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.bean.BanCheDetailBean;
import com.talbelix.student.module.home.activity.CarMapActivity;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;

import java.util.ArrayList;
import java.util.List;

public class CarDetailActivity extends BaseActivity implements HttpEngine.DataListener {

    @BindView(R.id.rl_banche)
    RecyclerView rl_banche;
    /**
     * Owned by this activity and shared with the adapter; it is cleared and refilled in place and
     * never reassigned, so the adapter's reference stays valid.
     */
    private List<BanCheDetailBean.DataBean.ListBean> list = new ArrayList<>();
    private CarDetailAdapter adapter;
    @BindView(R.id.tv_car_title)
    TextView tv_car_title;
    @BindView(R.id.tv_route)
    TextView tv_route;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_end)
    TextView tv_end;
    @BindView(R.id.iv_qiehuan)
    ImageView iv_qiehuan;
    @BindView(R.id.tv_map)
    LinearLayout tv_map;
    /**
     * Sent as the "busId" extra to the map screen; it is set in onCreate and afterwards changed
     * only by a successful return-detail reply.
     */
    private String busId;
    /**
     * Id sent with both requests; each successful reply overwrites it with the shuttle bus id from
     * that reply.
     */
    private String id;

    @Override
    public int getLayout() {
        return R.layout.activity_car_detail;
    }

    /**
     * Left empty, as are getData and initListener; all setup runs in onCreate after
     * super.onCreate.
     */
    @Override
    public void initView() {
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // rl_banche is used on the following lines, so it must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        setTitleText("班车详情");
        rl_banche.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarDetailAdapter(list);
        rl_banche.setAdapter(adapter);
        // Both ids start from the same "carId" extra; getExtras() must be non-null here or
        // onCreate throws.
        id = getIntent().getExtras().getString("carId");
        busId = getIntent().getExtras().getString("carId");
        getDetailData();
    }

    @OnClick({R.id.iv_qiehuan, R.id.tv_map})
    public void viewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_qiehuan:
                // The action runs only when TbUtil.isNotFastClick() returns true, in addition to
                // the debouncing on the bound click listener.
                if (TbUtil.isNotFastClick()) {
                    getReturnData();
                }
                break;
            case R.id.tv_map:
                if (TbUtil.isNotFastClick()) {
                    Intent toMap = new Intent(this, CarMapActivity.class);
                    // Holds the "carId" extra until a return-detail reply replaces it.
                    toMap.putExtra("busId", busId);
                    startActivity(toMap);
                }
                break;
        }
    }

    /**
     * The reply arrives in onReceivedData with task id Api_getShuttleBusDetail.
     */
    private void getDetailData() {
        RetrofitService.getInstance().getShuttleBusDetail(this, id);
    }

    /**
     * Sends the current id, which after any successful reply is that reply's bus id; the answer
     * arrives with task id Api_getShuttleBusReturnDetail.
     */
    private void getReturnData() {
        RetrofitService.getInstance().getShuttleBusReturenDetail(this, id);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedData(int taskId, Object result, int forward) {
        if (taskId == RetrofitService.Api_getShuttleBusDetail) {
            if (result != null) {
                BanCheDetailBean banCheDetailBean = (BanCheDetailBean) result;
                if (banCheDetailBean.getFlg() == 1) {
                    // getId() + "" turns the numeric id into a String, e.g. 42 becomes "42", so
                    // the next iv_qiehuan request uses the id of the bus now shown.
                    id = banCheDetailBean.getData().getShuttleBusData().getId() + "";
                    setData(banCheDetailBean);
                    // Clearing first means a null or empty reply list leaves the RecyclerView
                    // empty; both branches notify the adapter so the view redraws either way.
                    list.clear();
                    if (banCheDetailBean.getData().getList() != null && banCheDetailBean.getData().getList().size() > 0) {
                        list.addAll(banCheDetailBean.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToastCenter(banCheDetailBean.getMsg());
                }
            } else {
                ToastUtil.showToastCenter("服务器错误");
            }
        }

        if (taskId == RetrofitService.Api_getShuttleBusReturnDetail) {
            if (result != null) {
                BanCheDetailBean banCheDetailBean = (BanCheDetailBean) result;
                if (banCheDetailBean.getFlg() == 1) {
                    id = banCheDetailBean.getData().getShuttleBusData().getId() + "";
                    // This is the only place busId follows the reply, so after a switch the map
                    // button opens the switched-to bus, but after the first detail load it still
                    // uses the extra.
                    busId = id;
                    setData(banCheDetailBean);
                    list.clear();
                    if (banCheDetailBean.getData().getList() != null && banCheDetailBean.getData().getList().size() > 0) {
                        list.addAll(banCheDetailBean.getData().getList());
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToastCenter(banCheDetailBean.getMsg());
                }
            } else {
                ToastUtil.showToastCenter("服务器错误");
            }
        }

        // Error replies carry a ResultInfoDataNull; a null result here shows nothing.
        if (taskId == RetrofitService.Api_Error) {
            if (result != null) {
                ResultInfoDataNull resultInfoDataNull = (ResultInfoDataNull) result;
                ToastUtil.showToastCenter(resultInfoDataNull.getMsg());
            }
        }

    }

    /**
     * Expects getData() and getShuttleBusData() to be non-null. The route is shown as start + "->"
     * + end, e.g. "A" and "B" give "A->B".
     */
    private void setData(BanCheDetailBean banCheDetailBean) {
        tv_car_title.setText(banCheDetailBean.getData().getShuttleBusData().getShuttleBusName());
        tv_route.setText(banCheDetailBean.getData().getShuttleBusData().getStartPlace() + "->" + banCheDetailBean.getData().getShuttleBusData().getEndPlace());
        tv_start.setText(banCheDetailBean.getData().getShuttleBusData().getStartTime());
        tv_end.setText(banCheDetailBean.getData().getShuttleBusData().getEndTime());
    }

    @Override
    public void onRequestStart(int taskId) {

    }

    @Override
    public void onRequestEnd(int taskId) {

    }
}
