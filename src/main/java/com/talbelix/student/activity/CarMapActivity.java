/*
 * Shows the user's own position and the live positions of a shuttle bus's cars on a Baidu map.
 * onCreate prepares the map, starts location through getMyLocation and fetches positions once;
 * while resumed, mHandler fetches again every 5 seconds. Each successful reply redraws one car
 * marker per entry and, from the second reply on, adds a line segment per car from its previous
 * position in startMap to its current one in endMap. It then copies endMap into startMap, so the
 * trail keeps growing. Own-location fixes come through MyLocationListener, with heading from
 * MyOrientationListener. onStart/onStop control location and orientation, and onResume/onPause
 * control polling.
 */
package com.talbelix.student.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.bean.BusLocationBean;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.overlayutil.DrivingRouteOverlay;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.MyOrientationListener;
import com.talbelix.student.utils.ToastUtils;
import com.talbelix.student.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarMapActivity extends BaseActivity implements OnGetRoutePlanResultListener, HttpEngine.DataListener {


    //定位
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * True until the first location fix has centered the map.
     */
    private boolean isFirstLocation = true;

    //定位相关
    private float mCurrentX;
    /**
     * Custom icon for the user's own position; it is created in getMyLocation and passed to each
     * MyLocationConfiguration.
     */
    private BitmapDescriptor mIconLocation;
    private MyOrientationListener myOrientationListener;
    private MyLocationConfiguration.LocationMode mLocationMode;

    //路径规划
    private BitmapDescriptor mRedTexture;
    /**
     * True until the first successful reply, which only seeds startMap and draws no line.
     */
    private boolean isFirstGetLng = true;
    /**
     * Cars from the latest non-empty reply; it is cleared only when a new non-empty reply arrives.
     */
    private List<BusLocationBean.DataBean.ListBean> carList = new ArrayList<>();
    private Map<String, Marker> markerMap = new HashMap<>();//存放车牌号和Marker
    private Map<String, BusLocationBean.DataBean.ListBean> startMap = new HashMap<>();//上一次的班车位置
    private Map<String, BusLocationBean.DataBean.ListBean> endMap = new HashMap<>();//本次的班车位置
    private RoutePlanSearch mSearch;
    //每5秒刷新一次班车位置
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The next message is queued before the request, so the 5000 ms cycle goes on whatever
            // the reply; only removeCallbacksAndMessages in onPause or onDestroy stops it.
            mHandler.sendEmptyMessageDelayed(0, 5000);
            getBusLocation();
        }
    };

    @BindView(R.id.bmapView)
    MapView mMapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and ButterKnife binding must come before any use of mMapView below.
        setContentView(R.layout.activity_car_map);
        ButterKnife.bind(this);
        MyApp.addActivity(this);
        setTitleText("班车地图");
        // One texture shared by every trail segment drawn in drawPolyline.
        mRedTexture = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_road_blue_arrow);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(1);
        mBaiduMap.setMyLocationEnabled(true);
        // Hides the map view's child at index 1, but only when it is an ImageView or ZoomControls;
        // the check depends on MapView's child order.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        // Initial zoom level 14; the first location fix then recenters without changing zoom.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapStatus(msu);
        // Must run in onCreate because onStart, which comes next, calls mLocationClient and
        // myOrientationListener.
        getMyLocation();
        getBusLocation();
    }

    private void getBusLocation() {
        // The extra is re-read on every poll; getExtras() must be non-null.
        String busId = getIntent().getExtras().getString("busId");
        RetrofitService.getInstance().getShuttleBusLocation(this, busId);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedData(int taskId, Object result, int forward) {
        if (taskId == RetrofitService.Api_getShuttleBusLocation) {
            if (result != null) {
                BusLocationBean busLocationBean = (BusLocationBean) result;
                if (busLocationBean.getFlg() == 1) {
                    // A null or empty list changes nothing: old markers stay on the map and both
                    // position maps keep their contents.
                    if (busLocationBean.getData().getList() != null && busLocationBean.getData().getList().size() > 0) {
                        // Old markers are removed only when there was earlier data; endMap is
                        // cleared so it holds just this reply's cars.
                        if (carList.size() > 0) {
                            removeMarker();
                            carList.clear();
                            endMap.clear();
                        }
                        carList.addAll(busLocationBean.getData().getList());
                        drawMarker(carList);
                        // Example for car "A": reply 1 at P1 seeds startMap {A:P1}; reply 2 at P2
                        // fills endMap {A:P2}, draws P1→P2 and leaves startMap {A:P2}; reply 3 at
                        // P3 draws P2→P3.
                        if (isFirstGetLng) {
                            for (int i = 0; i < carList.size(); i++) {
                                startMap.put(carList.get(i).getCarNo(), carList.get(i));
                            }
                            isFirstGetLng = false;
                        } else {
                            for (int i = 0; i < carList.size(); i++) {
                                endMap.put(carList.get(i).getCarNo(), carList.get(i));
                            }
                            drawPolyline(startMap, endMap);
                        }
                    }
                } else {
                    ToastUtils.showToastCenter(busLocationBean.getMsg());
                }
            } else {
                ToastUtils.showToastCenter("服务器错误");
            }
        }
        if (taskId == RetrofitService.Api_Error) {
            if (result != null) {
                ResultInfoDataNull resultInfoDataNull = (ResultInfoDataNull) result;
                ToastUtils.showToastCenter(resultInfoDataNull.getMsg());
            }
        }
    }

    /**
     * Takes each marker off the map; the markerMap entries stay and are overwritten by drawMarker
     * for the same carNo.
     */
    private void removeMarker() {
        for (String key : markerMap.keySet()) {
            Marker marker = markerMap.get(key);
            marker.remove();
        }
    }

    /**
     * Scratch endpoints that drawPolyline overwrites for each car.
     */
    LatLng latLng1 = null;
    LatLng latLng2 = null;

    //画线
    private void drawPolyline(Map<String, BusLocationBean.DataBean.ListBean> startMap, Map<String, BusLocationBean.DataBean.ListBean> endMap) {
        // The parameters are the activity's own maps, so the clear and putAll at the end change
        // the fields. Cars with no earlier position get no segment but do enter startMap.
        for (String key : endMap.keySet()) {
            // endMap is keyed by carNo, so endMap.get(key).getCarNo() equals key.
            if (startMap.containsKey(endMap.get(key).getCarNo())) {
                latLng1 = Utils.changePoints(startMap.get(endMap.get(key).getCarNo()).getLatitude(), startMap.get(endMap.get(key).getCarNo()).getLongitude());
                latLng2 = Utils.changePoints(endMap.get(key).getLatitude(), endMap.get(key).getLongitude());
                List<LatLng> points = new ArrayList<LatLng>();
                points.add(latLng1);
                points.add(latLng2);
                List<BitmapDescriptor> list = new ArrayList<>();
                list.add(mRedTexture);
                // Texture index 0 selects mRedTexture, the only entry in the texture list, for the
                // segment.
                List<Integer> textureIndexs = new ArrayList<>();
                textureIndexs.add(0);
                // 添加路径
                OverlayOptions mOverlayOptions = new PolylineOptions()
                        .width(16).dottedLine(false)
                        .points(points).customTextureList(list)
                        .textureIndex(textureIndexs);
                // Segments are never removed, so every earlier step of the trail stays on the map.
                mBaiduMap.addOverlay(mOverlayOptions);
            }
        }
        // Startmap becomes this reply's positions, so the next reply draws on from here.
        startMap.clear();
        startMap.putAll(endMap);
    }

    /**
     * 获取我的当前位置信息
     */
    private void getMyLocation() {
        // The options ask for GPS, bd09ll coordinates and a fix about every 1000 ms; updates reach
        // MyLocationListener.
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // 打开gps
        option.setOpenGps(true);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        //每1s更新
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        //注册监听函数
        mLocationClient.registerLocationListener(new MyLocationListener());
        // 开启定位
        mLocationClient.start();
        mLocationClient.setLocOption(option);
        //导航定位
        mIconLocation = BitmapDescriptorFactory
                .fromResource(R.mipmap.navi_map_gps_locked);

        //自定义方向传感器
        myOrientationListener = new MyOrientationListener(this);
        // The heading is only stored here; the next location callback applies it, so the arrow can
        // lag by up to one location update.
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                mCurrentX = x;
            }
        });
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // Draws only the first route line of a driving result through DrivingRouteOverlay; a null
        // or empty route list adds nothing.
        DrivingRouteOverlay overlay = new DrivingRouteOverlay(mBaiduMap);
        if (drivingRouteResult.getRouteLines() != null && drivingRouteResult.getRouteLines().size() > 0) {
            overlay.setData(drivingRouteResult.getRouteLines().get(0));
            overlay.addToMap();
        }
    }

    /**
     * Indoor, transit, mass-transit, walking and biking results are ignored.
     */
    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    /**
     * 绘制公交车的位置
     */
    private void drawMarker(List<BusLocationBean.DataBean.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            LatLng point = Utils.changePoints(list.get(i).getLatitude(), list.get(i).getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_car_marker);
            // Rotation is 360 minus the reported direction, e.g. 90 gives 270 and 0 gives 360.
            float pointDirection = 360 - list.get(i).getDirection();
            OverlayOptions option = new MarkerOptions().position(point).rotate(pointDirection).icon(bitmap);
            Marker marker = (Marker) mBaiduMap.addOverlay(option);
            // A later marker for the same carNo replaces the earlier map entry.
            markerMap.put(list.get(i).getCarNo(), marker);
        }

    }

    /**
     * Inner class, so it reads and writes the activity's map, heading and isFirstLocation fields
     * directly.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //map view 销毁后不再处理新接收的位置
            if (bdLocation == null || mMapView == null) {
                return;
            }
            //构造定位数据
            MyLocationData locData = new MyLocationData
                    .Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(mCurrentX)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            //设置定位数据
            mBaiduMap.setMyLocationData(locData);
            Log.i("tb", bdLocation.getLatitude() + "纬度");

            //设置自定义图标
            MyLocationConfiguration config = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, mIconLocation);
            // The configuration is rebuilt on every fix with NORMAL mode, direction on and the
            // custom icon.
            mBaiduMap.setMyLocationConfiguration(config);
            //第一次定位
            if (isFirstLocation) {
                double d1 = bdLocation.getLatitude();
                double d2 = bdLocation.getLongitude();
                isFirstLocation = false;
                LatLng ll = new LatLng(d1, d2);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.setMapStatus(u);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Polling starts 5 s after each resume, since onCreate already fetched once. onPause
        // removes all messages, so only one cycle runs at a time.
        mHandler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared again so no poll runs after the map view is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mMapView.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 开启图层定位
        mBaiduMap.setMyLocationEnabled(true);
        // getMyLocation already started the client before the first onStart, so it starts here
        // only after an onStop has stopped it.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        myOrientationListener.start();
    }


    @Override
    protected void onStop() {
        super.onStop();
        //停止定位
        mBaiduMap.setMyLocationEnabled(false);
        // Location stops here, and onStart starts it again.
        mLocationClient.stop();
        //停止方向传感器
        myOrientationListener.stop();
    }

}
