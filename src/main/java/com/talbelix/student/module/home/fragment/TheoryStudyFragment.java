/*
 * Opens, from the simulated study page, either the practice screen for subject one or four or the
 * skill video list for subject two or three. viewClick checks TbUtil.isNotFastClick first, then
 * maps the clicked row's id to a title and a subject number.
 */
package com.talbelix.student.module.home.fragment;

import android.content.Intent;
import android.view.View;

import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseFragment;
import com.talbelix.student.module.home.activity.theory.SubjectOneFourActivity;
import com.talbelix.student.module.home.activity.theory.video.activity.SubjectVideoActivity;
import com.talbelix.student.util.TbUtil;

/**
 * 首页“模拟学习”页：科目一、科目四的题库练习与模拟考试（SubjectOneFourActivity；那里按 App.KEMU
 * 选科目，所以打开前先设好），以及科目二、科目三的技巧视频（SubjectVideoActivity）。
 */
public class TheoryStudyFragment extends BaseFragment {

    @Override
    public int getLayout() {
        return R.layout.fragment_theory_study;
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
            case R.id.ll_subject_one:
                openSubject("科目一", 1);
                break;
            case R.id.ll_subject_four:
                openSubject("科目四", 4);
                break;
            case R.id.ll_video_two:
                openVideo("科目二技巧视频", 2);
                break;
            case R.id.ll_video_three:
                openVideo("科目三技巧视频", 3);
                break;
        }
    }

    private void openSubject(String title, int type) {
        // The global is written before the activity starts, so the practice screen reads the new
        // subject from App.KEMU. The same number also goes in the type extra.
        App.KEMU = type;
        Intent intent = new Intent(getActivity(), SubjectOneFourActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Sends the same extras as the video entry on the online study page, a title and a subject
     * number, here 2 or 3.
     */
    private void openVideo(String title, int type) {
        Intent intent = new Intent(getActivity(), SubjectVideoActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
