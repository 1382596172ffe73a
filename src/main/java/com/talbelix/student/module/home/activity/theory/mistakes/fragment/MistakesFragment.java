/*
 * Shows counts from the wrong-question table, the test wrong-question table and the current
 * subject's favorites. It also shows one row per practice category that has wrong questions, and a
 * tap opens the matching review screen. All counts are rebuilt in refresh, which onResume calls,
 * so returning from a review shows fresh numbers. Category rows come from parallel resource arrays
 * of titles and category numbers; each number is queried against the wrong-question table and
 * paired with a picture by position. The all, category and test rows start MistakesAnswerActivity
 * with mistakeType 1, 2 or 3, while favorites open AnswerActivity.
 */
package com.talbelix.student.module.home.activity.theory.mistakes.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.database.SqlLite.SQLiteClassifyHelper;
import com.talbelix.student.database.dao.FavoriteDao;
import com.talbelix.student.database.dao.WrongDao;
import com.talbelix.student.database.dao.WrongTestDao;
import com.talbelix.student.module.home.activity.theory.exercise.activity.AnswerActivity;
import com.talbelix.student.module.home.activity.theory.mistakes.activity.MistakesAnswerActivity;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的错题（以页面方式打开）：当前科目（App.KEMU）的全部错题、上次模拟考试的错题、收藏的题，
 * 以及按专项分类统计的错题数；点进去用 MistakesAnswerActivity 重做错题，收藏用 AnswerActivity 的收藏模式。
 * 每次回到本页都重新统计，重做答对的题会从错题库删掉。
 */
public class MistakesFragment extends BaseActivity {

    @BindView(R.id.common_title)
    TextView tvTitle;
    @BindView(R.id.tv_mistakes_num)
    TextView tvMistakesNum;
    @BindView(R.id.tv_all_mistakes_num)
    TextView tvAllMistakesNum;
    @BindView(R.id.tv_test_mistakes_num)
    TextView tvTestMistakesNum;
    @BindView(R.id.tv_favorite_num)
    TextView tvFavoriteNum;
    @BindView(R.id.rv_mistakes_type)
    RecyclerView rvMistakesType;

    private WrongDao wrongDao;
    private WrongTestDao wrongTestDao;
    private FavoriteDao favoriteDao;
    private MistakesTypeAdapter typeAdapter;
    /**
     * The activity owns this list and hands it to the adapter. refresh clears and refills the same
     * object, then passes it back.
     */
    private List<MistakesType> typeList = new ArrayList<>();
    /**
     * Cached by refresh so that a tap on an empty set shows a toast instead of opening a review
     * screen.
     */
    private int allNumber;
    private int testNumber;
    private int favoriteNumber;

    @Override
    public int getLayout() {
        return R.layout.activity_mistakes;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的错题");
        // 分类统计要查 assets 里的 classify.db
        if (SQLiteClassifyHelper.database == null) {
            SQLiteClassifyHelper.getInstance(getApplicationContext());
        }
        wrongDao = new WrongDao(this);
        wrongTestDao = new WrongTestDao(this);
        favoriteDao = new FavoriteDao(this);
        rvMistakesType.setLayoutManager(new LinearLayoutManager(this));
        typeAdapter = new MistakesTypeAdapter(typeList);
        rvMistakesType.setAdapter(typeAdapter);
    }

