/*
 * Shows an exam's score and a per-category breakdown of wrong answers. initView reads the result,
 * the exam question list, the unanswered list and counts from the launching Intent, fills the
 * header, and picks titles and icons by MyApp.KEMU. It counts category ids over the exam questions
 * into allMapType; setMistakeLayout then counts category ids over the wrong-answer table and the
 * unanswered list and hands index-aligned lists to TestMisTakesAdapter. While started, the
 * activity listens on EventBus and rebuilds the list when a MISTAKES_UPDATA message arrives.
 */
package com.talbelix.student.module.examination.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.MyApp;
import com.talbelix.student.R;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.database.dao.ClassifyDao;
import com.talbelix.student.database.dao.ClassifyFourDao;
import com.talbelix.student.database.dao.WrongTestDao;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.EvenMsg;
import com.talbelix.student.database.model.ResultsBean;
import com.talbelix.student.database.model.WrongTestBean;
import com.talbelix.student.module.base.BaseActivity;
import com.talbelix.student.module.examination.adapter.TestMisTakesAdapter;
import com.talbelix.student.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description:考试错题
 */
public class ExaminationMistakesActivity extends BaseActivity {


    @BindView(R.id.wrong_number)
    TextView wrongNumber;
    @BindView(R.id.error_test)
    TextView errorTestNumber;
    @BindView(R.id.ll_title_left)
    LinearLayout llTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title_right)
    LinearLayout llTitleRight;
    @BindView(R.id.mistake_one)
    RecyclerView mistake_one;
    /**
     * titles and frist_picture are chosen by MyApp.KEMU in initView and passed to the adapter as
     * they are.
     */
    private String[] titles;
    private TestMisTakesAdapter misTakesAdapter;
    private int[] frist_picture;
    private ResultsBean resultsBean;
    private int number;
    private ClassifyDao classifyDao;
    private ClassifyFourDao classifyFourDao;
    private WrongTestDao wrongTestDao;
    /**
     * Rows from the wrong-answer table, reloaded on each setMistakeLayout call.
     */
    private List<WrongTestBean> list = new ArrayList<>();
    /**
     * Non-empty category ids from those rows, one entry per occurrence, so duplicates are kept.
     */
    private List<String> mistakesTypeList = new ArrayList<>();
    /**
     * numberList, numberRightList and allNumberList are index-aligned: entry i of each refers to
     * the i-th smallest category id found among the wrong answers.
     */
    private ArrayList<Integer> numberList = new ArrayList<>();
    private ArrayList<Integer> numberRightList = new ArrayList<>();
    private ArrayList<Integer> allNumberList = new ArrayList<>();
    /**
     * Category id to how many exam questions carry it; built once in initView.
     */
    private TreeMap<Integer, Integer> allMapType = new TreeMap<Integer, Integer>();
    /**
     * Category id to how many unanswered questions carry it; rebuilt on every setMistakeLayout.
     */
    private TreeMap<Integer, Integer> allMapRightType = new TreeMap<Integer, Integer>();
    private List<BankBean> testList = new ArrayList<>();
    private ArrayList<BankBean> unDoList = new ArrayList<>();
    /**
     * Counts read from the Intent extras; noDoTest is derived from totleTest in initView.
     */
    int errorTest;
    int totleTest;
    int noDoTest;

    @Override
    public int getLayout() {
        return R.layout.activity_test_mistakes;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop; because eventData is sticky, the last
        // EvenMsg posted as sticky is delivered on registration.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void initView() {

        StatusBarUtil.setColor(this, 0, true);
        classifyDao = new ClassifyDao(ExaminationMistakesActivity.this);
        classifyFourDao = new ClassifyFourDao(ExaminationMistakesActivity.this);

        Intent intent2 = this.getIntent();
        // getExtras is dereferenced directly, so the activity needs extras; a missing errorTest or
        // totleTest reads as 0.
        resultsBean = intent2.getExtras().getParcelable("results");

        testList = intent2.getParcelableArrayListExtra("list");

        unDoList = intent2.getParcelableArrayListExtra("unDoList");
        errorTest = intent2.getExtras().getInt("errorTest");
        totleTest = intent2.getExtras().getInt("totleTest");

        // KEMU 1 uses 100 as the question total and other values 50; e.g. KEMU 1 with totleTest 92
        // shows and stores 8 unanswered.
        if (MyApp.KEMU == 1) {
            errorTestNumber.setText("做错" + errorTest + "题 未做" + (100 - totleTest) + "题");
            noDoTest = (100 - totleTest);
        } else {
            errorTestNumber.setText("做错" + errorTest + "题未做" + (50 - totleTest) + "题");
            noDoTest = (50 - totleTest);
        }
         /*titleBar
        左边按钮）*/
        llTitleLeft.setVisibility(View.VISIBLE);
        llTitleRight.setVisibility(View.GONE);
        tvTitle.setText("考试错题");
        wrongNumber.setText(resultsBean.getScore() + "");
        wrongTestDao = new WrongTestDao(ExaminationMistakesActivity.this);

        if (MyApp.KEMU == 1) {
            titles = getResources().getStringArray(R.array.classify_frist);

            frist_picture = new int[]{R.mipmap.practice_ic_all,
                    R.mipmap.practice_subject1_picture_1_replace,
                    R.mipmap.practice_subject1_picture_2_replace,
                    R.mipmap.practice_subject1_picture_3_replace,
                    R.mipmap.practice_subject1_picture_4_replace,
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
                    R.mipmap.practice_subject1_picture_18_replace
                    };
        } else {
            titles = getResources().getStringArray(R.array.classify_four);
            frist_picture = new int[]{R.mipmap.practice_ic_all,
                    R.mipmap.practice_subject4_picture_1_replace,
                    R.mipmap.practice_subject4_picture_2_replace,
                    R.mipmap.practice_subject4_picture_3_replace,
                    R.mipmap.practice_subject4_picture_4_replace,
                    R.mipmap.practice_subject4_picture_5_replace,
                    R.mipmap.practice_subject4_picture_6_replace,
                    R.mipmap.practice_subject4_picture_7_replace,
                    R.mipmap.practice_subject4_picture_8_replace,
                    R.mipmap.practice_subject4_picture_9_replace,
                    R.mipmap.practice_subject4_picture_10_replace,
                    R.mipmap.practice_subject4_picture_11_replace,
                    R.mipmap.practice_subject4_picture_12_replace,
                    R.mipmap.practice_subject4_picture_12_replace,
                    R.mipmap.practice_subject4_picture_14_replace,
                    R.mipmap.practice_subject4_picture_15_replace,
                    R.mipmap.practice_subject4_picture_16_replace};
        }
        // With no wrong answers the list is not built here; an update event can still build it
        // later.
        if (errorTest != 0) {

            List<String> allTestList = getAllTestType(testList);

            // Tally each category id; a question with several ids counts once under each. E.g. ids
            // 3, 3, 7 give {3=2, 7=1}.
            for (String key : allTestList) {
                if (allMapType.containsKey(Integer.parseInt(key))) {
                    int value = allMapType.get(Integer.parseInt(key));
                    // 在原有的基础上加1
                    value++;
                    allMapType.put(Integer.parseInt(key), value);
                } else {
                    allMapType.put(Integer.parseInt(key), 1);
                }
            }

            setMistakeLayout();
        }
    }

    /**
     * Turns each question's category string into separate ids. The string comes from ClassifyDao
     * when MyApp.KEMU is 1, otherwise from ClassifyFourDao, looked up by the question's id as
     * text.
     */
    private List<String> getAllTestType(List<BankBean> testList) {
        List<String> allTestTypeList = new ArrayList<>();
        List<String> splitTestList = new ArrayList<>();

        if (MyApp.KEMU == 1) {
            for (int i = 0; i < testList.size(); i++) {
                allTestTypeList.add(classifyDao.getTypeId(testList.get(i).getId() + ""));
            }
        } else {
            for (int i = 0; i < testList.size(); i++) {
                allTestTypeList.add(classifyFourDao.getTypeId(testList.get(i).getId() + ""));
            }
        }


        for (int i = 0; i < allTestTypeList.size(); i++) {
            // Strips the first and last character, splits on commas and removes spaces; e.g. [3,
            // 7] gives 3 and 7.
            String[] as = allTestTypeList.get(i).substring(1, allTestTypeList.get(i).length() - 1).split(",");
            for (int j = 0; j < as.length; j++) {

                splitTestList.add(as[j].replaceAll(" ", ""));
            }
        }

        List<String> stringList = new ArrayList<>();
        // Empty pieces are dropped; e.g. [] becomes one empty string after the split and is
        // skipped here, so callers' Integer.parseInt never sees it.
        for (int j = 0; j < splitTestList.size(); j++) {
            if (!"".equals(splitTestList.get(j)))
                stringList.add(splitTestList.get(j));
        }

        return stringList;
    }

    private void setMistakeLayout() {

        List<String> allAnswerTypeList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mistake_one.setLayoutManager(layoutManager);

        // Every list and map this method fills is cleared or replaced first, so a rebuild on
        // update does not add to old counts.
        list.clear();
        mistakesTypeList.clear();
        allMapRightType.clear();

        if (numberList != null && numberList.size() > 0) {
            numberList.clear();
            numberRightList.clear();
        }
        if (allNumberList != null && allNumberList.size() > 0) {
            allNumberList.clear();
        }
        list.addAll(wrongTestDao.getDatabse());
        for (int i = 0; i < list.size(); i++) {
            // Each row's answertype is parsed the same way getAllTestType parses category strings:
            // outer characters stripped, split on commas, spaces removed.
            String[] as = list.get(i).getAnswertype().substring(1, list.get(i).getAnswertype().length() - 1).split(",");
            for (int j = 0; j < as.length; j++) {
                allAnswerTypeList.add(as[j].replaceAll(" ", ""));
            }

        }
        for (int j = 0; j < allAnswerTypeList.size(); j++) {
            if (!"".equals(allAnswerTypeList.get(j)))
                mistakesTypeList.add(allAnswerTypeList.get(j));
        }
        // nums maps category id to the number of wrong answers in it; TreeMap keeps the ids
        // ascending, which fixes the order of every list below.
        TreeMap<Integer, Integer> nums = new TreeMap<Integer, Integer>();
        for (String key : mistakesTypeList) {
            if (nums.containsKey(Integer.parseInt(key))) {
                int values = nums.get(Integer.parseInt(key));
                // 在原有的基础上加1
                values++;
                nums.put(Integer.parseInt(key), values);
            } else {
                nums.put(Integer.parseInt(key), 1);
            }
        }
        // values() follows ascending key order, so numberList entry i belongs to the i-th smallest
        // id.
        numberList = new ArrayList<>(nums.values());


        // 遍历
        for (Map.Entry<Integer, Integer> entry : nums.entrySet()) {
            // A wrong-answer type that never appeared in the exam question list counts as 0.
            Integer count = allMapType.get(entry.getKey());
            allNumberList.add(count != null ? count : 0);
        }


        // numberRightList counts each wrong-answer category among the unanswered questions, in the
        // same id order; e.g. nums keys {3, 7} with unanswered {7=2} gives [0, 2].
        if (unDoList != null && unDoList.size() > 0) {
            List<String> allUnDoList = getAllTestType(unDoList);
            for (String key : allUnDoList) {
                if (allMapRightType.containsKey(Integer.parseInt(key))) {
                    int value = allMapRightType.get(Integer.parseInt(key));
                    // 在原有的基础上加1
                    value++;
                    allMapRightType.put(Integer.parseInt(key), value);
                } else {
                    allMapRightType.put(Integer.parseInt(key), 1);
                }
            }


            for (Map.Entry<Integer, Integer> entry : nums.entrySet()) {
                if (allMapRightType.get(entry.getKey()) != null) {
                    int count = allMapRightType.get(entry.getKey());
                    numberRightList.add(count);
                } else {
                    numberRightList.add(0);
                }
            }
        } else {
            // With no unanswered list, one zero per category keeps the lists the same length.
            for (int i = 0; i < numberList.size(); i++) {
                numberRightList.add(0);
            }

        }
        // splitTypeList(mistakesTypeList) yields the ids of nums in the same ascending order, so
        // the id list lines up with the three count lists.
        misTakesAdapter = new TestMisTakesAdapter(this, splitTypeList(mistakesTypeList), numberList, numberRightList, allNumberList, errorTest, noDoTest, frist_picture, titles);
        mistake_one.setAdapter(misTakesAdapter);
        misTakesAdapter.setOnItemClickListener(new TestMisTakesAdapter.MyItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, View view2, int position) {

            }
        });
    }

    /**
     * 对数据去重后从小到大排序
     */
    private List<String> splitTypeList(List<String> typeList) {
        // Duplicates are removed by string comparison before parsing to int.
        List<String> finalTypeList = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            if (!finalTypeList.contains(typeList.get(i))) {
                finalTypeList.add(typeList.get(i));
            }
        }
        int[] number = new int[finalTypeList.size()];
        for (int i = 0; i < finalTypeList.size(); i++) {
            number[i] = Integer.parseInt(finalTypeList.get(i));
        }
        // Exchange sort: each pass swaps any smaller later value into position j. E.g. [7,3,5]
        // becomes [3,7,5] after j=0 and [3,5,7] after j=1.
        for (int j = 0; j < number.length; j++) {


            for (int k = j + 1; k < number.length; k++) {
                if (number[j] > number[k]) {
                    int temp = number[j];
                    number[j] = number[k];
                    number[k] = temp;
                }
            }
        }
        // The list is refilled with the sorted ids as strings, so the adapter gets ascending ids.
        finalTypeList.clear();
        for (int e = 0; e < number.length; e++) {

            finalTypeList.add(number[e] + "");
        }
        return finalTypeList;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {

    }

    /**
     * Runs on the main thread because it rebuilds views; getData is empty here, so the rebuild
     * comes from setMistakeLayout.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventData(EvenMsg msg) {
        Log.e(TAG, "eventData");
        if (msg.getTYPE() == MsgType.MISTAKES_UPDATA) {
            getData();
            setMistakeLayout();
        }

    }
    /**
     * Only the title's left area is handled; it closes the screen.
     */
    @OnClick(R.id.ll_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_left:
                this.finish();
                break;
        }
    }
}
