/*
 * Shows a list of strategy entries for one of three tabs, loading each list from the server by tab
 * index. onCreateView binds the views, attaches the list adapter, builds the tab text and
 * underline arrays, and highlights tab 0. A tab click updates the highlight, stores the index in
 * position, and requests that tab's list. onResume and becoming visible again repeat the request
 * for the stored index. Replies arrive in onReceivedData, which refills the adapter, or on a
 * not-logged-in reply opens the login screen and blanks the stored user values.
 */
package com.talbelix.student.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talbelix.student.R;
import com.talbelix.student.module.login.activity.LoginActivity;
import com.talbelix.student.adapter.StrategyListAdapter;
import com.talbelix.student.base.BaseFragment;
import com.talbelix.student.bean.StrategyList;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPrefsUtil;

public class StrategyFragment extends BaseFragment implements HttpEngine.DataListener {
    Unbinder unbinder;
    @BindView(R.id.strategy_list)
    ListView strategyList;
    StrategyListAdapter adapter;
    SharedPrefsUtil sp;
    /**
     * Parallel arrays indexed by tab, 0 to 2, pairing each underline with its tab text; they are
     * filled in onCreateView after binding, so Select cannot run before then.
     */
    View[] LineViewId;
    TextView[] TvId;
    @BindView(R.id.Strategy_tv1)
    TextView StrategyTv1;
    @BindView(R.id.Strategy_tv2)
    TextView StrategyTv2;
    @BindView(R.id.Strategy_tv3)
    TextView StrategyTv3;
    @BindView(R.id.Strategy_view1)
    View StrategyView1;
    @BindView(R.id.Strategy_view2)
    View StrategyView2;
    @BindView(R.id.Strategy_view3)
    View StrategyView3;
    /**
     * Index of the selected tab, sent as the type string on every refresh; it starts at 0 to match
     * the initial Select(0).
     */
    int position = 0;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static StrategyFragment newInstance() {
        Bundle args = new Bundle();
        StrategyFragment fragment = new StrategyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_strategy;
    }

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_strategy, container, false);
        // Binding must come before initList and the array setup, because both read the bound
        // fields; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initList();
        LineViewId = new View[]{StrategyView1, StrategyView2, StrategyView3};
        TvId = new TextView[]{StrategyTv1, StrategyTv2, StrategyTv3};
        // Highlights the first tab; the position field is already 0, so the first refresh loads
        // the same tab.
        Select(0);
        return view;
    }

    /**
     * Requests the list for the given type with the stored schoolId (empty if none is stored) and
     * two fixed string arguments; this fragment is passed as the listener, so the reply comes back
     * through onReceivedData.
     */
    public void FindStrategyList(String Type) {
        RetrofitService.getInstance().FindStrategyList(this, Type, SharedPrefsUtil.getStringValue(getActivity(), "schoolId", ""), "1", "30");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the current tab when the fragment is shown again; for example, with position 2
        // it sends "2".
        if (!hidden) {
            //不隐藏时执行的操作
            FindStrategyList(position + "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again each time the fragment returns to
        // the foreground.
        FindStrategyList(position + "");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void initList() {
        adapter = new StrategyListAdapter(getActivity());
        strategyList.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and tab click listeners; view code must not run again until the
        // next onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.Strategy_tv1, R.id.Strategy_tv2, R.id.Strategy_tv3})
    public void onViewClicked(View view) {
        // Each case highlights the tab, stores its index, then requests that index as a string, so
        // later refreshes in onResume and onHiddenChanged use the same tab.
        switch (view.getId()) {
            case R.id.Strategy_tv1:
                Select(0);
                position = 0;
                FindStrategyList("0");
                break;
            case R.id.Strategy_tv2:
                Select(1);
                position = 1;
                FindStrategyList("1");
                break;
            case R.id.Strategy_tv3:
                Select(2);
                position = 2;
                FindStrategyList("2");
                break;
        }
    }

    private void Select(int position) {
        // Only the matching tab gets the highlight color on both its text and underline; the
        // others get the other text color and an INVISIBLE underline, which still keeps its layout
        // space.
        for (int i = 0; i < 3; i++) {
            if (position == i) {
                TvId[i].setTextColor(Color.parseColor("#309CF5"));
                LineViewId[i].setBackgroundColor(Color.parseColor("#309CF5"));
                LineViewId[i].setVisibility(View.VISIBLE);
            } else {
                TvId[i].setTextColor(Color.parseColor("#333333"));
                LineViewId[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Results arrive per api id; a failed flag, null data or an empty list leaves the adapter
     * empty.
     */
    @Override
    public void onReceivedData(int api, Object data, int page) {
        if (api == RetrofitService.Api_StrategyList) {
            // Clearing first means a reply for a newly chosen tab never leaves the previous tab's
            // entries showing; for example, switching from tab 0 to tab 1 and getting a flag other
            // than 1 shows an empty list.
            adapter.GetList(new ArrayList<>());
            if (data != null) {
                StrategyList list = (StrategyList) data;
                if (list.getFlg() == 1) {
                    //成功获取攻略数据
                    if (list.getData().getList() != null) {
                        if (list.getData().getList().size() > 0) {
                            // Only a non-null, non-empty list replaces the cleared one.
                            adapter.GetList(list.getData().getList());
                        }
                    }
                }
            }
        }
        if (api == RetrofitService.Api_NoLogin) {
            // Opens the login screen and blanks ten stored user values, schoolId among them, so
            // later list requests send an empty schoolId.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            SharedPrefsUtil.putStringValue(getActivity(), "photo", "");
            SharedPrefsUtil.putStringValue(getActivity(), "phone", "");
            SharedPrefsUtil.putStringValue(getActivity(), "id", "");
            SharedPrefsUtil.putStringValue(getActivity(), "applyDriveCar", "");
            SharedPrefsUtil.putStringValue(getActivity(), "schoolName", "");
            SharedPrefsUtil.putStringValue(getActivity(), "schoolId", "");
            SharedPrefsUtil.putStringValue(getActivity(), "learnProgress", "");
            SharedPrefsUtil.putStringValue(getActivity(), "state", "");
            SharedPrefsUtil.putStringValue(getActivity(), "bookingExamUrl", "");
            SharedPrefsUtil.putStringValue(getActivity(), "touristState", "");

        }
    }

    @Override
    public void onRequestEnd(int api) {

    }

    @Override
    public void onRequestStart(int api) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
