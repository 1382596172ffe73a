/*
 * Shows a contact list of school entries fetched from the server for the phone number saved in
 * shared preferences, and lets the user dial one. A successful response clears the shared list and
 * refills it: school entries are sorted by pinyin, then the server's top entries are put at the
 * head, and the adapter is told to redraw. A letter side bar (WordsNavigation) flashes the chosen
 * letter in an overlay and scrolls the list to the first entry with that header word. The adapter
 * calls back into click with a row position, which opens the dialer or shows a toast when the
 * entry has no number.
 */
package com.talbelix.student.module.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.module.home.adapter.MyComplainAdapter;
import com.talbelix.student.module.home.model.MyComplain;
import com.talbelix.student.module.home.model.MyComplainBean;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.OkhttpUtils;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.WordsNavigation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class TouSuActivity extends BaseActivity implements MyComplainAdapter.Callback {


    @BindView(R.id.words)
    WordsNavigation words;

    @BindView(R.id.common_title)
    TextView title;

    @BindView(R.id.tv_select_word)
    TextView tv_select_word;

    @BindView(R.id.lv_drivers)
    ListView listView;

    private MyComplainAdapter adapter;
    /**
     * The adapter holds this same list instance, so it is only cleared and refilled, never
     * reassigned; otherwise notifyDataSetChanged would redraw stale data.
     */
    private List<MyComplain> list = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_tousu;
    }

    @Override
    public void initView() {
        title.setText("投诉");

        // Passing this as the callback is what routes row button taps from the adapter to
        // click(View).
        adapter = new MyComplainAdapter(this, list, this);
        listView.setAdapter(adapter);

        // Each letter change first flashes the letter, then moves the list; no match leaves the
        // scroll position unchanged.
        words.setOnWordsChangeListener(new WordsNavigation.onWordsChangeListener() {
            @Override
            public void wordsChange(String words) {
                updateWord(words);
                updateListView(words);
            }
        });
    }

    @Override
    public void getData() {
        // With no connection no request is sent; onReNetRefreshData calls this again once the
        // network returns.
        if (NetWorkUtil.isNetworkConnected(TouSuActivity.this)) {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("phone", SharedPreferencesUtil.getInstance().getString("phone", ""));
            String url = "http://203.0.113.30:9001/app/lexiang/complaint/findComplaintList";
            try {
                OkhttpUtils.post(url, paramsMap, new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }


                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The list and views are touched only inside runOnUiThread, because the
                        // adapter and ListView must be changed on the main thread.
                        final String result = response.body().string();
                        LogUtils.i("COMPLAINT_ATTENT", result);
                        final MyComplainBean bean = new Gson().
                                fromJson(result, MyComplainBean.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (bean != null) {
                                    // Only flg 1 counts as success; any other value, or an
                                    // unparsable body, keeps the previously shown list.
                                    if (bean.getFlg() == 1) {
                                        list.clear();
                                        updateDate(bean);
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

    /**
     * 更新word界面
     */
    private void updateWord(String word) {
        tv_select_word.setText(word);
        tv_select_word.setVisibility(View.VISIBLE);
        // Every letter change posts its own hide after 500 ms, so the overlay disappears half a
        // second after a change.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_select_word.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * listView根据滑动的word刷新
     *
     * @param words
     */
    private void updateListView(String words) {
        // Linear scan where the first match wins; top entries sit at the head, so one of them can
        // match before the sorted block.
        for (int i = 0; i < list.size(); i++) {
            String headWord = list.get(i).getHeaderWord();
            if (words.equals(headWord)) {
                listView.setSelection(i);
                return;
            }
        }
    }

    /**
     * 刷新数据
     *
     * @param bean
     */
    private void updateDate(MyComplainBean bean) {
        for (MyComplainBean.DataBean.SchoolListBean schoolListBean : bean.getData().getSchoolList()) {
            MyComplain city = new MyComplain(schoolListBean.getName(), schoolListBean.getPhone());
            list.add(city);
        }
        //按照拼音排列
        Collections.sort(list, new Comparator<MyComplain>() {
            @Override
            public int compare(MyComplain o1, MyComplain o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
        //增加置顶的数据
        for (int i = 0; i < bean.getData().getTopList().size(); i++) {
            MyComplain city = new MyComplain(bean.getData().getTopList().get(i).getName(),
                    bean.getData().getTopList().get(i).getPhone());
            list.add(i, city);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {

    }

    /**
     * 拨打电话(跳转到拨号界面，用户手动点击拨打)
     *
     * @param phone 电话号码
     */
    public void diallPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void click(View v) {
        // The adapter stores the row position as the view's tag; the cast unboxes it and assumes
        // an Integer is there.
        int position = (int) v.getTag();
        // A null or empty number shows a toast instead of opening the dialer.
        if (TextUtils.isEmpty(list.get(position).getPhone())) {
            ToastUtil.showToastCenter("驾校未绑定号码");
        } else {
            diallPhone(list.get(position).getPhone());
        }
    }

    @OnClick({R.id.ll_back})
    public void viewClick() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onReNetRefreshData() {
        // After the base class handles the restored network, the list is fetched again.
        super.onReNetRefreshData();
        getData();
    }
}
