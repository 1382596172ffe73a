/*
 * Opens three places from the online study page: a web view on the online teaching URL, with the
 * stored phone number added as a query parameter, or the video list for subject one or four.
 * Clicks reach viewClick through the binding class. A click that TbUtil.isNotFastClick rejects is
 * dropped before any id is checked.
 */
package com.talbelix.student.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseFragment;
import com.talbelix.student.content.Contents;
import com.talbelix.student.module.home.activity.theory.video.activity.SubjectVideoActivity;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.webview.CommonX5WebView;

/**
 * 首页“理论网络远程教学”页：进入网络远程教学网页（student/netedu//enterNetEdu，带学员手机号），
 * 以及科目一、科目四的教学视频列表（SubjectVideoActivity，type 即视频的科目）。
 */
public class OnlineStudyFragment extends BaseFragment {

    @Override
    public int getLayout() {
        return R.layout.fragment_online_study;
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

    public void viewClick(View view) {
        if (!TbUtil.isNotFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_online_study:
                Intent intent = new Intent(getActivity(), CommonX5WebView.class);
                // With no stored phone the link ends in "?phone=" with no value after it.
                intent.putExtra("link", Contents.BASE_URL + Contents.ONLINE_STUDY_URL
                        + "?phone=" + SharedPreferencesUtil.getInstance().getString("phone", ""));
                intent.putExtra("title", "理论网络远程教学");
                startActivity(intent);
                break;
            case R.id.ll_video_one:
                openVideo("科目一教学视频", 1);
                break;
            case R.id.ll_video_four:
                openVideo("科目四教学视频", 4);
                break;
        }
    }

    /**
     * Sends the title and the subject number as extras; this page passes only 1 or 4.
     */
    private void openVideo(String title, int type) {
        Intent intent = new Intent(getActivity(), SubjectVideoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
