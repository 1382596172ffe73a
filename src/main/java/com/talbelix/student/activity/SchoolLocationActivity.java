/*
 * Reads the school's name and coordinates from the intent in initView, puts one marker there and
 * centres the map on it; the MapView gets the activity's resume, pause and destroy calls
 * forwarded.
 */
package com.talbelix.student.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;

/**
 * 驾校位置：在地图上标出驾校的位置。extras：lngLat（"经度,纬度"）、schoolName（标题）。
 */
public class SchoolLocationActivity extends BaseActivity {
    @BindView(R.id.common_title)
    TextView title;
    @BindView(R.id.bmapView)
    MapView mMapView;

    @Override
    public int getLayout() {
        return R.layout.activity_school_location;
    }

    @Override
    public void initView() {
        title.setText(getIntent().getStringExtra("schoolName"));
        // Index 0 is longitude and index 1 is latitude, while LatLng takes latitude first, so
        // "116.4,39.9" gives LatLng(39.9, 116.4). A missing extra, a missing comma or a non-number
        // throws here.
        String[] split = getIntent().getStringExtra("lngLat").split(",");
        LatLng school = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
        BaiduMap baiduMap = mMapView.getMap();
        baiduMap.addOverlay(new MarkerOptions().position(school).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_school_marker)));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(school));
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
    }

    /**
     * Bound to the back view (ll_back) by the view binding class.
     */
    public void viewClick() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
