/*
 * Opens the bus screen from home, checks the route and its return, and opens the bus map. On the
 * map it checks the user's location and how the bus marker moves. BaiduMap overlays are sorted by
 * class with on(). The location is fed through LocationClient.setLocation before the map is built,
 * and tearDown clears it again.
 */
package com.talbelix.student.module.home;

import static com.talbelix.student.module.home.HomeSteps.logIn;
import static com.talbelix.student.module.home.HomeSteps.next;
import static com.talbelix.student.module.home.HomeSteps.open;
import static com.talbelix.student.module.home.HomeSteps.openHome;
import static com.talbelix.student.module.home.HomeSteps.tap;
import static com.talbelix.student.module.home.HomeSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.talbelix.student.R;
import com.talbelix.student.Waits;
import com.talbelix.student.activity.MainActivity;
import com.talbelix.student.module.home.activity.BanCheDetailActivity;
import com.talbelix.student.module.home.activity.CarMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusTest {

    @After
    public void tearDown() {
        // The location is held statically, so it is cleared here to keep it out of the next test.
        LocationClient.setLocation(null);
    }

    /**
     * The map's overlays of one class, in the order getOverlays gives them.
     */
    private static <T extends Overlay> List<T> on(BaiduMap map, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Overlay overlay : map.getOverlays()) {
            if (type.isInstance(overlay)) {
                found.add(type.cast(overlay));
            }
        }
        return found;
    }

    @Test
    public void busRouteItsReturnAndWhereTheBusIsOnTheMap() throws Exception {
        logIn("13800000008", "11", "508");
        MainActivity main = openHome();
        tap(main.findViewById(R.id.ll_banche));
        final BanCheDetailActivity bus = open(BanCheDetailActivity.class, next(BanCheDetailActivity.class));
        final RecyclerView buses = (RecyclerView) bus.findViewById(R.id.ll_banche);
        final RecyclerView stations = (RecyclerView) bus.findViewById(R.id.rl_route);
        final TextView first = (TextView) bus.findViewById(R.id.tv_start_time);
        // Two buses, and the selected route has three stations with a first run at 07:00.
        Waits.until(() -> buses.getAdapter().getItemCount() == 2 && stations.getAdapter().getItemCount() == 3
                && "首：07:00".contentEquals(first.getText()));

        // Location is granted before the map button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(bus.findViewById(R.id.tv_car_map));
        Intent map = next(CarMapActivity.class);
        // The map intent names the bus with busId 91.
        assertEquals("91", map.getStringExtra("busId"));

        tap(bus.findViewById(R.id.tv_return_route));
        // The return route has two stations and a first run at 08:00.
        Waits.until(() -> stations.getAdapter().getItemCount() == 2 && "首：08:00".contentEquals(first.getText()));

        BDLocation here = new BDLocation();
        here.setLatitude(39.93);
        here.setLongitude(116.42);
        LocationClient.setLocation(here);
        // The map is built from the intent captured earlier, so it follows bus 91.
        ActivityController<CarMapActivity> carMapScreen = Robolectric.buildActivity(CarMapActivity.class, map).setup();
        CarMapActivity carMap = carMapScreen.get();
        final BaiduMap baiduMap = ((MapView) carMap.findViewById(R.id.bmapView)).getMap();
        // The map shows the fed location and exactly one bus marker.
        Waits.until(() -> baiduMap.getLocationData() != null && on(baiduMap, Marker.class).size() == 1);
        assertEquals(39.93, baiduMap.getLocationData().latitude, 1e-9);
        final Marker before = on(baiduMap, Marker.class).get(0);

        // Five seconds on the map asks where the bus is again: it has moved along its route.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Waits.until(() -> on(baiduMap, Polyline.class).size() == 1);
        List<Marker> markers = on(baiduMap, Marker.class);
        assertEquals(1, markers.size());
        // Still one marker, but at a new latitude, and a two-point line joins the two positions.
        assertNotEquals(before.getPosition().latitude, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(2, on(baiduMap, Polyline.class).get(0).getPoints().size());
        // Back: the system closes the map screen.
        carMapScreen.pause().stop().destroy();

        // Another bus from the list: its route, and the map follows that bus.
        tapRow(buses, 0);
        Waits.until(() -> stations.getAdapter().getItemCount() == 3 && "首：07:00".contentEquals(first.getText()));
        tap(bus.findViewById(R.id.tv_car_map));
        // After tapping row 0, the map intent still names bus 91.
        assertEquals("91", next(CarMapActivity.class).getStringExtra("busId"));
    }
}
