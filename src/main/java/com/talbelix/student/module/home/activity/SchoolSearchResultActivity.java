/*
 * Searches schools by name and shows them in a paged list that keeps one page ahead. Each search
 * restarts at page 1 and replaces the list. The answer then starts a request for the next page,
 * which is held in cashList. When the user stops scrolling on the last row, the held page is
 * appended and the page after it is requested. A sequence number stamps every request, and only
 * the answer to the newest one is applied on the UI thread. Replies to older searches or
 * prefetches are dropped.
 */
package com.talbelix.student.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talbelix.student.module.home.adapter.AllSchoolAdapter;
import com.talbelix.student.module.home.model.AllSchoolBean;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SchoolSearchResultActivity extends BaseActivity implements TextView.OnEditorActionListener, BaseQuickAdapter.OnItemClickListener, OnRefreshListener{
    EditText et_search;
    TextView tv_search;
    SmartRefreshLayout smart_refresh;
    RecyclerView rl_school;
    ImageView iv_clear_edit;
    LinearLayout ll_no_data;
    private AllSchoolAdapter allSchoolAdapter;
    /**
     * 1-based page number of the next request; the answer to a page-1 request replaces the list
     * instead of filling the cache.
     */
    private int page = 1;
    /**
     * Backs the adapter, so item click positions index into it.
     */
    private List<AllSchoolBean.DataBean.ListBean> allSchoolList = new ArrayList<>();
    /**
     * Holds the prefetched next page until the user reaches the bottom. It is empty when the last
     * page came back empty.
     */
    private List<AllSchoolBean.DataBean.ListBean> cashList = new ArrayList<>();
    private String searchContent;
    /**
     * Counts requests sent. A response whose stamp differs from it is ignored.
     */
    private int searchSeq;


    @Override
    public void initView() {
        // getExtras must be non-null here. A missing "searchContent" shows an empty field.
        searchContent = getIntent().getExtras().getString("searchContent","");
        et_search.setText(searchContent);
        // Built-in load-more is off because paging is driven by the scroll listener below.
        smart_refresh.setEnableLoadMore(false);
        smart_refresh.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rl_school.setLayoutManager(layoutManager);
        allSchoolAdapter = new AllSchoolAdapter(allSchoolList);
        allSchoolAdapter.setOnItemClickListener(this);
        rl_school.setAdapter(allSchoolAdapter);
        rl_school.addOnScrollListener(new RecyclerView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with 8 rows loaded and 8 cached, idling on position 7 shows 16 rows,
                // sets page from 2 to 3, and prefetches page 3.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() == (layoutManager.getItemCount() - 1)) {
                    // An empty cache means the last fetched page had no rows, so scrolling stops
                    // requesting more.
                    if (cashList.size() > 0) {
                        allSchoolList.addAll(cashList);
                        cashList.clear();
                        allSchoolAdapter.notifyDataSetChanged();
                        page ++;
                        getData();
                    }
                }

            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the field holds text.
                if (s.length() > 0) {
                    iv_clear_edit.setVisibility(View.VISIBLE);
                } else {
                    iv_clear_edit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void getData() {
        // The query is read from the field on every call, so prefetches use whatever text is there
        // now.
        String schName = et_search.getText().toString().trim();
        if (NetWorkUtil.isNetworkConnected(this)) {
            Map<String, String> params = new HashMap<>();
            params.put("schoolType", "2");
            params.put("orderType", "2");
            // Missing coordinates are sent as "0" instead of an empty string.
            params.put("longitude", TextUtils.isEmpty(App.longtitude) ? "0" : App.longtitude);
            params.put("latitude", TextUtils.isEmpty(App.latitude) ? "0" : App.latitude);
            params.put("schoolName", schName);
            params.put("service", "");
            params.put("rating", "");
            params.put("aera", "");
            params.put("page", page + "");
            // Each page holds up to 8 rows.
            params.put("rows", "8");
            // page and searchSeq change while the call is in flight, so the callback works from
            // these copies.
            final int requestPage = page;
            final int requestSeq = ++searchSeq;
            try {
                OkhttpUtils.post("http://203.0.113.10:9001/app/lexiang/student/homePage/findSchoolList", params, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read on the OkHttp worker thread. Only the parsed result is
                        // passed to the UI thread.
                        String searchSchool = response.body().string();

                        LogUtils.i("searchSchool", searchSchool);
                        AllSchoolBean parsed = null;
                        // A non-2xx status or a JSON parse error leaves parsed null, which leads
                        // to the "server error" toast.
                        if (response.isSuccessful()) {
                            try {
                                parsed = new Gson().fromJson(searchSchool, AllSchoolBean.class);
                            } catch (JsonParseException e) {
                                e.printStackTrace();
                            }
                        }
                        final AllSchoolBean allSchoolBean = parsed;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: a search sends stamp 5, then a refresh sends stamp 6.
                                // When the reply to 5 arrives, searchSeq is 6, so it is discarded.
                                if (requestSeq != searchSeq) {
                                    return;
                                }
                                if (allSchoolBean != null) {
                                    // A flg other than 1 shows the server's message and changes no
                                    // list.
                                    if (allSchoolBean.getFlg() == 1) {
                                        // A page-1 reply replaces the visible list and toggles the
                                        // empty-state view.
                                        if (requestPage == 1) {
                                            allSchoolList.clear();
                                            if (allSchoolBean.getData().getList() != null && allSchoolBean.getData().getList().size() > 0) {
                                                allSchoolList.addAll(allSchoolBean.getData().getList());
                                                ll_no_data.setVisibility(View.GONE);
                                                allSchoolAdapter.notifyDataSetChanged();
                                            } else {
                                                allSchoolAdapter.notifyDataSetChanged();
                                                ll_no_data.setVisibility(View.VISIBLE);
                                            }
                                            // 第一页加载后预取下一页到 cashList，滑到底部时再显示
                                            page ++;
                                            getData();
                                        } else {
                                            // A later page goes only into the cache, replacing
                                            // what was there. It is shown only when the user
                                            // scrolls to the bottom.
                                            cashList.clear();
                                            if (allSchoolBean.getData().getList() != null && allSchoolBean.getData().getList().size() > 0) {
                                                cashList.addAll(allSchoolBean.getData().getList());
                                            }
                                        }
                                    } else {
                                        ToastUtil.showToastCenter(allSchoolBean.getMsg());
                                    }
                                } else {
                                    ToastUtil.showToastCenter("服务器异常");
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
    public void initListener() {
        et_search.setOnEditorActionListener(this);
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(et_search.getText().toString())) {
                        iv_clear_edit.setVisibility(View.VISIBLE);
                    } else {
                        iv_clear_edit.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Starts the first search from page 1 with the text placed in the field by initView.
        page = 1;
        getData();
    }

    /**
     * 按输入内容从第一页重新搜索
     */
    private void skipSearchChannelResult() {
        // Blank or whitespace-only input keeps the current results and only shows a hint.
        if (TextUtils.isEmpty(et_search.getText().toString().trim())) {
            ToastUtil.showToastCenter("请输入搜索内容");
            return;
        }else {
            page = 1;
            getData();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 2, 3 and 6 are EditorInfo's IME_ACTION_GO, IME_ACTION_SEARCH and IME_ACTION_DONE.
        // Returning true consumes them, and other actions fall through.
        if (actionId == 2 || actionId == 3 || actionId == 6) {
            if (et_search != null)
                hideKeyBoard();
            skipSearchChannelResult();
             return true;
        } else {
            return false;
        }
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.KEYCODE_BACK) {
            startIntentBack();
            if (et_search != null) {
                hideKeyBoard();
            }
        }
        // The key event is passed on to the default handling in every case.
        return super.onKeyDown(keyCode, event);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                hideKeyBoard();
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_search:
                skipSearchChannelResult();
                break;
            case R.id.iv_clear_edit:
                // Clearing the text also fires the TextWatcher, which hides the clear icon. The
                // search then reruns from page 1 with an empty name.
                et_search.setText("");
                page = 1;
                getData();
                break;
        }
    }

    @Override
    public int getLayout(){
        return R.layout.activity_school_search;
    }

    private void startIntentBack() {
        AppManager.getAppManager().finishActivity();
        if (et_search != null)
            hideKeyBoard();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (TbUtil.isNotFastClick()) {
            // getInt returns 0 when "selectSchool" is absent, so only an explicit 1 returns a
            // result to the caller.
            if (getIntent().getExtras().getInt("selectSchool") == 1) {
                // Returns result code 1003 with the school's id and short name, then closes.
                setResult(1003,new Intent().putExtra("schoolId",allSchoolList.get(position).getSchoolId()).putExtra("schoolName",allSchoolList.get(position).getShortName()));
                AppManager.getAppManager().finishActivity();

            } else {
                startActivity(new Intent(this, SchoolDetailActivity.class).putExtra("schoolId", allSchoolList.get(position).getSchoolId()));
            }
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Waits 2000 ms before restarting from page 1. finishRefresh runs right after the request
        // is sent, not when the reply arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
               page =  1;
                getData();
                refreshLayout.finishRefresh();

            }
        }, 2000);

    }
}