    @Override
    public void getData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * 重新统计各项错题数。科目一的分类编号是 classify_frist_number，科目四是 classify_four_number。
     */
    private void refresh() {
        // Favorites are filtered by subject number, and any KEMU other than 1 is treated as
        // subject four.
        int subject = App.KEMU == 1 ? 1 : 4;
        // sizeOf counts a null result as 0, so an empty or null table shows zero here.
        allNumber = sizeOf(wrongDao.getDatabse());
        testNumber = sizeOf(wrongTestDao.getDatabse());
        favoriteNumber = sizeOf(favoriteDao.getDataBySuj(subject));
        tvMistakesNum.setText(allNumber + "");
        tvAllMistakesNum.setText(allNumber + "题");
        tvTestMistakesNum.setText(testNumber + "题");
        tvFavoriteNum.setText(favoriteNumber + "题");

        String[] titles;
        String[] numbers;
        int[] pictures;
        // The picture array lines up with the title array by position: the subject one set has 18
        // entries and the subject four set has 16.
        if (App.KEMU == 1) {
            titles = getResources().getStringArray(R.array.classify_frist);
            numbers = getResources().getStringArray(R.array.classify_frist_number);
            pictures = new int[]{R.mipmap.practice_subject1_picture_1_replace, R.mipmap.practice_subject1_picture_2_replace, R.mipmap.practice_subject1_picture_3_replace,
                    R.mipmap.practice_subject1_picture_4_replace, R.mipmap.practice_subject1_picture_5_replace, R.mipmap.practice_subject1_picture_6_replace, R.mipmap.practice_subject1_picture_7_replace,
                    R.mipmap.practice_subject1_picture_8_replace, R.mipmap.practice_subject1_picture_9_replace, R.mipmap.practice_subject1_picture_10_replace, R.mipmap.practice_subject1_picture_11_replace, R.mipmap.practice_subject1_picture_12_replace,
                    R.mipmap.practice_subject1_picture_13_replace, R.mipmap.practice_subject1_picture_14_replace, R.mipmap.practice_subject1_picture_15_replace, R.mipmap.practice_subject1_picture_16_replace,
                    R.mipmap.practice_subject1_picture_17_replace, R.mipmap.practice_subject1_picture_18_replace};
        } else {
            titles = getResources().getStringArray(R.array.classify_four);
            numbers = getResources().getStringArray(R.array.classify_four_number);
            pictures = new int[]{R.mipmap.practice_subject4_picture_1_replace, R.mipmap.practice_subject4_picture_2_replace, R.mipmap.practice_subject4_picture_3_replace,
                    R.mipmap.practice_subject4_picture_4_replace, R.mipmap.practice_subject4_picture_5_replace, R.mipmap.practice_subject4_picture_6_replace, R.mipmap.practice_subject4_picture_7_replace,
                    R.mipmap.practice_subject4_picture_8_replace, R.mipmap.practice_subject4_picture_9_replace, R.mipmap.practice_subject4_picture_10_replace, R.mipmap.practice_subject4_picture_11_replace,
                    R.mipmap.practice_subject4_picture_12_replace, R.mipmap.practice_subject4_picture_12_replace, R.mipmap.practice_subject4_picture_14_replace, R.mipmap.practice_subject4_picture_15_replace,
                    R.mipmap.practice_subject4_picture_16_replace};
        }
        // Cleared first so that repeated onResume calls do not stack duplicate rows.
        typeList.clear();
        // 没有错题时不必逐个分类去查
        if (allNumber > 0) {
            // The loop stops at the shorter of the two arrays, so an extra title or number is
            // ignored.
            for (int i = 0; i < titles.length && i < numbers.length; i++) {
                // One query per category; a category with no wrong questions gets no row.
                int count = sizeOf(wrongDao.getDatabseByMitakeType(numbers[i]));
                if (count > 0) {
                    // The modulo keeps the index in range when there are more categories than
                    // pictures, e.g. with 16 pictures the category at index 16 reuses the first
                    // picture.
                    typeList.add(new MistakesType(numbers[i], titles[i], pictures[i % pictures.length], count));
                }
            }
        }
        // Handing over the refilled list makes the adapter redraw every row.
        typeAdapter.setNewData(typeList);
    }

    private int sizeOf(List<?> list) {
        return list == null ? 0 : list.size();
    }

    @Override
    public void initListener() {
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TbUtil.isNotFastClick()) {
                    Intent intent = new Intent(MistakesFragment.this, MistakesAnswerActivity.class);
                    intent.putExtra("mistakeType", 2);
                    // Sends the row's category number as answerType together with mistakeType 2.
                    intent.putExtra("answerType", typeList.get(position).code);
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.rl_all_mistakes, R.id.rl_test_mistakes, R.id.rl_my_favorite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_all_mistakes:
                // The cached count is checked first, so an empty set shows a toast; the fast-click
                // check applies only when there is something to open.
                if (allNumber == 0) {
                    ToastUtil.showToastCenter("暂无错题");
                } else if (TbUtil.isNotFastClick()) {
                    Intent intent = new Intent(this, MistakesAnswerActivity.class);
                    intent.putExtra("mistakeType", 1);
                    startActivity(intent);
                }
                break;
            case R.id.rl_test_mistakes:
                if (testNumber == 0) {
                    ToastUtil.showToastCenter("暂无考试错题");
                } else if (TbUtil.isNotFastClick()) {
                    Intent intent = new Intent(this, MistakesAnswerActivity.class);
                    intent.putExtra("mistakeType", 3);
                    // The test row sends mistakeType 3 with the fixed answerType "allMistakes",
                    // whereas the all-mistakes row sends mistakeType 1 and no answerType.
                    intent.putExtra("answerType", "allMistakes");
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_favorite:
                if (favoriteNumber == 0) {
                    ToastUtil.showToastCenter("暂无收藏");
                } else if (TbUtil.isNotFastClick()) {
                    Intent intent = new Intent(this, AnswerActivity.class);
                    intent.putExtra("favorite", true);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 一个有错题的专项分类。
     */
    static class MistakesType {
        /**
         * code holds the category number from the resource array; it is sent as answerType when
         * the row is tapped.
         */
        String code;
        String title;
        int picture;
        int count;

        MistakesType(String code, String title, int picture, int count) {
            this.code = code;
            this.title = title;
            this.picture = picture;
            this.count = count;
        }
    }

    /**
     * 分类错题列表的适配器。
     */
    static class MistakesTypeAdapter extends BaseQuickAdapter<MistakesType, BaseViewHolder> {
        MistakesTypeAdapter(List<MistakesType> data) {
            // Rows use item_mistakes_type and share the list passed in, so refresh's changes to
            // typeList reach this adapter.
            super(R.layout.item_mistakes_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MistakesType item) {
            // The count text is the number followed by the "题" suffix, e.g. 3 shows "3题".
            helper.setImageResource(R.id.iv_type_image, item.picture)
                    .setText(R.id.tv_type_title, item.title)
                    .setText(R.id.tv_type_num, item.count + "题");
        }
    }
}
