/*
 * Hosts the tab pages in R.id.fl_main; showTab is the only place pages are added, shown or hidden,
 * and current records the visible one. initListener needs rg_main, which initView assigns. getData
 * starts the location client and the link request without waiting on either, and each writes
 * shared static fields only when its reply arrives.
 */
package com.talbelix.student.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.content.Contents;
import com.talbelix.student.module.community.CommunityFragment;
import com.talbelix.student.module.find.fragment.FindFragment;
import com.talbelix.student.module.home.fragment.HomeFragment;
import com.talbelix.student.module.start.CommonUrlBean;
import com.talbelix.student.module.user.fragment.UserFragment;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.SharedPreferencesUtil;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The main screen: four tabs (home, find, community and the user's own page) switched by the
 * bottom bar. Each tab page is created when it is first shown and kept afterwards. As it opens it
 * fetches the web-page links (COMMON_H5_URL): kept whole in pref "commonUrl" (the theory page
 * reads its practice links there) and set into the Contents links. It also takes one position
 * fix into App.latitude/App.longtitude, which the school lists send.
 */
public class MainActivity extends BaseActivity {

    /**
     * Slot i holds the page for tab position i, in the order createTab builds them, and is the
     * same fragment added under the tag "tab" + i.
     */
    private final Fragment[] tabs = new Fragment[4];
    private RadioGroup rg_main;
    /**
     * Position of the visible tab; it is -1 until the first showTab, so that first call has
     * nothing to hide.
     */
    private int current = -1;

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        rg_main = (RadioGroup) findViewById(R.id.rg_main);
        showTab(0);
    }

    @Override
    public void getData() {
        final LocationClient locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping the client inside the listener ends updates after this first reply.
                App.latitude = location.getLatitude() + "";
                App.longtitude = location.getLongitude() + "";
                locationClient.stop();
            }
        });
        locationClient.start();
        // Nothing waits for this reply, so pages shown before it arrives see whatever links
        // Contents held already.
        OkhttpUtils.post(Contents.BASE_URL + Contents.COMMON_H5_URL, new HashMap<String, String>(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, and the same raw text is both parsed and, on success,
                // stored whole, so readers of "commonUrl" get the exact reply.
                String json = response.body().string();
                CommonUrlBean bean = new Gson().fromJson(json, CommonUrlBean.class);
                // Only a parsed reply with flg 1 and a data object overwrites anything; otherwise
                // the stored pref and the Contents links keep their earlier values.
                if (bean != null && bean.getFlg() == 1 && bean.getData() != null) {
                    SharedPreferencesUtil.getInstance().putString("commonUrl", json);
                    CommonUrlBean.DataBean data = bean.getData();
                    Contents.HELP_URL = data.getHelpURL();
                    Contents.YQHY_URL = data.getYqhyURL();
                    Contents.UPLOAD_SITE_URL = data.getUploadSiteURL();
                    Contents.ABOUT_APP_URL = data.getAboutAppURL();
                    Contents.BRAND_SCHOOL_URL = data.getBrandSchoolURL();
                    Contents.STUDIO_URL = data.getStudioURL();
                    Contents.STUDIO_COACH_URL = data.getStudioCoachURL();
                    Contents.COMMUNITY_URL = data.getCommunityURL();
                }
            }
        });
    }

    @Override
    public void initListener() {
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        showTab(0);
                        break;
                    case R.id.rb_find:
                        showTab(1);
                        break;
                    case R.id.rb_community:
                        showTab(2);
                        break;
                    case R.id.rb_user:
                        showTab(3);
                        break;
                }
            }
        });
    }

    /**
     * Every value other than 0, 1 and 2 yields the user page, which is how position 3 gets it.
     */
    private Fragment createTab(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new FindFragment();
            case 2:
                return new CommunityFragment();
            default:
                return new UserFragment();
        }
    }

    public void showTab(int position) {
        // Reselecting the visible tab returns before a transaction is begun, so nothing is
        // committed.
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(tabs[current]);
        }
        // Empty slots are filled from the fragment manager by tag, because pages added before the
        // activity was recreated are still there. Picking them up lets them be hidden and reused
        // rather than a second copy being added. For example, with "tab0" and "tab2" restored and
        // current at -1, showTab(0) hides tab2 and shows tab0.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == null) {
                tabs[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            }
            if (i != position && tabs[i] != null) {
                transaction.hide(tabs[i]);
            }
        }
        if (tabs[position] == null) {
            tabs[position] = createTab(position);
            transaction.add(R.id.fl_main, tabs[position], "tab" + position);
        } else {
            transaction.show(tabs[position]);
        }
        // commit schedules the change rather than running it at once, but current is updated
        // straight away, so a repeat call for the same position is dropped.
        transaction.commit();
        current = position;
    }
}
