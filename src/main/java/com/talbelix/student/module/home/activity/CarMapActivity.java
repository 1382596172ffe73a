/*
 * Shows a shuttle bus's cars and the user's own position on a Baidu map. getData starts location
 * updates and the first bus request. While the activity is resumed, mHandler repeats the request
 * every 5 seconds through BanChePresenter, and the answer arrives in resultShuttleBusLoaction.
 * Each answer redraws one rotated marker per car, and from the second answer on a segment is drawn
 * for each car from its previous fix to its current one, with startMap holding the previous fixes.
 * onStart and onStop start and stop the location client and orientation listener that
 * getMyLocation creates.
 */
package com.talbelix.student.module.home.activity;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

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
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.home.model.ShuttleBusBean;
import com.talbelix.student.module.home.model.ShuttleBusDetailBean;
import com.talbelix.student.module.home.model.ShuttleBusLoactionBean;
import com.talbelix.student.module.home.present.BanChePresenter;
import com.talbelix.student.module.home.view.BanCheView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.MyOrientationListener;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.overlayutil.DrivingRouteOverlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @Function:班车地图
 */
public class CarMapActivity extends BaseMvpActivity<BanChePresenter> implements BanCheView,OnGetRoutePlanResultListener{
    @BindView(R.id.common_title)
     TextView title;
    @BindView(R.id.bmapView)
     MapView mMapView;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    /**
     * True until the first fix has centred the map on the user.
     */
    private boolean isFirstLocation = true;
    /**
     * True until the first bus answer has seeded startMap; later answers go to endMap.
     */
    private boolean isFirstGetLng = true;
    private BitmapDescriptor mIconLocation;
    /**
     * Latest heading from the orientation listener, used as the direction of the location icon.
     */
    private float mCurrentX;
    private MyOrientationListener myOrientationListener;
    private MyLocationConfiguration.LocationMode mLocationMode;
    private List<ShuttleBusLoactionBean.DataBean.ListBean> carList = new ArrayList<>();
    private BitmapDescriptor mRedTexture;
    /**
     * Markers by car number, so the next answer can remove the ones drawn before.
     */
    private Map<String,Marker> markerMap = new HashMap<>();
    /**
     * Last known fix per car number, the start point of the next segment; endMap holds the newest
     * answer.
     */
    private Map<String,ShuttleBusLoactionBean.DataBean.ListBean> startMap = new HashMap<>();
    private Map<String,ShuttleBusLoactionBean.DataBean.ListBean> endMap = new HashMap<>();
    private RoutePlanSearch mSearch;
    LatLng latLng1 = null;
    LatLng latLng2 = null;
    /**
     * Created with the activity, on that thread's looper.
     */
    private android.os.Handler mHandler = new android.os.Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Each message queues the next one 5000 ms ahead and then polls, so polling repeats
            // until onPause or onDestroy empties the queue.
            mHandler.sendEmptyMessageDelayed(0,5000);
            getBusLocation();
        }
    };

    @OnClick({R.id.ll_back})
    public void viewClick(){
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_car_map;
    }

    @Override
    public void initView() {
        title.setText("班车地图");
        mRedTexture = BitmapDescriptorFactory.fromResource(R.mipmap.icon_road_blue_arrow);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setMyLocationEnabled(true);
        // Hides the map view's second child when it is an ImageView or ZoomControls.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showScaleControl(false);
        // Starts at zoom level 14; the first fix recentres the map without changing the zoom.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
        mBaiduMap.setMapStatus(msu);
    }

    private void getMyLocation(){
        mLocationClient = new LocationClient(getApplicationContext());// 声明LocationClient类
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // Fixes come in bd09ll and are passed to the map unconverted.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix is requested every 1000 ms.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);// 注册监听函数
        mLocationClient.start();
        mLocationClient.setLocOption(option);
        mIconLocation=BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked);
        // Only created here; onStart starts it.
        myOrientationListener=new MyOrientationListener(this);
        myOrientationListener.setOnOrientationListener(new MyOrientationListener.OnOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // Only stored; it takes effect with the next location fix.
                mCurrentX= x;
            }
        });
    }

  public class MyLocationListener extends BDAbstractLocationListener  {
      @Override
      public void onReceiveLocation(BDLocation location) {
          // Fixes with no location, or arriving once the map view field is null, are ignored.
          if (location == null || mMapView == null) {
              return;
          }
          MyLocationData data = new MyLocationData.Builder()
                  .accuracy(location.getRadius())
                  .direction(mCurrentX)
                  .latitude(location.getLatitude())
                  .longitude(location.getLongitude())
                  .build();
          mBaiduMap.setMyLocationData(data);
          Log.i("tb", location.getLatitude() + "纬度");
          // Shows mIconLocation in NORMAL mode with direction enabled, so the icon turns with
          // mCurrentX.
          MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mIconLocation);
          mBaiduMap.setMyLocationConfiguration(config);
          if (isFirstLocation) {
              LatLng ll = new LatLng(location.getLatitude(),
                      location.getLongitude());
              MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
              mBaiduMap.setMapStatus(msu);
              isFirstLocation = false;
          }
      }
  }
    private void removeMarker(){
        // Removes each marker from the map; the entries stay in markerMap and drawMarker
        // overwrites them by car number.
        for(String key:markerMap.keySet()){
            markerMap.get(key).remove();
        }
    }

    private void drawPolyline(Map<String,ShuttleBusLoactionBean.DataBean.ListBean> startMap,Map<String,
            ShuttleBusLoactionBean.DataBean.ListBean> endMap){
        // Only a car present in both the previous and the newest answer gets a segment; a car new
        // in this answer only seeds the next round.
        for (String key:endMap.keySet()){
            if(startMap.containsKey(endMap.get(key).getCarNo())){
                latLng1 = TbUtil.changePoints(startMap.get(endMap.get(key).getCarNo()).getLatitude(),
                        startMap.get(endMap.get(key).getCarNo()).getLongitude());
                latLng2 = TbUtil.changePoints(endMap.get(key).getLatitude(),endMap.get(key).getLongitude());
                List<LatLng> points = new ArrayList<LatLng>();
                points.add(latLng1);
                points.add(latLng2);
                // With one texture and index 0, the whole segment is drawn with mRedTexture at
                // width 16.
                List<BitmapDescriptor> textureList = new ArrayList<BitmapDescriptor>();
                textureList.add(mRedTexture);
                List<Integer> textureIndexs = new ArrayList<Integer>();
                textureIndexs.add(0);
                PolylineOptions customPolyline = new PolylineOptions().width(16).dottedLine(false)
                        .points(points).customTextureList(textureList).textureIndex(textureIndexs);
                // Segments added here stay on the map, so successive polls build a trail per car.
                mBaiduMap.addOverlay(customPolyline);
            }
        }
        // The newest fixes become the start points of the next round; a car missing from this
        // answer loses its old start.
        startMap.clear();
        startMap.putAll(endMap);
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        DrivingRouteOverlay overlay1=new DrivingRouteOverlay(mBaiduMap);
        // Only the first route line is drawn; an empty result draws nothing.
        if(drivingRouteResult.getRouteLines()!=null&&drivingRouteResult.getRouteLines().size()>0) {
            DrivingRouteLine line1 = drivingRouteResult.getRouteLines().get(0);
            overlay1.setData(line1);
            overlay1.addToMap();
        }
    }

    private void drawMarker(List<ShuttleBusLoactionBean.DataBean.ListBean> list){
        for(int i=0;i<list.size();i++){
            LatLng ll=TbUtil.changePoints(list.get(i).getLatitude(),list.get(i).getLongitude());
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_car_marker);
            // The heading is subtracted from 360 to give the marker rotation, e.g. direction 90
            // gives 270.
            float rotate = 360.0F-list.get(i).getDirection();
            OverlayOptions markerOptions = new MarkerOptions().position(ll).rotate(rotate).icon(bitmap);
            // addOverlay returns the overlay, cast to Marker so that it can be removed later.
            Marker marker= (Marker) mBaiduMap.addOverlay(markerOptions);
            markerMap.put(list.get(i).getCarNo(),marker);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // The first poll comes 5000 ms after resuming; handleMessage keeps it going.
        mHandler.sendEmptyMessageDelayed(0,5000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops polling while the activity is not in the foreground.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mMapView.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mBaiduMap.setMyLocationEnabled(true);
        // Depends on getData having created mLocationClient and myOrientationListener before onStart runs.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        myOrientationListener.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location updates and the orientation sensor stop while hidden and resume in onStart.
        mBaiduMap.setMyLocationEnabled(false);
        mLocationClient.stop();
        myOrientationListener.stop();
    }

    @Override
    public void getData() {
        getMyLocation();
        getBusLocation();
    }

    private void getBusLocation(){
        // busId comes from the starting intent, whose extras must not be null.
        String busId=getIntent().getExtras().getString("busId");
        // Without a network the poll is skipped; the next handler tick tries again while the
        // activity stays resumed.
        if(NetWorkUtil.isNetworkConnected(this)){
            presenter.getShuttleBusLocation(busId);
        }
    }

    @Override
    public void requestErrResult(String requestStr) {

    }

    @Override
    public void resultShuttleBusReturen(ShuttleBusDetailBean bean) {

    }

    @Override
    public void resultShuttleBusDetail(ShuttleBusDetailBean bean) {

    }

    @Override
    public void resultShuttleBusLoaction(ShuttleBusLoactionBean bean) {
        // A null answer shows a generic toast; a flg other than 1 shows the server's message.
        if(bean!=null){
            if(bean.getFlg()==1){
                // An empty car list leaves the previous markers and maps untouched.
                if(bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                    // Old markers are removed only when new positions arrive; endMap is cleared so
                    // that it holds just this answer.
                    if(carList.size()>0){
                        removeMarker();
                        carList.clear();
                        endMap.clear();
                    }
                    carList.addAll(bean.getData().getList());
                    drawMarker(carList);
                    // Example: answer one puts each car in startMap; answer two fills endMap,
                    // draws a segment per car, then copies endMap into startMap for answer three.
                    if(isFirstGetLng){
                        for (int i=0;i<carList.size();i++){
                            startMap.put(carList.get(i).getCarNo(),carList.get(i));
                        }
                        isFirstGetLng = false;
                    }else {
                        for (int i=0;i<carList.size();i++){
                            endMap.put(carList.get(i).getCarNo(),carList.get(i));
                        }
                        drawPolyline(startMap,endMap);
                    }
                }
            } else {
                ToastUtil.showToastCenter(bean.getMsg());
            }
        }else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultShuttleBusList(ShuttleBusBean bean) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void setPresenter(BanChePresenter presenter) {
        // Only when passed null does this build a BanChePresenter and attach this view to it.
        if(presenter == null){
            this.presenter = new BanChePresenter();
            this.presenter.attachView(this);
        }
    }
}
