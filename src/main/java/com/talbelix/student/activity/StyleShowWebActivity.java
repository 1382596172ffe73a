/*
 * Shows one school-style article. onCreate reads the style id, picks the stored phone or the
 * device id, and asks the server for the detail. onReceivedData fills a header (title, view count,
 * like count, time) placed above a one-item RecyclerView whose item is the like icon. It also
 * loads the article URL into the header's WebView and sends a view-only update. Tapping the like
 * item flips the icon and sends a like or unlike update, and the WebView and its storage are
 * cleared on destroy.
 */
package com.talbelix.student.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.bean.SchoolStyleDetailBean;
import com.talbelix.student.bean.UpdateStyleBean;
import com.talbelix.student.module.home.adapter.DianZanAdapter;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.util.SystemInfoUtils;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;

import java.util.ArrayList;
import java.util.List;

public class StyleShowWebActivity extends BaseActivity implements HttpEngine.DataListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rl_zan)
    RecyclerView rl_zan;
    private WebView webView;


    private DianZanAdapter adapter;

    private TextView tv_news_title, tv_eye, tv_zan, tv_news_time;

    private View headView;



    /**
     * Two like-icon ids: index 0 is not-liked and index 1 is liked. The list below holds these
     * same boxed objects, which lets onItemClick compare them with ==.
     */
    Integer[] zanArr = {
            R.mipmap.ic_dianzan_no,
            R.mipmap.ic_dianzan_ok
    };

    private String styleId;
    SharedPrefsUtil sharedPreferencesUtil;
    private String midPhone;

    /**
     * Backing list for the adapter; each entry is one like icon, and the click handler reads only
     * the first.
     */
    private List<Integer> list = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_style_webview;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rl_zan must already be bound when super.onCreate returns. It stays hidden until the
        // WebView reports that the page has finished.
        rl_zan.setVisibility(View.GONE);
        adapter = new DianZanAdapter(list);
        rl_zan.setLayoutManager(new LinearLayoutManager(this));
        rl_zan.setAdapter(adapter);
        // The WebView and the text fields sit in this adapter header, so hiding rl_zan hides them
        // as well.
        headView = getLayoutInflater().inflate(R.layout.head_webview, (ViewGroup) rl_zan.getParent(), false);
        webView = headView.findViewById(R.id.webview);
        tv_news_title = headView.findViewById(R.id.tv_news_title);
        tv_eye = headView.findViewById(R.id.tv_eye);
        tv_zan = headView.findViewById(R.id.tv_zan);
        tv_news_time = headView.findViewById(R.id.tv_news_time);
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener(this);
        Intent intent = getIntent();
        // Assumes the launching intent carries extras with Title and styleId; if getExtras()
        // returns null, this line throws.
        setTitleText(intent.getExtras().getString("Title"));

        styleId = intent.getExtras().getString("styleId");
        String phone = SharedPrefsUtil.getStringValue(this, "phone", "");
        // With no stored phone, the device id is used for the detail, like and view requests.
        if (TextUtils.isEmpty(phone)) {


            midPhone = SystemInfoUtils.deviced(this);
        } else {
            midPhone = phone;
        }

        // The reply comes back through onReceivedData with Api_FindSchoolStyleDetail.
        getData(styleId, midPhone);


    }

    private void getData(String styleId, String phone) {

        RetrofitService.getInstance().FindSchoolStyleDetail(this, styleId, phone);
    }

    /**
     * Sends the like or view update for styleId with the same midPhone used for the detail
     * request; the reply refreshes only the view count.
     */
    private void httpSendClick(int count) {

//        1 加  0  只看   2 减

        RetrofitService.getInstance().UpdateSchoolStyle(this, styleId, count, midPhone);

    }


    public void setloadUrl(String url) {
        webView.setVisibility(View.VISIBLE);
        WebSettings webSettings = webView.getSettings();


        // Mixed content is blocked only on API levels above 21; level 21 keeps the WebView
        // default.
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);
        webView.setWebViewClient(new WebViewClient());
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // This client replaces the plain one set above, so only its callbacks run. A finished page
        // is what makes rl_zan, and with it the header, visible.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); //证书错误时停止加载
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                webLoadIsFinish = true;
                rl_zan.setVisibility(View.VISIBLE);
            }
        });


        webView.loadUrl(url);//载入网页

    }

    private boolean webLoadIsFinish = false;


    @Override
    public void onReceivedData(int requestId, Object data, int flag) {
        // The detail reply uses only the first list entry. A non-empty styleContent is treated as
        // the page URL, and loading it also triggers a view-only update (count 0). An empty one
        // hides both the header and the list.
        if (requestId == RetrofitService.Api_FindSchoolStyleDetail) {
            SchoolStyleDetailBean schoolStyleDetailBean = (SchoolStyleDetailBean) data;
            if (data != null) {
                if (schoolStyleDetailBean.getFlg() == 1) {
                    if (schoolStyleDetailBean.getData().getList() != null) {

                        if (schoolStyleDetailBean.getData().getList().size() > 0) {
                            String styleContent = schoolStyleDetailBean.getData().getList().get(0).getStyleContent();
                            if (!TextUtils.isEmpty(styleContent)) {
                                setloadUrl(styleContent);
                                httpSendClick(0);
                                tv_news_title.setText(schoolStyleDetailBean.getData().getList().get(0).getStyleName());
                                tv_eye.setText("" + schoolStyleDetailBean.getData().getList().get(0).getClickCount());
                                tv_zan.setText("" + schoolStyleDetailBean.getData().getList().get(0).getLikeCount());
                                tv_news_time.setText(schoolStyleDetailBean.getData().getList().get(0).getCreatTime());
                                // The icon is added without clearing the list, so the like state
                                // shown is whatever the server reported at load time.
                                if (schoolStyleDetailBean.getData().getList().get(0).isIsLike()) {
                                    list.add(zanArr[1]);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    list.add(zanArr[0]);
                                    adapter.notifyDataSetChanged();
                                }


                            } else {
                                headView.setVisibility(View.GONE);
                                rl_zan.setVisibility(View.GONE);
                            }


                        }


                    }
                } else {

                    ToastUtil.showToastCenter(schoolStyleDetailBean.getMsg());
                }
            } else {
                ToastUtil.showToastCenter("服务器错误");
            }

        }


        // The update reply refreshes only the click count; the like count label keeps its loaded
        // value even after a like or unlike.
        if (requestId == RetrofitService.Api_updateSchoolStyle) {
            UpdateStyleBean updateStyleBean = (UpdateStyleBean) data;

            if (updateStyleBean != null && updateStyleBean.getFlg() == 1) {
                if (updateStyleBean.getData().getList() != null) {
                    if (updateStyleBean.getData().getList().size() > 0) {

                        tv_eye.setText("" + updateStyleBean.getData().getList().get(0).getClickCount());

                    }
                }
            }

        }
    }

    //重写此方法  webwiew可以返回父级
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first and only leaves the activity when there
        // is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps pass only when TbUtil.isNotFastClick allows them. The reference comparison works
        // because the list only ever receives elements of zanArr. When not liked, it sends 1 and
        // shows liked; otherwise it sends 2 and shows not-liked. The icon flips locally before any
        // reply arrives.
        if (TbUtil.isNotFastClick()) {

            if (list.get(0) == zanArr[0]) {
                httpSendClick(1);
                list.clear();
                list.add(zanArr[1]);
            } else {
                list.clear();
                list.add(zanArr[0]);
                httpSendClick(2);
            }

            adapter.notifyDataSetChanged();


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. WebStorage.deleteAllData clears web storage for every origin
        // used by the app's WebViews, not just this page's.
        webView.clearHistory();  //清除历史记录
        webView.clearCache(true); //清除缓存
        WebStorage.getInstance().deleteAllData(); //清除H5本地存储数据
        webView.destroy();
    }
}
