/*
 * Screen that lists a school's shuttle buses in a horizontal strip and shows the selected bus's
 * stops below it. BanChePresenter fetches the data and calls back into the result methods here.
 * initView reads schoolId, id and isHomeEnter from the launching intent and sets up both lists.
 * getData asks for the bus list, and resultShuttleBusList copies it into bancheList, marks one
 * entry as selected and requests that bus's detail. The fields id and busId track the bus being
 * shown: loading the list, tapping a bus or loading a return route updates them, and the map
 * screen and the return-route request read them. Opening the map first checks coarse location
 * permission; on denial, a dialog offers the app's settings.
 */
package com.talbelix.student.module.home.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.home.adapter.BanCheAdapter;
import com.talbelix.student.module.home.adapter.RouteAdapter;
import com.talbelix.student.module.home.model.ShuttleBusBean;
import com.talbelix.student.module.home.model.ShuttleBusDetailBean;
import com.talbelix.student.module.home.model.ShuttleBusLoactionBean;
import com.talbelix.student.module.home.present.BanChePresenter;
import com.talbelix.student.module.home.view.BanCheView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.PermissionUtils;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BanCheDetailActivity extends BaseMvpActivity<BanChePresenter> implements BanCheView,BaseQuickAdapter.OnItemClickListener{

    /**
     * Fields without private are assigned from outside by BanCheDetailActivity_ViewBinding.
     */
    TextView title;
    RecyclerView ll_banche;
    private String schoolId;
    /**
     * Items backing banCheAdapter. The adapter is built on this same list, so the list is changed
     * in place and followed by notifyDataSetChanged.
     */
    private List<ShuttleBusBean.DataBean.ListBean> bancheList = new ArrayList<>();
    private BanCheAdapter banCheAdapter;
    RecyclerView rl_route;
    TextView tv_start_time;
    TextView tv_end_time;
    LinearLayout ll_no_data;
    LinearLayout ll_has_data;
    /**
     * Stops of the bus being shown, backing routeAdapter; cleared and refilled on each detail or
     * return result.
     */
    private List<ShuttleBusDetailBean.DataBean.ListBean> routeList = new ArrayList<>();
    private RouteAdapter routeAdapter;
    /**
     * Starts as the intent's id, then is replaced by list loading, item taps and return results;
     * getReturnData sends it.
     */
    private String id;
    /**
     * Value of the isHomeEnter extra: 0 selects the bus whose id matches id, and any other value
     * selects the first bus.
     */
    private int type;
    /**
     * Index of the entry matching id in a list response when type is 0.
     */
    private int position;
    /**
     * Bus id passed to CarMapActivity. It is null until a list result, a tap or a return result
     * sets it to id.
     */
    private String busId;

    @Override
    public void initView() {
        title.setText("班车");
        // getString falls back to an empty string when the key is missing, but getExtras itself is
        // dereferenced, so the launching intent has to carry extras.
        schoolId = getIntent().getExtras().getString("schoolId","");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal strip of buses; the route list below uses the default vertical layout.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ll_banche.setLayoutManager(linearLayoutManager);
        banCheAdapter = new BanCheAdapter(bancheList);
        banCheAdapter.setOnItemClickListener(this);
        ll_banche.setAdapter(banCheAdapter);
        rl_route.setLayoutManager(new LinearLayoutManager(this));
        routeAdapter = new RouteAdapter(routeList);
        rl_route.setAdapter(routeAdapter);
        rl_route.isNestedScrollingEnabled();
        id = getIntent().getExtras().getString("id","");
        // getInt returns 0 when isHomeEnter is absent, so a missing extra means selecting by id.
        type = getIntent().getExtras().getInt("isHomeEnter");
        LogUtils.i("idsss",id+"f");
    }

    @Override
    public void getData() {
        // Without a connection nothing is requested and the screen stays as laid out.
        if (NetWorkUtil.isNetworkConnected(this)){
            presenter.getShuttleBusList(schoolId,"1","1000");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_banche_detail;
    }

    @Override
    public void requestErrResult(String result) {

    }

    /**
     * Click entry point for the views bound in BanCheDetailActivity_ViewBinding; any other id
     * falls through and does nothing.
     */
    public void viewClick(View view){
        switch(view.getId()){
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_car_map:
                if (TbUtil.isNotFastClick()){
                    checkLoactionPermisson();
                }
                break;
            case R.id.tv_return_route:
                // The return route needs a connection; without one the tap is ignored with no
                // message.
                if (NetWorkUtil.isNetworkConnected(this)){
                    if (TbUtil.isNotFastClick()){
                        getReturnData();
                    }
                }
                break;
        }
    }

    /**
     *检测定位权限
     */
    private void checkLoactionPermisson(){
        // Only coarse location is checked and requested. Request code 1004 ties this request to
        // the matching case in onRequestPermissionsResult.
        int permission = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            //有定位权限
            goCarMapActivity();

        } else {
            //没有定位权限,申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1004);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //处理权限申请的回调
        switch (requestCode) {
            case 1004:
                // An empty grantResults array, which Android delivers when a request is
                // interrupted, is treated as denied and shows the settings dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    goCarMapActivity();
                } else {
                    //没有权限
                    showPermissionDialog("请允许乐享学驾使用定位权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * @param msg
     *            提示语
     */
    private void showPermissionDialog(String msg) {
        // Builds a two-button dialog from permission_dialog. Confirm closes it and opens the
        // permission settings through PermissionUtils, and cancel only closes it. Because it is
        // cancelable, the back key also closes it.
        final Dialog dialog = new Dialog(this, R.style.TransDialogStyle);
        dialog.setCancelable(true);
        View view = View.inflate(this, R.layout.permission_dialog, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(msg);
        Button btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancle);
        dialog.setContentView(view);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                // Any exception from opening the settings is swallowed, leaving the user on this
                // screen with the dialog closed.
                try {

                    PermissionUtils.toPermissionSetting(BanCheDetailActivity.this);
                } catch (Exception e) {
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    private void goCarMapActivity() {
        // busId is still null here if no bus has been selected yet, for example when the list
        // request returned nothing.
        Intent intent = new Intent(BanCheDetailActivity.this, CarMapActivity.class);
        intent.putExtra("busId",busId);
        startActivity(intent);
    }

    @Override
    public void resultShuttleBusList(ShuttleBusBean data) {
        // Outcomes: null data shows a fixed toast; a flg other than 1 shows the server's message;
        // a null getData changes nothing; an empty list shows the no-data panel.
        if (data != null) {
            if (data.getFlg()==1){
                if (data.getData() != null) {
                    // A non-empty list shows the data panel. Each entry is copied into a new bean,
                    // so the click flag is set on the copy rather than on the response.
                    if (data.getData().getList()!=null&&data.getData().getList().size()>0){
                        ll_has_data.setVisibility(View.VISIBLE);
                        ll_no_data.setVisibility(View.GONE);
                        for (int i = 0; i < data.getData().getList().size(); i++) {
                            ShuttleBusBean.DataBean.ListBean listBean = new ShuttleBusBean.DataBean.ListBean();
                            // With type 0, the entry whose id equals the intent's id is marked and
                            // its index saved. For example, ids [a, b, c] with id b mark index 1
                            // and set position to 1. If none matches, nothing is marked and
                            // position keeps its earlier value, which is 0 on the first load.
                            if (type==0){
                                if (id.equals(data.getData().getList().get(i).getId())){
                                    position = i;
                                    listBean.setClick(1);
                                }else {
                                    listBean.setClick(0);
                                }
                            }else {
                                // With any other type the first bus is marked.
                                if (i==0){
                                    listBean.setClick(1);
                                }else {
                                    listBean.setClick(0);
                                }
                            }

                            listBean.setEndPlace(data.getData().getList().get(i).getEndPlace());
                            listBean.setEndTime(data.getData().getList().get(i).getEndTime());
                            listBean.setId(data.getData().getList().get(i).getId());
                            listBean.setShuttleBusName(data.getData().getList().get(i).getShuttleBusName());
                            listBean.setStartPlace(data.getData().getList().get(i).getStartPlace());
                            listBean.setStartTime(data.getData().getList().get(i).getStartTime());
                            // Entries are appended to bancheList; the list is not cleared first.
                            bancheList.add(listBean);
                        }
                        banCheAdapter.notifyDataSetChanged();
                        // The id is read again from the response at the chosen index, so id and
                        // busId both name the selected bus before its detail is requested. The
                        // strip then scrolls to that bus.
                        if (type==0){
                            LogUtils.i("idsss","position"+position);
                            id = data.getData().getList().get(position).getId();
                            ll_banche.scrollToPosition(position);
                        }else {
                            id = data.getData().getList().get(0).getId();
                        }
                        busId = id;
                        getShuttleBusDetail(busId);
                    }else {
                        ll_has_data.setVisibility(View.GONE);
                        ll_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                ToastUtil.showToastCenter(data.getMsg());
            }
        }else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultShuttleBusDetail(ShuttleBusDetailBean data) {
        // Times and stops are updated whenever getData is non-null; a null getData leaves the
        // screen unchanged.
        if (data != null) {
            if (data.getData() != null) {
                // getShuttleBusData is read directly, so it must be non-null whenever getData is.
                tv_start_time.setText("首：" + data.getData().getShuttleBusData().getStartTime());
                tv_end_time.setText("末：" + data.getData().getShuttleBusData().getEndTime());
                // The stop list is cleared first, so a null or empty list from the server leaves
                // no stops from the previous bus on screen.
                routeList.clear();
                if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                    routeList.addAll(data.getData().getList());
                }
                routeAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultShuttleBusReturen(ShuttleBusDetailBean data) {
        if (data != null) {
            if (data.getFlg() == 1) {
                if (data.getData() != null) {
                    // The return route becomes the current bus: id and busId switch to it, so the
                    // map opens on it and a later return tap sends this route's id.
                    id = data.getData().getShuttleBusData().getId();
                    busId = id;
                    tv_start_time.setText("首：" + data.getData().getShuttleBusData().getStartTime());
                    tv_end_time.setText("末：" + data.getData().getShuttleBusData().getEndTime());
                    routeList.clear();
                    if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                        routeList.addAll(data.getData().getList());
                    }
                    routeAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.showToastCenter(data.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void setPresenter(BanChePresenter presenter) {
        // Creates a BanChePresenter and attaches this view only when called with null; a non-null
        // argument leaves the field as it is.
        if (presenter==null){
            this.presenter = new BanChePresenter();
            this.presenter.attachView(this);
        }
    }

    private void getReturnData() {
        // Sends the current id, which the last list load, tap or return result set.
        presenter.getShuttleBusReturenDetail(id);
    }

    private void getShuttleBusDetail(String busId) {
        presenter.getShuttleBusDetail(busId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TbUtil.isNotFastClick()){
            // Exactly one item, the tapped one, is marked as selected. The tapped bus also becomes
            // the current id and busId, so the map and the return route use it.
            for (int i=0;i<bancheList.size();i++){
                if (i==position){
                    bancheList.get(i).setClick(1);
                }else {
                    bancheList.get(i).setClick(0);
                }
            }
            banCheAdapter.notifyDataSetChanged();
            // position indexes bancheList directly because the adapter was built on this list.
            id = bancheList.get(position).getId();
            busId = id;
            getShuttleBusDetail(busId);
        }
    }

    /**
     * Location results are not used on this screen.
     */
    @Override
    public void resultShuttleBusLoaction(ShuttleBusLoactionBean data) {

    }
}
