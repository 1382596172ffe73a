/*
 * Shows one practice question on a pager page and grades the learner's pick. The answer letters
 * become option indices, the JSON options fill the list adapter, and a click either grades at once
 * (type ids 1 and 2) or toggles a pick that the confirm button grades (type id 3, multiple
 * choice). Each result is posted on EventBus as a RightBean or WrongBean. A wrong result reveals
 * the answer panels, and a right one can move the pager to the next page after half a second.
 * initView must run before getData and initListener, since both use the adapter and list it
 * creates.
 */
package com.talbelix.student.module.home.activity.theory.exercise.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseFragment;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.EvenMsg;
import com.talbelix.student.module.home.activity.theory.exercise.adapter.XuanXiangAdapter;
import com.talbelix.student.module.home.activity.theory.exercise.model.RightBean;
import com.talbelix.student.module.home.activity.theory.exercise.model.WrongBean;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.mypopwindow.CommonPopupWindow;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerFragment extends BaseFragment {

    /**
     * Filled by AnswerFragment_ViewBinding and set back to null by its unbind, so these are only
     * usable between the two.
     */
    TextView tvDetailType;
    TextView tvTitleDati;
    RecyclerView fragmentAnswerLv;
    TextView tvTitleSummarize;
    TextView tvTitleOfficial;
    ImageView fragmentAnswerPc;
    Button confirmAnswer;
    TextView answerAnswer;
    LinearLayout answerShow;
    LinearLayout answerInterpretation;
    Unbinder unbinder;
    /**
     * 0 for the one-pick types and 1 for multiple choice; set in initView.
     */
    private int TYPE = 0;
    /**
     * The correct answer as option indices, e.g. answer "ACD" gives "023"; built once in initView.
     */
    private String manswer = "";
    /**
     * Indices picked so far, as digits in pick order, e.g. "31"; empty means nothing is picked.
     */
    private String choose = "";
    /**
     * True while clicks are still accepted; a one-pick click or confirm sets it false, and
     * isUpdate(false) sets it true again.
     */
    private boolean isSelect = true;
    /**
     * When true, initShow shows the answer panels; a wrong result or isUpdate(true) sets it.
     */
    private boolean isshow;
    private XuanXiangAdapter xuanXiangAdapter;
    private BankBean mbankBean;
    private ViewPager viewPager;
    /**
     * This page's position in viewPager; auto-advance goes to index + 1.
     */
    private int index;
    private List<String> data;
    private View rootView;
    private CommonPopupWindow popupWindow;

    /**
     * Used when the system recreates the page; onCreateView then reads the question and position
     * back from the arguments.
     */
    public AnswerFragment() {
    }


    /**
     * Needs the ViewPager and this page's position so auto-advance can move to index + 1. The
     * question and position are kept as arguments, so a page the system recreates has them again.
     */
    public AnswerFragment(BankBean bankBean, ViewPager vp, int index) {
        mbankBean = bankBean;
        viewPager = vp;
        this.index = index;
        Bundle args = new Bundle();
        args.putParcelable("bankBean", bankBean);
        args.putInt("index", index);
        setArguments(args);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateUi(EvenMsg msg) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a page built by the no-arg constructor reaches this branch. The pager is taken from
        // the container, so the page must sit directly in a ViewPager or the cast throws.
        if (mbankBean == null) {
            mbankBean = getArguments().getParcelable("bankBean");
            index = getArguments().getInt("index");
            viewPager = (ViewPager) container;
        }
        // The inflated view is kept and reused when the pager asks this same instance for its view
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayout(), null);
        }
        //缓存的rootView需要判断是否已经被加过parent，
        //如果有parent需要从parent删除，
        //要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // onStart runs on each return to the foreground, but unregistering waits for onDestroy, so
        // the check keeps later calls from registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Letters of the answer, e.g. "ACD" gives 'A', 'C', 'D'; they feed both the shown answer
        // text and manswer.
        String answer = mbankBean.getAnswer();
        char[] chars = answer.toCharArray();
        initShow();
        // Type id 3 is the only one that shows the confirm button; ids 2 and 1 grade on the first
        // click. Any other id leaves TYPE, the label and the button as they were.
        if (mbankBean.getTypeid() == 3) {
            confirmAnswer.setVisibility(View.VISIBLE);
            // 多选
            TYPE = 1;
            tvDetailType.setText("多选题");
            String an = "";
            // Each letter gets a trailing separator, so "AC" is shown as "A、C、".
            for (int i = 0; i < chars.length; i++) {
                an += chars[i] + "、";
            }
            answerAnswer.setText(an);
        } else if (mbankBean.getTypeid() == 2) {
            confirmAnswer.setVisibility(View.GONE);
            // 单选
            TYPE = 0;
            tvDetailType.setText("单选题");
            answerAnswer.setText(answer);
        } else if (mbankBean.getTypeid() == 1) {
            confirmAnswer.setVisibility(View.GONE);
            // 判断题
            TYPE = 0;
            tvDetailType.setText("判断题");
            answerAnswer.setText(answer);
        }

        // Built only while empty, so a second initView on the same instance does not append the
        // indices twice. Letters outside A to F are skipped, e.g. "AX" gives just "0".
        if (TextUtils.isEmpty(manswer)) {
            for (int i = 0; i < chars.length; i++) {
                if (("" + chars[i]).equals("A")) {
                    manswer += "0";
                } else if (("" + chars[i]).equals("B")) {
                    manswer += "1";
                } else if (("" + chars[i]).equals("C")) {
                    manswer += "2";
                } else if (("" + chars[i]).equals("D")) {
                    manswer += "3";
                } else if (("" + chars[i]).equals("E")) {
                    manswer += "4";
                } else if (("" + chars[i]).equals("F")) {
                    manswer += "5";
                }
            }
        }
        // Starts empty; setQuestion in getData fills it and refreshes the adapter.
        data = new ArrayList<>();
        fragmentAnswerLv.setLayoutManager(new LinearLayoutManager(getActivity()));
        xuanXiangAdapter = new XuanXiangAdapter(activity, data, null, null, mbankBean.getTypeid(), false);
        fragmentAnswerLv.setAdapter(xuanXiangAdapter);

        // A non-empty choose means this instance was already answered, so the picks and the
        // correct answer are marked again on the new adapter.
        if (!TextUtils.isEmpty(choose)) {
            xuanXiangAdapter.setFlag(choose, manswer, true);
            Log.e(AnswerFragment.this.TAG + mbankBean.getId(), "setFlag");
        } else {
            Log.e(AnswerFragment.this.TAG + mbankBean.getId(), "setFlag---");
        }
    }

    @Override
    public void getData() {
        // Relies on data and xuanXiangAdapter from initView.
        setQuestion();
        // Title and analysis get fixed runs of leading spaces, so their text starts indented.
        tvTitleDati.setText("              " + mbankBean.getTitle());
        tvTitleOfficial.setText("                    " + mbankBean.getAnalysis());
        // Both a .jpg and a .gif are tried for the question id; the image view stays hidden unless
        // one of them loads.
        final String url = "http://203.0.113.10:9001/files/lexiang/lxImages/" + mbankBean.getId() + ".jpg";
        final String gifUrl = "http://203.0.113.10:9001/files/lexiang/lxImages/" + mbankBean.getId() + ".gif";
        fragmentAnswerPc.setVisibility(View.GONE);
        // Each request first decodes a bitmap only to learn that the file exists, then loads it
        // again into the view; if both exist, whichever arrives later is shown.
        GlideApp.with(getActivity()).asBitmap().load(gifUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    fragmentAnswerPc.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(gifUrl).into(fragmentAnswerPc);
                }
            }
        });

        GlideApp.with(getActivity()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (resource != null) {
                    fragmentAnswerPc.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(url).into(fragmentAnswerPc);
                }
            }
        });
    }

    @Override
    public void initListener() {
        xuanXiangAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Once isSelect is false, every click is ignored.
                if (isSelect) {
                    if (mbankBean.getTypeid() != 3) {
                        //单选或判断
                        choose = i + "";
                        xuanXiangAdapter.setFlag(choose, manswer, true);
                        isSelect = false;
                        if ((i + "").equals(manswer)) {
                            isshow = false;
                            EventBus.getDefault().post(new RightBean());
                            // Below API 23, or in test mode, auto-advance is switched on in the
                            // stored settings, so it stays on for later questions too.
                            if (Build.VERSION.SDK_INT < 23){
                                SharedPreferencesUtil.getInstance().putBoolean("isAutoNext",true);
                            }
                             else   if (SharedPreferencesUtil.getInstance().getBoolean("is_test_mode", false)) {
                                SharedPreferencesUtil.getInstance().putBoolean("isAutoNext", true);
                            }
                            if (SharedPreferencesUtil.getInstance().getBoolean("isAutoNext")) {
                                // Waits 500 ms off the main thread so the marked result can be
                                // seen, then moves the pager on the UI thread; errors from
                                // setCurrentItem are caught and printed.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(500);
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        viewPager.setCurrentItem(index + 1);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                }
                                            });
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                        } else {
                            isshow = true;
                            EventBus.getDefault().post(new WrongBean());
                        }
                        // Opens the answer panels after a wrong pick and disables the confirm
                        // button.
                        initShow();
                        // In test mode the pager advances after right and wrong picks alike; on a
                        // right pick the block above may already have scheduled the same move.
                        if (SharedPreferencesUtil.getInstance().getBoolean("is_test_mode", false)) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(500);
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    viewPager.setCurrentItem(index + 1);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        });
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    } else {
                        //多选
                        if (choose.indexOf(i + "") == -1) {
                            choose += i + "";
                            ImageView itemImage = (ImageView) view.findViewById(R.id.iv_xuanxiang_item);
                            switch (i) {
                                case 0:
                                    itemImage.setImageResource(R.mipmap.details_ic_a_pressed);
                                    break;
                                case 1:
                                    itemImage.setImageResource(R.mipmap.details_ic_b_pressed);
                                    break;
                                case 2:
                                    itemImage.setImageResource(R.mipmap.details_ic_c_pressed);
                                    break;
                                case 3:
                                    itemImage.setImageResource(R.mipmap.details_ic_d_pressed);
                                    break;
                                case 4:
                                    itemImage.setImageResource(R.mipmap.details_ic_e_pressed);
                                    break;
                                case 5:
                                    itemImage.setImageResource(R.mipmap.details_ic_f_pressed);
                                    break;
                            }
                        } else {
                            // Each position is one digit, so removing that digit drops just this
                            // pick, e.g. "031" without 3 becomes "01".
                            choose = choose.replaceAll("" + i, "");
                            ImageView itemImage = (ImageView) view.findViewById(R.id.iv_xuanxiang_item);
                            switch (i) {
                                case 0:
                                    itemImage.setImageResource(R.mipmap.details_ic_a_normal);
                                    break;
                                case 1:
                                    itemImage.setImageResource(R.mipmap.details_ic_b_normal);
                                    break;
                                case 2:
                                    itemImage.setImageResource(R.mipmap.details_ic_c_normal);
                                    break;
                                case 3:
                                    itemImage.setImageResource(R.mipmap.details_ic_d_normal);
                                    break;
                                case 4:
                                    itemImage.setImageResource(R.mipmap.details_ic_e_normal);
                                    break;
                                case 5:
                                    itemImage.setImageResource(R.mipmap.details_ic_f_normal);
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows or hides both answer panels together and enables the confirm button only while picks
     * are still accepted.
     */
    private void initShow() {
        if (isshow) {
            answerInterpretation.setVisibility(View.VISIBLE);
            answerShow.setVisibility(View.VISIBLE);
        } else {
            answerInterpretation.setVisibility(View.GONE);
            answerShow.setVisibility(View.GONE);
        }
        confirmAnswer.setEnabled(isSelect);
    }

    /**
     * Reads option texts under keys A to F, one per JSON key, so a four-key object gives the texts
     * of A, B, C and D. A missing letter yields an empty string, and malformed JSON is only
     * printed, which leaves the list empty.
     */
    private void setQuestion() {
        try {
            Log.e("AnswerFragment", mbankBean.getOptions());
            JSONObject js = new JSONObject(mbankBean.getOptions());
            String options = mbankBean.getOptions();
            options.replace("{", "");
            options.replace("}", "");
            Log.e("AnswerFragment", options);
            for (int i = 0; i < js.length(); i++) {
                String option = null;
                switch (i) {
                    case 0:
                        option = js.optString("A");
                        break;
                    case 1:
                        option = js.optString("B");
                        break;
                    case 2:
                        option = js.optString("C");
                        break;
                    case 3:
                        option = js.optString("D");
                        break;
                    case 4:
                        option = js.optString("E");
                        break;
                    case 5:
                        option = js.optString("F");
                        break;
                }
                // The separator character is stripped from each option text before display.
                String s = option.replace("、", "");
                data.add(s);
            }
            xuanXiangAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the asset named count + ".jpg"; returns null if the file is missing or cannot be
     * decoded.
     */
    private Bitmap getBitmap(int count) {
        //assets文件夹下获取文件流的方法
        String imageName = count + ".jpg";
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            is = getResources().getAssets().open(imageName);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Same as getBitmap for count + ".gif", decoded with BitmapFactory into a single bitmap.
     */
    private Bitmap getGifBitmap(int count) {
        //assets文件夹下获取文件流的方法
        String imageName = count + ".gif";
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            is = getResources().getAssets().open(imageName);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public int getLayout() {
        // Inflated once by onCreateView and then reused.
        return R.layout.fragment_answer_lower;
    }


    /**
     * Grades a multiple-choice answer when the confirm button is tapped, as wired by
     * AnswerFragment_ViewBinding. The picks and the correct answer are marked and picks are
     * locked. A right answer posts RightBean and may auto-advance; a wrong one posts WrongBean and
     * opens the answer panels.
     */
    public void onViewClicked() {
        xuanXiangAdapter.setFlag(choose, manswer, true);
        isSelect = false;
        if (duoRight(choose, manswer)) {
            isshow = false;
            EventBus.getDefault().post(new RightBean());
            // Unlike the one-pick path, only the stored isAutoNext flag decides here; the
            // test-mode and API-level switches are not applied.
            if (SharedPreferencesUtil.getInstance().getBoolean("isAutoNext")) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    viewPager.setCurrentItem(index + 1);
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        } else {
            isshow = true;
            EventBus.getDefault().post(new WrongBean());
        }
        initShow();
        confirmAnswer.setEnabled(false);
    }

    /**
     * Right only when both strings have the same length and every correct index appears among the
     * picks, so order does not matter. Picks "302" against answer "023" give true; picks "02" give
     * false by length alone.
     */
    private boolean duoRight(String choose, String manswer) {
        char[] chars = manswer.toCharArray();
        if (choose.length() == chars.length) {
            int num = 0;
            for (int i = 0; i < chars.length; i++) {
                if (choose.contains(chars[i] + "")) {
                    num++;
                }
            }
            if (num == chars.length) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
    /**
     * true reveals the answer: the correct indices are marked as if picked, picks are locked and
     * the panels are shown. false resets the page for a new try: picks are cleared, clicks
     * accepted again, panels hidden and marks removed.
     */
    public void isUpdate(boolean bl) {
        if (bl) {
            xuanXiangAdapter.setFlag(manswer, manswer, true);
            isSelect = false;
            isshow = true;
            initShow();
        } else {
            isSelect = true;
            isshow = false;
            choose = "";
            initShow();
            xuanXiangAdapter.setFlag("", manswer, true);
        }
    }

}
