/*
 * Shows a grid of exercise categories for one of two subjects, chosen by the "subject" int extra:
 * 1 picks the first set of titles, category codes and pictures, and any other value picks the
 * fourth set. initView builds the grid and the matching ExerciseAdapter. initListener then stores
 * 1 or 4 in MyApp.KEMU and attaches a click handler that opens ClassifyAnswerActivity with the
 * tapped category's code as "CLASS". Both methods branch on the same subject field, so initView
 * must run first, and only the chosen branch's adapter exists.
 */
package com.talbelix.student.module.exercise.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.module.base.BaseActivity;
import com.talbelix.student.module.exercise.adapter.ExerciseAdapter;
import com.talbelix.student.utils.Utils;
import com.talbelix.student.widget.DividerGridItemDecoration;
import com.talbelix.student.widget.WrapContentGridLayoutManager;

public class SpecialActivity extends BaseActivity {
    @BindView(R.id.exercise_recy_special)
    RecyclerView exerciseRecy;
    @BindView(R.id.common_det_back)
    ImageView imageView_back;
    @BindView(R.id.common_det_title)
    TextView imageView_title;
    private ExerciseAdapter exerciseAdapter_special;
    private ExerciseAdapter exerciseAdapter_four;

    private String[] titles;
    private String[] four_titles;
    /**
     * Category codes, parallel to titles by index; the code at a tapped position is sent as the
     * "CLASS" extra.
     */
    private String[] frist_class;
    /**
     * Same role as frist_class for the fourth set, parallel to four_titles.
     */
    private String[] four_class;
    /**
     * Picture resource ids handed to ExerciseAdapter along with titles for the first subject.
     */
    private int[] frist_picture = {R.mipmap.practice_subject1_picture_1_replace,
            R.mipmap.practice_subject1_picture_2_replace,
            R.mipmap.practice_subject1_picture_3_replace,
            R.mipmap.practice_subject4_picture_5_replace,
            R.mipmap.practice_subject1_picture_5_replace,
            R.mipmap.practice_subject1_picture_6_replace,
            R.mipmap.practice_subject1_picture_7_replace,
            R.mipmap.practice_subject1_picture_8_replace,
            R.mipmap.practice_subject1_picture_9_replace,
            R.mipmap.practice_subject1_picture_10_replace,
            R.mipmap.practice_subject1_picture_11_replace,
            R.mipmap.practice_subject1_picture_12_replace,
            R.mipmap.practice_subject1_picture_13_replace,
            R.mipmap.practice_subject1_picture_14_replace,
            R.mipmap.practice_subject1_picture_15_replace,
            R.mipmap.practice_subject1_picture_16_replace,
            R.mipmap.practice_subject1_picture_17_replace,
            R.mipmap.practice_subject1_picture_18_replace};
    /**
     * Picture ids for the fourth subject; it holds the same entries as frist_picture.
     */
    private int[] four_picture = {R.mipmap.practice_subject1_picture_1_replace,
            R.mipmap.practice_subject1_picture_2_replace,
            R.mipmap.practice_subject1_picture_3_replace,
            R.mipmap.practice_subject4_picture_5_replace,
            R.mipmap.practice_subject1_picture_5_replace,
            R.mipmap.practice_subject1_picture_6_replace,
            R.mipmap.practice_subject1_picture_7_replace,
            R.mipmap.practice_subject1_picture_8_replace,
            R.mipmap.practice_subject1_picture_9_replace,
            R.mipmap.practice_subject1_picture_10_replace,
            R.mipmap.practice_subject1_picture_11_replace,
            R.mipmap.practice_subject1_picture_12_replace,
            R.mipmap.practice_subject1_picture_13_replace,
            R.mipmap.practice_subject1_picture_14_replace,
            R.mipmap.practice_subject1_picture_15_replace,
            R.mipmap.practice_subject1_picture_16_replace,
            R.mipmap.practice_subject1_picture_17_replace,
            R.mipmap.practice_subject1_picture_18_replace};
    /**
     * Set from the intent in initView and read again in initListener; 1 means the first subject
     * and anything else the fourth.
     */
    private int subject;

    @Override
    public int getLayout() {
        return R.layout.activity_subject_one_special;
    }

    @Override
    public void getData() {

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void initView() {
        imageView_title.setText("专项练习");
        // getExtras() must be non-null here; a missing "subject" key reads as 0, which takes the
        // else branch.
        subject = getIntent().getExtras().getInt("subject");
        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(this, 4);
        exerciseRecy.setLayoutManager(gridLayoutManager);
        exerciseRecy.addItemDecoration(new DividerGridItemDecoration(this));
        // Only this branch's adapter and arrays are filled and the other pair stays null, so
        // initListener must take the same branch.
        if(subject == 1){
            titles = getResources().getStringArray(R.array.classify_frist);
            frist_class = getResources().getStringArray(R.array.classify_frist_number);
            exerciseAdapter_special = new ExerciseAdapter(this, titles, frist_picture);
            exerciseRecy.setAdapter(exerciseAdapter_special);
        }else{
            four_titles = getResources().getStringArray(R.array.classify_four);
            four_class = getResources().getStringArray(R.array.classify_four_number);
            exerciseAdapter_four = new ExerciseAdapter(this, four_titles, four_picture);
            exerciseRecy.setAdapter(exerciseAdapter_four);
        }

    }

    @Override
    public void initListener() {
        if(subject == 1) {
            // The subject is written to the static MyApp.KEMU as soon as listeners are attached,
            // not at tap time.
            MyApp.KEMU = 1;
            exerciseAdapter_special.setOnItemClickListener(new ExerciseAdapter.MyItemClickListener() {
                @Override
                public void setOnItemClickListener(View parentView, View childView, final int position) {
                    // When Utils.isNotFastClick() returns false the tap is ignored and no activity
                    // starts.
                    if (!Utils.isNotFastClick()) return;
                    Intent intent = new Intent(SpecialActivity.this, ClassifyAnswerActivity.class);
                    // The tapped position indexes frist_class, so that array needs at least as
                    // many entries as titles; for example, position 3 sends frist_class[3].
                    intent.putExtra("CLASS", frist_class[position]);
                    startActivity(intent);

                }
            });
        }else{
            MyApp.KEMU = 4;
            exerciseAdapter_four.setOnItemClickListener(new ExerciseAdapter.MyItemClickListener() {
                @Override
                public void setOnItemClickListener(View parentView, View childView, final int position) {
                    if (!Utils.isNotFastClick()) return;
                    Intent intent = new Intent(SpecialActivity.this, ClassifyAnswerActivity.class);
                    intent.putExtra("CLASS", four_class[position]);
                    startActivity(intent);
                }
            });
        }
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
