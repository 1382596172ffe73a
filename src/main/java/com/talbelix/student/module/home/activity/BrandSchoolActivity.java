/*
 * Lists one kind of school page by page in a RecyclerView under a banner header, with
 * pull-to-refresh. getData posts the filter and page number, and each accepted response is handled
 * on the UI thread. Page 1 replaces list and at once prefetches page 2 into cashList, while later
 * pages only fill cashList. When scrolling stops on the last row, the scroll listener moves
 * cashList into list and requests the next page, so one page is held in advance. requestSeq tags
 * each request so that only the newest response is applied.
 */
package com.talbelix.student.module.home.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.content.Contents;
import com.talbelix.student.module.home.adapter.AllSchoolAdapter;
import com.talbelix.student.module.home.model.AllSchoolBean;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.webview.CommonX5WebView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * @Function:品牌驾校
 */
public class BrandSchoolActivity extends BaseActivity implements OnRefreshListener,BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.common_title)
    TextView title;
    @BindView(R.id.smart_refresh)
     SmartRefreshLayout smart_refresh;
    @BindView(R.id.rl_rv)
     RecyclerView rl_rv;

    /**
     * Rows passed to the adapter; the code edits this list in place and then calls
     * notifyDataSetChanged.
     */
    private List<AllSchoolBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Next page, already fetched but not yet shown; empty means there is nothing to append, either
     * because it has not arrived or because the last page came back empty.
     */
    private List<AllSchoolBean.DataBean.ListBean> cashList = new ArrayList<>();
    private List<String> bannerList = new ArrayList<>();
    private AllSchoolAdapter adapter;
    private View headerView;
    /**
     * Page number that the next getData call sends; it starts at 1 and is raised after each page
     * is taken in.
     */
    private int page = 1;
    /**
     * Raised by each getData call; a response is applied only if its captured seq still equals
     * this value.
     */
    private int requestSeq;

    @OnClick({R.id.ll_back})
    public void viewClick(){
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_brand_school;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        title.setText("品牌驾校");
        // Paging is driven by the scroll listener below rather than by the refresh layout's
        // load-more.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        rl_rv.setLayoutManager(layoutManager);
        // The parent is passed only so the header's layout parameters resolve; attachToRoot false
        // leaves the adding to addHeaderView.
        headerView=getLayoutInflater().inflate(R.layout.view_brand_banner,(ViewGroup)(rl_rv.getParent()),false);
        ImageView iv_pinpai=(ImageView)headerView.findViewById(R.id.iv_pinpai);
        iv_pinpai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the web page only when TbUtil.isNotFastClick allows it, passing the link
                // and title extras.
                if(TbUtil.isNotFastClick()){
                    Intent pinpai=new Intent(BrandSchoolActivity.this, CommonX5WebView.class);
                    pinpai.putExtra("link", Contents.BRAND_SCHOOL_URL);
                    pinpai.putExtra("title", "品牌介绍");
                    startActivity(pinpai);
                }
            }
        });
        adapter=new AllSchoolAdapter(list);
        adapter.setOnItemClickListener(this);
        adapter.addHeaderView(headerView);
        rl_rv.setAdapter(adapter);
       rl_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
           @Override
           public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
               // Runs when scrolling settles with the last adapter item visible; the count
               // includes the header, so a header plus 8 schools gives 9 items and a last position
               // of 8.
               if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                       layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() - 1) ) {
                   // With nothing prefetched this does nothing, so an empty page ends paging until
                   // a refresh.
                   if (cashList.size() > 0) {
                       list.addAll(cashList);
                       cashList.clear();
                       adapter.notifyDataSetChanged();
                       // page still equals the page just moved into list; raising it fetches the
                       // following one, e.g. page 2 shown, then page 3 requested.
                       page++;
                       getData();
                   }
               }
           }
       });
    }

    @Override
     public void getData(){
        if(NetWorkUtil.isNetworkConnected(this)){
            String url = "http://203.0.113.30:9001/app/lexiang/student/homePage/findSchoolList";
            Map<String,String> map = new HashMap<String, String>();
            map.put("schoolType","1");
            map.put("orderType","2");
            // Missing coordinates are sent as "0"; TextUtils.isEmpty is also true for null.
            map.put("longitude", TextUtils.isEmpty(App.longtitude)?"0": App.longtitude);
            map.put("latitude",TextUtils.isEmpty(App.latitude)?"0": App.latitude);
            map.put("schoolName","");
            map.put("service","");
            map.put("rating","");
            map.put("aera","");
            map.put("page",""+page);
            // Each request asks for 8 rows.
            map.put("rows","8");
            // Captured now so the response is handled as the page it asked for, even if page
            // changes meanwhile.
            final int requestPage = page;
            // Raising requestSeq makes any response still in flight from an earlier call stale.
            final int seq = ++requestSeq;
            try {
                OkhttpUtils.post(url,map, new Callback() {
                    // Network failures are ignored; list and cashList keep their content.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() reads the whole body; an IOException here propagates out of
                        // onResponse.
                        final String re = response.body().string();
                        LogUtils.i("BrandSchool", re);
                        final AllSchoolBean bean;
                        try {
                            // A body that is not valid JSON ends handling here with no UI change;
                            // Gson returns null for an empty body, which the null check below
                            // catches.
                            bean = new Gson().fromJson(re, AllSchoolBean.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                            return;
                        }
                        // list, cashList and the adapter are changed on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Any response whose flg is not 1 is dropped without notice, and
                                // so is a failed request or one that a later request replaced.
                                if (seq == requestSeq && bean != null && bean.getFlg() == 1) {
                                    // Page 1 is a full reload that replaces list, shows it and
                                    // immediately prefetches the next page, e.g. after a refresh
                                    // page 1 is shown, page becomes 2 and page 2 goes into
                                    // cashList.
                                    if (requestPage == 1) {
                                        list.clear();
                                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                            list.addAll(bean.getData().getList());
                                        }
                                        adapter.notifyDataSetChanged();
                                        page++;
                                        getData();
                                    } else {
                                        // Later pages wait here until the user reaches the end; a
                                        // newer prefetch replaces an older one.
                                        cashList.clear();
                                        if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                                            cashList.addAll(bean.getData().getList());
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // The reload starts 2000 ms after the pull, and finishRefresh is called as soon as the
        // request is sent, not when its response arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With page back at 1, the response takes the branch that clears list.
                page = 1;
                getData();
                refreshLayout.finishRefresh();
            }
        },2000);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens SchoolDetailActivity for the row at position in list, passing its id as the
        // schoolId extra.
        if(TbUtil.isNotFastClick()){
            startActivity(new Intent(BrandSchoolActivity.this,SchoolDetailActivity.class).
                    putExtra("schoolId",list.get(position).getSchoolId()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onReNetRefreshData() {
        // Restarts from the first page, like a pull refresh but without the delay.
        page = 1;
        getData();
    }
}
