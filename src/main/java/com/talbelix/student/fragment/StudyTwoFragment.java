/*
 * Lists the videos that RetrofitService.getVideo returns for the key "2" and links four entries to
 * web pages. During onCreateView the views are bound, VideoAdapter receives the fragment's list,
 * and the request goes out with this fragment as listener. onReceivedData later refills the list
 * and asks the adapter to redraw. onItemClick reads the same list at the tapped position to start
 * VideoDetailActivity, and viewClicked sets url and title from ActivityUtil's subtwo_ values
 * before starting WebViewDetailed. rl_video is valid only between the binding in onCreateView and
 * the unbind in onDestroyView.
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
 * 科目2
 */
public class StudyTwoFragment extends BaseFragment implements HttpEngine.DataListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rl_video)
    RecyclerView rl_video;


    /**
     * The adapter and onItemClick read this list, and onReceivedData is the only place that
     * changes it.
     */
    private List<VideoBean.DataBean.ListBean> list= new ArrayList<>();
    private VideoAdapter adapter;
    /**
     * Holds the binding made in onCreateView so that onDestroyView can release the views and
     * listeners.
     */
    Unbinder unbinder;
    public static StudyTwoFragment newInstance() {
        Bundle args = new Bundle();
        StudyTwoFragment fragment = new StudyTwoFragment();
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
        // Must run before rl_video is used on the next line, since the field is filled only by
        // this call.
        unbinder = ButterKnife.bind(this, view);
        rl_video.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new VideoAdapter(list);
        adapter.setOnItemClickListener(this);
        rl_video.setAdapter((adapter));
        // The reply for key "2" comes back to onReceivedData. Replies with any other api id that
        // reach that method are ignored.
        RetrofitService.getInstance().getVideo(this,"2");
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
                // Only a flg of 1 touches the list. Otherwise the server's message is shown in a
                // toast and the list is left as it was.
                if (state.getFlg() == 1){
                    // Each accepted reply replaces the list, and an empty or missing list from the
                    // server leaves no items on screen.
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

    @Override
    public void onRequestStart(int m) {

    }

    @Override
    public void onRequestEnd(int m) {

    }

    /**
     * Set by the switch in viewClicked and passed to WebViewDetailed as the "Title" and "Link"
     * extras.
     */
    String url, title;

    @OnClick({R.id.ll_xcjq, R.id.ll_ksmj, R.id.ll_hgbz, R.id.ll_kqzb})
    public void viewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_xcjq:
                url = ActivityUtil.subtwo_regulation;
                title = "学车技巧";
                break;
            case R.id.ll_ksmj:
                url = ActivityUtil.subtwo_attention;
                title = "考试秘籍";
                break;
            case R.id.ll_hgbz:
                url = ActivityUtil.subtwo_standard;
                title = "合格标准";
                break;
            case R.id.ll_kqzb:
                url = ActivityUtil.subtwo_preparation;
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
        // No network means only a toast is shown. With a connection, a tap is still ignored unless
        // TbUtil.isNotFastClick allows it.
        if (NetWorkUtil.isNetworkConnected(getActivity())) {
            if (TbUtil.isNotFastClick()) {
                Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
                intent.putExtra("title", list.get(position).getVideoTitle());
                intent.putExtra("url", TbUtil.getimgUrl(list.get(position).getVideoUrl()));
                intent.putExtra("imageUrl", TbUtil.getimgUrl(list.get(position).getCoverPic()));
                intent.putExtra("describe", list.get(position).getVideoDescribe());
                // Matches the key used for the request, so the detail screen knows which list the
                // video came from.
                intent.putExtra("type","2");

                startActivity(intent);
            }
        } else {
            ToastUtil.showToastCenter("请检查网络设置");
        }
    }
}
