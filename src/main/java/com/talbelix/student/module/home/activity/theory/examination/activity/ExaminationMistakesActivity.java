/*
 * Shows the result of a finished theory exam and breaks the wrong answers down by question
 * category. initView reads the score, question lists and counts from the launching intent, picks
 * category titles and icons by App.KEMU, and counts the exam questions in each category into
 * allMapType. setMistakeLayout then reads the stored wrong answers and counts them per category.
 * It hands index-aligned count lists and the sorted category ids to TestMisTakesAdapter. A sticky
 * event delivered on the main thread reruns setMistakeLayout, so that method clears its state
 * before each rebuild.
 */
package com.talbelix.student.module.home.activity.theory.examination.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.database.dao.ClassifyDao;
import com.talbelix.student.database.dao.ClassifyFourDao;
import com.talbelix.student.database.dao.WrongTestDao;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.EvenMsg;
import com.talbelix.student.database.model.ResultsBean;
import com.talbelix.student.database.model.WrongTestBean;
import com.talbelix.student.module.home.activity.theory.examination.adapter.TestMisTakesAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationMistakesActivity extends BaseActivity {
    @BindView(R.id.wrong_number)
    TextView wrongNumber;
    @BindView(R.id.error_test)
    TextView errorTestNumber;
    @BindView(R.id.ll_back)
    LinearLayout llTitleLeft;
    @BindView(R.id.common_title)
    TextView tvTitle;
    @BindView(R.id.mistake_one)
    RecyclerView mistake_one;
    private ResultsBean resultsBean;
    private WrongTestDao wrongTestDao;
    private ClassifyDao classifyDao;
    private ClassifyFourDao classifyFourDao;
    /**
     * Category ids, as strings, of the stored wrong answers, one entry per occurrence, so an id
     * repeats once for each wrong answer in that category.
     */
    private List<String> mistakesTypeList = new ArrayList<>();
    /**
     * numberList, numberRightList and allNumberList line up by index with the ascending category
     * ids from splitTypeList: the wrong count, the unDoList count and the exam-wide count for the
     * same category.
     */
    private ArrayList<Integer> numberList = new ArrayList<>();
    private ArrayList<Integer> numberRightList = new ArrayList<>();
    private ArrayList<Integer> allNumberList = new ArrayList<>();
    private int[] frist_picture;
    private TestMisTakesAdapter misTakesAdapter;
    private List<WrongTestBean> list = new ArrayList<>();
    private int number;
    /**
     * errorTest and totleTest come from the intent extras; noDoTest is derived from totleTest in
     * initView.
     */
    int errorTest;
    int totleTest;
    int noDoTest;
    private List<BankBean> testList = new ArrayList<>();
    private ArrayList<BankBean> unDoList = new ArrayList<>();
    private String[] titles;
    /**
     * allMapType holds the number of exam questions per category id and is built once in initView;
     * allMapRightType counts the unDoList questions per category and is rebuilt on each
     * setMistakeLayout.
     */
    private TreeMap<Integer, Integer> allMapType = new TreeMap<>();
    private TreeMap<Integer, Integer> allMapRightType = new TreeMap<>();

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_test_mistakes;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        // Initialize DAOs

        classifyDao = new ClassifyDao(this);
        classifyFourDao = new ClassifyFourDao(this);
        Intent intent = getIntent();
        // getExtras() is used without a check, so this screen must be started with extras;
        // "results" and "list" arrive inside the bundle the scores screen builds.
        resultsBean = intent.getExtras().getParcelable("results");
        testList = intent.getParcelableArrayListExtra("list");
        unDoList = intent.getParcelableArrayListExtra("unDoList");

        errorTest = intent.getExtras().getInt("errorTest");
        totleTest = intent.getExtras().getInt("totleTest");

        // The unanswered count assumes 100 questions when App.KEMU is 1 and 50 otherwise, so
        // totleTest 95 with KEMU 1 gives 5 unanswered.
        if (App.KEMU == 1) {
            errorTestNumber.setText("做错" + errorTest + "题 未做" + (100 - totleTest) + "题");
            noDoTest = 100 - totleTest;
        } else {
            errorTestNumber.setText("做错" + errorTest + "题未做" + (50 - totleTest) + "题");
            noDoTest = 50 - totleTest;
        }
        llTitleLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("考试错题");
        wrongNumber.setText(resultsBean.getScore() + "");
        wrongTestDao = new WrongTestDao(this);
        // titles and frist_picture are chosen together so the adapter gets names and icons for the
        // same subject; each icon array starts with practice_ic_all before the per-category icons.
        if (App.KEMU == 1) {
            titles = getResources().getStringArray(R.array.classify_frist);
            frist_picture = new int[]{R.mipmap.practice_ic_all, R.mipmap.practice_subject1_picture_1_replace, R.mipmap.practice_subject1_picture_2_replace, R.mipmap.practice_subject1_picture_3_replace,
                    R.mipmap.practice_subject1_picture_4_replace, R.mipmap.practice_subject1_picture_5_replace, R.mipmap.practice_subject1_picture_6_replace, R.mipmap.practice_subject1_picture_7_replace,
                    R.mipmap.practice_subject1_picture_8_replace, R.mipmap.practice_subject1_picture_9_replace, R.mipmap.practice_subject1_picture_10_replace, R.mipmap.practice_subject1_picture_11_replace, R.mipmap.practice_subject1_picture_12_replace, R.mipmap.practice_subject1_picture_13_replace, R.mipmap.practice_subject1_picture_14_replace, R.mipmap.practice_subject1_picture_15_replace, R.mipmap.practice_subject1_picture_16_replace, R.mipmap.practice_subject1_picture_17_replace, R.mipmap.practice_subject1_picture_18_replace};
        } else {
            titles = getResources().getStringArray(R.array.classify_four);
            frist_picture = new int[]{R.mipmap.practice_ic_all, R.mipmap.practice_subject4_picture_1_replace, R.mipmap.practice_subject4_picture_2_replace, R.mipmap.practice_subject4_picture_3_replace,
                    R.mipmap.practice_subject4_picture_4_replace, R.mipmap.practice_subject4_picture_5_replace, R.mipmap.practice_subject4_picture_6_replace, R.mipmap.practice_subject4_picture_7_replace, R.mipmap.practice_subject4_picture_8_replace, R.mipmap.practice_subject4_picture_9_replace, R.mipmap.practice_subject4_picture_10_replace, R.mipmap.practice_subject4_picture_11_replace, R.mipmap.practice_subject4_picture_12_replace, R.mipmap.practice_subject4_picture_12_replace, R.mipmap.practice_subject4_picture_14_replace, R.mipmap.practice_subject4_picture_15_replace, R.mipmap.practice_subject4_picture_16_replace};
        }

        // With no wrong answers the category counts and the list setup are both skipped, so
        // allMapType stays empty and the RecyclerView gets no adapter.
        if (errorTest != 0) {
            for (String key : getAllTestType(testList)) {
                // The first time an id is seen it stores 1, and each later sighting adds 1; ids 3,
                // 7, 3 give {3=2, 7=1}.
                if (allMapType.containsKey(Integer.parseInt(key))) {       //是否有相同的key，如果有value+1,没有的话新插入一个值      (没有的话自动添加)
                    allMapType.put(Integer.parseInt(key), allMapType.get(Integer.parseInt(key)) + 1);
                } else {
                    allMapType.put(Integer.parseInt(key), 1);
                }
            }
            setMistakeLayout();
        }
    }

    //得到所有题目对应类型编号序列
    private List<String> getAllTestType(List<BankBean> testList) {
        // Looks up each question's category string through the DAO for the current subject, strips
        // its first and last character, splits on commas and removes spaces. Empty pieces are
        // dropped. A question can belong to several categories, so "[3, 7]" yields "3" and "7",
        // while "[]" yields nothing. Each string must be at least two characters long, or
        // substring throws.
        List<String> typeList = new ArrayList<>();
        List<String> newTypeList = new ArrayList<>();
        List<String> doTypeList = new ArrayList<>();
        if (App.KEMU == 1) {
            for (int i = 0; i < testList.size(); i++) {
                typeList.add(classifyDao.getTypeId(testList.get(i).getId() + ""));
            }
        } else {
            for (int i = 0; i < testList.size(); i++) {
                typeList.add(classifyFourDao.getTypeId(testList.get(i).getId() + ""));
            }
        }
        for (int i = 0; i < typeList.size(); i++) {
            //截取方括号，忽略前后两个字符
            String sm = typeList.get(i).substring(1, typeList.get(i).length() - 1);
            //拿逗号分割
            String sf[] = sm.split(",");
            for (int j = 0; j < sf.length; j++) {
                // 去除多余空格
                newTypeList.add(sf[j].replaceAll(" ", ""));
            }
        }
        //去除newTypeList多余的空值
        for (int j = 0; j < newTypeList.size(); j++) {
            if (!"".equals(newTypeList.get(j))) {
                doTypeList.add(newTypeList.get(j));
            }
        }
        return doTypeList;
    }

    @Override
    public void getData() {
    }

    private void setMistakeLayout() {
        List<String> typeList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ExaminationMistakesActivity.this);
        mistake_one.setLayoutManager(linearLayoutManager);
        // Clearing first keeps a rerun triggered by the sticky event from adding to the previous
        // counts.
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
        // Wrong answers come from the database rather than the intent, so the breakdown covers
        // every record WrongTestDao returns. Their answertype strings are parsed with the same
        // bracket-strip-and-split steps as the DAO category strings.
        list.addAll(wrongTestDao.getDatabse());
        for (int i = 0; i < list.size(); i++) {
            //截取方括号，忽略前后两个字符，再拿逗号分割
            String str[] = list.get(i).getAnswertype().substring(1, list.get(i).getAnswertype().length() - 1).split(",");
            for (int j = 0; j < str.length; j++) {
                // 去除多余空格
                typeList.add(str[j].replaceAll(" ", ""));
            }
        }
        //去除typeList多余的空值
        for (int i = 0; i < typeList.size(); i++) {
            if (!"".equals(typeList.get(i))) {
                mistakesTypeList.add(typeList.get(i));
            }
        }
        // TreeMap keeps the ids in ascending numeric order, so its values line up with the sorted
        // ids from splitTypeList. For example, ["7","3","7"] gives {3=1, 7=2}, numberList [1, 2]
        // and ids ["3","7"].
        TreeMap<Integer, Integer> map = new TreeMap<>();
        for (String key : mistakesTypeList) {
            if (map.containsKey(Integer.parseInt(key))) {       //是否有相同的key，如果有value+1,没有的话新插入一个值      (没有的话自动添加)
                map.put(Integer.parseInt(key), map.get(Integer.parseInt(key)) + 1);
            } else {
                map.put(Integer.parseInt(key), 1);
            }
        }
        numberList = new ArrayList<Integer>(map.values());
        for (Map.Entry<Integer, Integer> value : map.entrySet()) {
            // Every category id found in the wrong answers must also be a key of allMapType,
            // because the lookup result is unboxed to int and an absent key would throw
            // NullPointerException.
            int allNumber = allMapType.get((Integer) value.getKey());
            allNumberList.add(allNumber);
        }
        // Categories with no unDoList entry get 0, so numberRightList keeps the same length and
        // order as numberList.
        if (unDoList != null && unDoList.size() > 0) {
            for (String key : getAllTestType(unDoList)) {
                if (allMapRightType.containsKey(Integer.parseInt(key))) {       //是否有相同的key，如果有value+1,没有的话新插入一个值      (没有的话自动添加)
                    allMapRightType.put(Integer.parseInt(key), allMapRightType.get(Integer.parseInt(key)) + 1);
                } else {
                    allMapRightType.put(Integer.parseInt(key), 1);
                }
            }
            for (Map.Entry<Integer, Integer> value : map.entrySet()) {
                if (allMapRightType.get((Integer) value.getKey()) != null) {
                    numberRightList.add(allMapRightType.get((Integer) value.getKey()));
                } else {
                    numberRightList.add(0);
                }
            }

        } else {
            // With no unDoList, every category gets 0, which again keeps the lists the same
            // length.
            for (int x = 0; x < numberList.size(); x++) {
                numberRightList.add(0);

            }
        }

        // errorTest and noDoTest go to the adapter as overall totals, alongside the per-category
        // lists and the subject's icons and titles.
        misTakesAdapter = new TestMisTakesAdapter(ExaminationMistakesActivity.this, splitTypeList(mistakesTypeList), numberList, numberRightList, allNumberList, errorTest, noDoTest, frist_picture, titles);
        mistake_one.setAdapter(misTakesAdapter);
        misTakesAdapter.setOnItemClickListener(new TestMisTakesAdapter.MyItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, View holder, final int position) {


            }
        });

    }

    /**
     * Removes duplicates while keeping the first occurrence, parses the ids to int, sorts them
     * ascending with pairwise swaps, and turns them back into strings. Because of the parse, "07"
     * comes back as "7", and a non-numeric id throws NumberFormatException. For example,
     * ["7","3","7"] gives ["3","7"].
     */
    private List<String> splitTypeList(List<String> stypeList) {        //type去重并排序
        List<String> middleList = new ArrayList<>();
        for (int i = 0; i < stypeList.size(); i++) {
            if (!middleList.contains(stypeList.get(i))) {
                middleList.add(stypeList.get(i));
            }
        }
        int num[] = new int[middleList.size()];//定义数组长度。
        for (int i = 0; i < middleList.size(); i++) {
            num[i] = Integer.parseInt(middleList.get(i));
        }
        //升序排序
        for (int i = 0; i < num.length; i++) {
            // Compares position i with each later position and swaps when they are out of order,
            // so after pass i the smallest remaining value sits at i.
            for (int j = i + 1; j < num.length; j++) {
                if (num[i] > num[j]) {
                    int t = num[i];
                    num[i] = num[j];
                    num[j] = t;
                }
            }
        }
        middleList.clear();
        for (int i = 0; i < num.length; i++) {
            middleList.add(num[i] + "");
        }
        return middleList;
    }

    /**
     * Main-thread sticky delivery runs this on the UI thread and also delivers an event posted
     * before this activity registered. Only MISTAKES_UPDATA rebuilds the list; getData does
     * nothing here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventData(EvenMsg evenData) {
        Log.e(TAG, "eventData");
        if (evenData.getTYPE() == MsgType.MISTAKES_UPDATA) {
            getData();
            setMistakeLayout();
        }
    }

    @OnClick({R.id.ll_back})
    public void onViewClicked(View view) {
        // Only ll_back is handled, and it closes this screen.
        switch (view.getId()) {

            case R.id.ll_back:
                finish();
                break;

        }
    }

}
