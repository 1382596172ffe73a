/*
 * Builds the community screen: a tab bar over a pager whose pages depend on whether a community
 * user id is stored, plus a write button that opens either login or publishing. initView sets the
 * status bar style, resizes the status-bar spacer on tall status bars, then calls getUserId.
 * getUserId either sends the stored phone number to the server to get the id, or clears the id,
 * and on success runs initTabPage on the UI thread. initTabPage reads the stored userId, picks the
 * titles and fragments, and links the TabLayout to the pager; a posted task then resizes the tab
 * views by reflection. An EventBus message of type UPDATE_COMMUNITY_USERID repeats this sequence
 * while the fragment is registered between onStart and onDestroy.
 */
package com.talbelix.student.module.community;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.talbelix.student.R;
import com.talbelix.student.base.MyViewPager;
import com.talbelix.student.base.TabVpAdapter;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.community.main.fragment.AttentionFragment;
import com.talbelix.student.module.community.main.fragment.RecommendFragment;
import com.talbelix.student.module.community.main.model.FirstEnterBean;
import com.talbelix.student.module.community.publish.activity.PublishActivity;
import com.talbelix.student.module.login.activity.LoginActivity;
import com.talbelix.student.module.user.fragment.BaseImmersionFragment;
import com.talbelix.student.util.DensityUtils;
import com.talbelix.student.util.DisplayCountUtil;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.ToastUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 社区
 */
