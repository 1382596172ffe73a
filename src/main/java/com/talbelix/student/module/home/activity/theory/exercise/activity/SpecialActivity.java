/*
 * Shows a grid of practice categories for one of two subjects and opens ClassifyAnswerActivity for
 * the chosen category. The "subject" extra picks the data set. A value of 1 selects the
 * classify_frist titles and codes with frist_picture; any other value selects the classify_four
 * arrays with four_picture. initView builds only the adapter that subject needs, and initListener
 * attaches to that same adapter, so initView must run first. A tap sends the category code at the
 * tapped position as the "CLASS" extra, after App.KEMU has been set to 1 or 4.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.module.home.activity.theory.exercise.adapter.ExerciseAdapter;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.DividerGridItemDecoration;
import com.talbelix.student.widget.WrapContentGridLayoutManager;

public class SpecialActivity extends BaseActivity {
    private ExerciseAdapter exerciseAdapter_special;
    private ExerciseAdapter exerciseAdapter_four;
    private String titles[];
    /**
     * Category codes parallel to titles: index i in both arrays describes the same cell, and the
     * click handler relies on that alignment.
     */
    private String frist_class[];
    private String four_titles[];
    private String four_class[];
    private int subject;
    /**
     * Eighteen icon resources, handed to ExerciseAdapter together with the titles when subject is
     * 1.
     */
    private int[] frist_picture = {R.mipmap.practice_subject1_picture_1_replace, R.mipmap.practice_subject1_picture_2_replace, R.mipmap.practice_subject1_picture_3_replace, R.mipmap.practice_subject4_picture_5_replace, R.mipmap.practice_subject1_picture_5_replace, R.mipmap.practice_subject1_picture_6_replace, R.mipmap.practice_subject1_picture_7_replace, R.mipmap.practice_subject1_picture_8_replace, R.mipmap.practice_subject1_picture_9_replace, R.mipmap.practice_subject1_picture_10_replace,
            R.mipmap.practice_subject1_picture_11_replace, R.mipmap.practice_subject1_picture_12_replace, R.mipmap.practice_subject1_picture_13_replace, R.mipmap.practice_subject1_picture_14_replace, R.mipmap.practice_subject1_picture_15_replace, R.mipmap.practice_subject1_picture_16_replace, R.mipmap.practice_subject1_picture_17_replace, R.mipmap.practice_subject1_picture_18_replace};

    /**
     * The same eighteen resources in the same order, passed for every other subject value.
     */
    private int[] four_picture = {R.mipmap.practice_subject1_picture_1_replace, R.mipmap.practice_subject1_picture_2_replace, R.mipmap.practice_subject1_picture_3_replace, R.mipmap.practice_subject4_picture_5_replace, R.mipmap.practice_subject1_picture_5_replace, R.mipmap.practice_subject1_picture_6_replace, R.mipmap.practice_subject1_picture_7_replace, R.mipmap.practice_subject1_picture_8_replace, R.mipmap.practice_subject1_picture_9_replace, R.mipmap.practice_subject1_picture_10_replace,
            R.mipmap.practice_subject1_picture_11_replace, R.mipmap.practice_subject1_picture_12_replace, R.mipmap.practice_subject1_picture_13_replace, R.mipmap.practice_subject1_picture_14_replace, R.mipmap.practice_subject1_picture_15_replace, R.mipmap.practice_subject1_picture_16_replace, R.mipmap.practice_subject1_picture_17_replace, R.mipmap.practice_subject1_picture_18_replace};
    @BindView(R.id.exercise_recy_special)
    RecyclerView exerciseRecy;
    @BindView(R.id.common_det_back)
    ImageView imageView_back;
    @BindView(R.id.common_title)
    TextView imageView_title;

    @Override
    public int getLayout() {
        return R.layout.activity_subject_one_special;
    }

    @Override
    public void initView() {
        imageView_title.setText("专项练习");
        // getInt returns 0 when the key is absent, which falls into the non-1 branch; getExtras()
        // returns null when the intent has no extras at all.
        subject = getIntent().getExtras().getInt("subject");
        // The grid layout manager is given a span count of 4.
        WrapContentGridLayoutManager wrapContentGridLayoutManager = new WrapContentGridLayoutManager(SpecialActivity.this, 4);
        exerciseRecy.setLayoutManager(wrapContentGridLayoutManager);
        exerciseRecy.addItemDecoration(new DividerGridItemDecoration(SpecialActivity.this));
        // Only one of the two adapters is created; the other adapter field and its arrays stay
        // null.
        if (subject == 1) {
            titles = getResources().getStringArray(R.array.classify_frist);
            frist_class = getResources().getStringArray(R.array.classify_frist_number);
            exerciseAdapter_special = new ExerciseAdapter(SpecialActivity.this, titles, frist_picture);
            exerciseRecy.setAdapter(exerciseAdapter_special);
        } else {
            four_titles = getResources().getStringArray(R.array.classify_four);
            four_class = getResources().getStringArray(R.array.classify_four_number);
            exerciseAdapter_four = new ExerciseAdapter(SpecialActivity.this, four_titles, four_picture);
            exerciseRecy.setAdapter(exerciseAdapter_four);
        }

    }

    @Override
    public void initListener() {
        // Must branch on the same subject as initView, because only the adapter built there is
        // non-null.
        if (subject == 1) {

            // App.KEMU is a shared static; it is set once here, when the listener is attached, not
            // on each tap.
            App.KEMU = 1;
            exerciseAdapter_special.setOnItemClickListener(new ExerciseAdapter.MyItemClickListener() {
                @Override
                public void setOnItemClickListener(View view, View itemView, int pos) {
                    if (TbUtil.isNotFastClick()) {
                        Intent intent = new Intent(SpecialActivity.this, ClassifyAnswerActivity.class);
                        // Sends the code at the tapped position, e.g. pos 3 sends frist_class[3];
                        // a codes array shorter than the titles array would throw here.
                        intent.putExtra("CLASS", frist_class[pos]);
                        startActivity(intent);
                    }
                }
            });
        } else {
            App.KEMU = 4;
            exerciseAdapter_four.setOnItemClickListener(new ExerciseAdapter.MyItemClickListener() {
                @Override
                public void setOnItemClickListener(View view, View itemView, int pos) {
                    if (TbUtil.isNotFastClick()) {
                        Intent intent = new Intent(SpecialActivity.this, ClassifyAnswerActivity.class);
                        intent.putExtra("CLASS", four_class[pos]);
                        startActivity(intent);
                    }
                }
            });
        }
        // The back icon's click is attached here by hand; SpecialActivity_ViewBinding binds only
        // fields.
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getData() {

    }
}
