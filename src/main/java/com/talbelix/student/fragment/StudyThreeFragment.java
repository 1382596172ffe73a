/*
 * Shows the videos that RetrofitService.getVideo returns for the key "3" in a vertical
 * RecyclerView, plus four entries that open web pages. onCreateView binds the views, gives
 * VideoAdapter the fragment's list and sends the request. The reply comes back through
 * onReceivedData, which refills that list and redraws the adapter. A tap on a video reads the same
 * list at the tapped position and starts VideoDetailActivity, and a tap on an entry fills url and
 * title before starting WebViewDetailed. Views are bound in onCreateView and released in
 * onDestroyView, so rl_video can be used only between those two calls.
 */
package com.talbelix.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.activity.VideoDetailActivity;
import com.talbelix.student.activity.WebViewDetailed;
import com.talbelix.student.adapter.VideoAdapter;
import com.talbelix.student.base.BaseFragment;
import com.talbelix.student.bean.VideoBean;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 科目3的
 */
public class StudyThreeFragment extends BaseFragment implements HttpEngine.DataListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rl_video)
    RecyclerView rl_video;


    /**
     * The adapter and onItemClick both read this list, and only onReceivedData changes its
     * contents, so adapter positions index straight into it.
     */
    private List<VideoBean.DataBean.ListBean> list= new ArrayList<>();
    private VideoAdapter adapter;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound views
     * and their click listeners.
     */
    Unbinder unbinder;
    public static StudyThreeFragment newInstance() {
        Bundle args = new Bundle();
        StudyThreeFragment fragment = new StudyThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_study_two;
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
        View view = inflater.inflate(R.layout.fragment_study_two, container, false);
        // Binding must come before the next line, because rl_video stays null until ButterKnife
        // fills it.
        unbinder = ButterKnife.bind(this, view);
        rl_video.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoAdapter(list);
        adapter.setOnItemClickListener(this);
        rl_video.setAdapter((adapter));
        // Passing this as the listener sends the reply to onReceivedData. The key "3" is also
        // passed as the type when a video is opened.
        RetrofitService.getInstance().getVideo(this,"3");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onReceivedData(int api, Object object, int position) {
        if (api == RetrofitService.Api_getVideo){

            if (object!=null){
                VideoBean state = (VideoBean) object;
                // A flg of 1 takes the data; any other value shows the server's message and keeps
                // the current list.
                if (state.getFlg() == 1){
                    // Clearing first makes each reply replace the list. A null or empty list from
                    // the server leaves it empty, and the redraw below still runs.
                    list.clear();
                    if (state.getData().getList()!=null&&state.getData().getList().size()>0){
                        list.addAll(state.getData().getList());
                    }
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtil.showToastCenter(state.getMsg());
                }
            }else {
                ToastUtil.showToastCenter("服务器错误");
            }
        }
    }


    /**
     * Written by viewClicked just before they are put into the intent.
     */
    String url,title;
    @Override
    public void onRequestStart(int m) {

    }

    @Override
    public void onRequestEnd(int m) {

    }


    @OnClick({R.id.ll_xcjq, R.id.ll_ksmj, R.id.ll_hgbz, R.id.ll_kqzb})
    public void viewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xcjq:
                url = ActivityUtil.subthree_regulation;
                title = "学车技巧";
                break;
            case R.id.ll_ksmj:
                url = ActivityUtil.subthree_attention;
                title = "考试秘籍";
                break;
            case R.id.ll_hgbz:
                url = ActivityUtil.subthree_standard;
                title = "合格标准";
                break;
            case R.id.ll_kqzb:
                url = ActivityUtil.subthree_preparation;
                title = "靠前准备";
                break;
        }
        Intent intent = new Intent(getActivity(), WebViewDetailed.class);
        intent.putExtra("Title", title);
        intent.putExtra("Link", url);
        startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Without a connection only a toast is shown. With one, TbUtil.isNotFastClick must also
        // allow the tap before the detail screen opens.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            if (TbUtil.isNotFastClick()) {
                Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                intent.putExtra("title", list.get(position).getVideoTitle());
                // The video and cover paths both go through TbUtil.getimgUrl before they are handed
                // to the detail screen.
                intent.putExtra("url", TbUtil.getimgUrl(list.get(position).getVideoUrl()));
                intent.putExtra("imageUrl", TbUtil.getimgUrl(list.get(position).getCoverPic()));
                intent.putExtra("describe", list.get(position).getVideoDescribe());
                // The same key as the request, so the detail screen gets the type this list was
                // fetched with.
                intent.putExtra("type","3");

                startActivity(intent);
            }
        } else {
            ToastUtil.showToastCenter("请检查网络设置");
        }

    }

}