public class CommunityFragment extends BaseImmersionFragment implements TabLayout.OnTabSelectedListener{
    @BindView(R.id.vp_communt)
    MyViewPager vp_communt;
    @BindView(R.id.tb_communt)
    TabLayout tabLayout;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rl_status_bar;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    /**
     * Titles for the current build, one or two entries; addfragment copies them into titleList in
     * the same order as fragmentList, so index i of both lists describes the same page.
     */
    private String[] titleArray;
    /**
     * Community user id read back from SharedPreferences in initTabPage; an empty value selects
     * the single-tab layout.
     */
    private String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.actvity_community;
    }

    @Override
    public void initView() {
        //初始化沉浸式
        if(SharedPreferencesUtil.getInstance().getBoolean("isChuiZi",false)){
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }else{
            ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init();
        }

        isNotch();

        // Tabs are not built here directly; getUserId builds them once it knows whether a user id
        // exists, so no pages appear until that path completes.
        getUserId();

    }

    private void isNotch() {
        int statusBarHeight = DisplayCountUtil.getStatusBarHeight(getActivity());
        // Status bars taller than 80 px get the spacer height reset from the value
        // DensityUtils.px2dp returns; shorter ones keep the height from the layout.
        if(statusBarHeight>80){
            //如果是全面屏
            ViewGroup.LayoutParams ivParams = rl_status_bar.getLayoutParams();
            float density = Float.parseFloat(statusBarHeight+"");
            int changdu = Float.valueOf(DensityUtils.px2dp(getActivity(),density)).intValue();
            ivParams.height = changdu;
            rl_status_bar.setLayoutParams(ivParams);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check keeps a repeated onStart from registering the same subscriber
        // twice, which EventBus treats as an error.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop means events still arrive while the
        // fragment is stopped but not yet destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void getUserId() {
        // With no connection nothing happens here, so the tabs stay unbuilt until a later call,
        // such as one from onEvent, finds a network.
        if(NetWorkUtil.isNetworkConnected(getActivity())){
            String phone = SharedPreferencesUtil.getInstance().getString("phone", "");
            // A stored phone number is treated as a logged-in account, as viewClick also does; it
            // is posted with type "1" to get the community user id. Without one, the id is cleared
            // and the one-tab layout is built.
            if(!TextUtils.isEmpty(phone)){
                Map<String,String> map=new HashMap<>();
                map.put("account",phone);
                map.put("type","1");
                try {
                    // The callback runs off the UI thread, so the body is read and parsed there
                    // and only the preference write and the view work are posted to the UI thread.
                    OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/community/saveAccount",map, new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String body = response.body().string();
                            // getActivity is null once the fragment is detached; the response is
                            // then dropped.
                            if(getActivity()!=null){
                                Gson gson=new Gson();
                                 FirstEnterBean parsed;
                                 // A JsonParseException becomes null, which the UI task reports
                                 // with the server-error toast; a parsed bean whose flg is not 1
                                 // is ignored without a message.
                                 try {
                                     parsed = gson.fromJson(body, FirstEnterBean.class);
                                 } catch (JsonParseException e) {
                                     parsed = null;
                                 }
                                 FirstEnterBean beans = parsed;
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(beans!=null){
                                            if(beans.getFlg()==1){
                                                // The id must be stored before initTabPage runs,
                                                // because initTabPage reads it back from
                                                // SharedPreferences rather than taking it as an
                                                // argument.
                                                SharedPreferencesUtil.getInstance().putString("userId",beans.getData().getUserId());
                                                initTabPage();
                                            }
                                        }else{
                                            ToastUtil.showToastCenter("服务器错误");
                                        }
                                    }
                                });
                            }

                        }

                        // Network failures are ignored, leaving the tabs as they were.
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }
                    });


                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
               if(getActivity()!=null){
                   getActivity().runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           // Clearing the stored id makes initTabPage choose the single
                           // RecommendFragment page.
                           SharedPreferencesUtil.getInstance().putString("userId","");
                           initTabPage();
                       }
                   });
               }
            }

        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg msg){

        // Other message types are ignored; this one repeats the lookup and rebuilds the tabs with
        // new fragment instances.
        if(msg.getType()==MsgType.UPDATE_COMMUNITY_USERID){
            //刷新社区
            getUserId();
        }

    }

    private void initTabPage() {
        userId = SharedPreferencesUtil.getInstance().getString("userId", "");
        // Example: a stored userId of "42" gives two titles, with AttentionFragment at index 0 and
        // RecommendFragment at index 1; an empty id gives one title and one RecommendFragment.
        if (!TextUtils.isEmpty(userId)) {
            titleArray = new String[2];
            titleArray[0] = "关注";
            titleArray[1] = "推荐";
        } else {
            titleArray = new String[1];
            titleArray[0] = "推荐";
        }
        addfragment();
        initTabLayout();
    }

    private void addfragment() {
        // Both lists are cleared first so that a rebuild replaces the pages instead of appending
        // to them; the adapter created afterwards receives these same list objects.
        fragmentList.clear();
        titleList.clear();
        if (!TextUtils.isEmpty(userId)) {
            fragmentList.add(new AttentionFragment());
            fragmentList.add(new RecommendFragment());
        } else {
            fragmentList.add(new RecommendFragment());
        }
        Collections.addAll(titleList, titleArray);
    }

    private void initTabLayout() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A new TabVpAdapter is created on every rebuild from the refreshed lists, using the child
        // fragment manager because the pages are nested inside this fragment.
        vp_communt.setAdapter(new TabVpAdapter(getChildFragmentManager(), fragmentList, titleList));
        tabLayout.addOnTabSelectedListener(this);
        // setupWithViewPager creates the tabs from the adapter's titles, so it must come after
        // setAdapter.
        tabLayout.setupWithViewPager(vp_communt);

        // Posting delays the reflection step until the TabLayout has created and laid out the tab
        // views that its loop walks through.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                reflexTabIndicatorWidth();
            }
        });
        // With two tabs the pager opens on index 1, the RecommendFragment page, and keeps both
        // pages alive offscreen.
        if (titleArray.length == 2) {
            vp_communt.setCurrentItem(1);
            vp_communt.setOffscreenPageLimit(2);
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The selected style goes on the custom layout's android.R.id.text1 view: size 15, dark
        // text, bold.
        if (tab.getCustomView() == null) {
            tab.setCustomView(R.layout.custom_tab_layout_text);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        textView.setTextSize(15);
        textView.setTextColor(Color.parseColor("#1a1a1a"));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() == null) {
            tab.setCustomView(null);
        }
        TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
        // Unselected tabs keep the same size 15 but use grey regular text, so only the colour and
        // weight change with selection.
        textView.setTextSize(15);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    public void reflexTabIndicatorWidth() {
        Class<?> class1 = tabLayout.getClass();
        Field field = null;
        try {
            // slidingTabIndicator is a private field of the support TabLayout that holds the strip
            // of tab views; if the field is absent, NoSuchFieldException is caught and the tabs
            // keep their default layout.
            field = class1.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            LinearLayout mTabStrip = (LinearLayout) field.get(tabLayout);
            // applyDimension converts 2 dp using the system display metrics, so at density 3 both
            // the left and right margins come to 6 px.
            int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, Resources.getSystem().getDisplayMetrics());
            int dp20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, Resources.getSystem().getDisplayMetrics());
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View tabView = mTabStrip.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);
                // Each tab gets zero width and weight 1, so the strip divides its width evenly
                // before the margins are applied.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                layoutParams.leftMargin = dp10;
                layoutParams.rightMargin = dp20;
                // With two tabs the start margins are 38 dp and 108 dp; a single tab gets 108 dp,
                // the same as the second of two.
                if(mTabStrip.getChildCount()==2){
                    if(i==0){
                        layoutParams.setMarginStart(DensityUtils.dp2px(getActivity(),38f));
                    }else if(i==1){
                        layoutParams.setMarginStart(DensityUtils.dp2px(getActivity(),108f));
                    }

                }else{
                    layoutParams.setMarginStart(DensityUtils.dp2px(getActivity(),108f));
                }
                tabView.setLayoutParams(layoutParams);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.iv_write})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.iv_write:
                // An empty stored phone opens LoginActivity with a custom transition; otherwise
                // PublishActivity opens directly.
                if(TextUtils.isEmpty(SharedPreferencesUtil.getInstance().getString("phone",""))){
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }else{
                    startActivity(new Intent(getActivity(),PublishActivity.class));
                }



                break;
        }
    }

}
