/*
 * Shows one exercise question on a ViewPager page. The question's options come from the JSON on
 * the BankBean, and its answer letters are converted to option indexes so taps can be checked
 * against them. Typeid 1 and 2 are graded on the first tap. Typeid 3 collects toggled positions
 * until the confirm button grades them. Each grade posts RightBean or WrongBean on EventBus,
 * reveals the answer and analysis panels on a wrong answer, and may move the pager to the next
 * page after 500 ms. Sticky EvenMsg events and the stored theme setting restyle the page.
 */
package com.talbelix.student.module.exercise.fragment;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talbelix.student.R;
import com.talbelix.student.customView.CommonPopupWindow;
import com.talbelix.student.database.model.BankBean;
import com.talbelix.student.database.model.EvenMsg;
import com.talbelix.student.module.base.BaseFragment;
import com.talbelix.student.module.exercise.adapter.XuanXiangAdapter;
import com.talbelix.student.module.exercise.model.RightBean;
import com.talbelix.student.module.exercise.model.WrongBean;
import com.talbelix.student.utils.ActivityUtil;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.StartUtils;
import com.talbelix.student.widget.GlideApp;
import com.talbelix.student.widget.MyListView;

import io.reactivex.annotations.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class AnswerFragment extends BaseFragment {
    @BindView(R.id.tv_detail_type)
    TextView tvDetailType;
    @BindView(R.id.tv_title_dati)
    TextView tvTitleDati;
    @BindView(R.id.fragment_answer_lv)
    MyListView fragmentAnswerLv;
    @BindView(R.id.tv_title_summarize)
    TextView tvTitleSummarize;
    @BindView(R.id.tv_title_official)
    TextView tvTitleOfficial;
    @BindView(R.id.fragment_answer_pc)
    ImageView fragmentAnswerPc;
    @BindView(R.id.confirm_answer)
    Button confirmAnswer;
    @BindView(R.id.answer_answer)
    TextView answerAnswer;
    @BindView(R.id.answer_show)
    LinearLayout answerShow;
    @BindView(R.id.answer_Interpretation)
    LinearLayout answerInterpretation;
    @BindView(R.id.fragment_answer_scroll)
    NestedScrollView scrollView;

    Unbinder unbinder;
    /**
     * Set to 1 for typeid 3 and to 0 for typeid 1 or 2 in initView; other typeids leave it at 0.
     */
    private int TYPE = 0;
    /**
     * Correct answer as option indexes, one digit per letter, e.g. answer "AC" becomes "02";
     * duoRight and the adapter compare choices against it.
     */
    private String manswer = "";
    /**
     * Option texts in key order A to F, refilled by setQuestion and shown through
     * xuanXiangAdapter.
     */
    private List<String> data;
    private XuanXiangAdapter xuanXiangAdapter;
    /**
     * User's picked positions as digits: one digit for single-answer questions, or the toggled set
     * for typeid 3, such as "13"; empty means nothing picked yet.
     */
    private String choose = "";
    /**
     * True while the question still accepts taps; grading clears it and isUpdate(false) sets it
     * again.
     */
    private boolean isSelect = true;
    private BankBean mbankBean;
    /**
     * Whether the answer and analysis panels are shown; set after a wrong answer or by
     * isUpdate(true).
     */
    private boolean isshow;
    private ViewPager viewPager;
    /**
     * Page position of this question; the pager is moved to index + 1 to advance.
     */
    private int index;
    /**
     * Kept across onCreateView calls so the page keeps its views, chosen option and image when the
     * pager rebuilds it.
     */
    private View rootView;
    private CommonPopupWindow popupWindow;


    /**
     * Used when the system recreates the fragment; onCreateView then reads the question and index
     * back from the arguments.
     */
    public AnswerFragment() {

    }

    /**
     * The pager and this page's index are kept so a correct answer can advance to index + 1. The
     * question and index are also kept as arguments, so a page the system recreates has them again.
     */
    public AnswerFragment(BankBean mbankBean, ViewPager viewPager, int index) {
        super();
        this.mbankBean = mbankBean;
        this.viewPager = viewPager;
        this.index = index;
        Bundle args = new Bundle();
        args.putParcelable("bankBean", mbankBean);
        args.putInt("index", index);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mbankBean is null only after recreation through the no-arg constructor; the cast assumes
        // the container passed in is the ViewPager itself.
        if (mbankBean == null) {
            mbankBean = getArguments().getParcelable("bankBean");
            index = getArguments().getInt("index");
            viewPager = (ViewPager) container;
        }
        // Inflated once per instance, so getLayout is only consulted the first time and a later
        // theme flag change does not swap the layout of a cached page.
        if(rootView == null){
            rootView = inflater.inflate(getLayout(), null);
        }
        // the cached root view may still be attached to a previous container
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Re-applies the stored theme (key setting_theme, default 0) on API 23 and above each time the
     * page resumes.
     */
    @Override
    public void onResume() {
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            StartUtils.refreshUiFragment(getActivity(),rootView, SharedPreferencesUtil.getInstance().getInt("setting_theme",0));
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        // Registered in onStart and unregistered only in onDestroy, so theme events still arrive
        // while stopped; the check avoids EventBus rejecting a second registration of the same
        // subscriber.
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
        // setQuestion, called from getData and updateUi, relies on the data list and adapter
        // created further down in this method.
        final String answer = mbankBean.getAnswer();
        char[] chars = answer.toCharArray();
        // Applies the current isshow and isSelect, so a rebuilt view shows the same panel and
        // button state as before.
        initShow();
        // Typeid 3 keeps the confirm button and shows the answer with "、" after each letter, e.g.
        // "AC" is shown as "A、C、".
        if (mbankBean.getTypeid() == 3) {
            confirmAnswer.setVisibility(View.VISIBLE);
            TYPE = 1;
            tvDetailType.setText("多选题");
            String my = "";
            for (int x = 0; x < chars.length; x++) {
                my += chars[x] + "、";
            }
            answerAnswer.setText(my);
        } else {
            // Typeid 2 and 1 hide the confirm button because the first tap grades; any other
            // typeid leaves the button and labels as the layout has them.
            if (mbankBean.getTypeid() == 2) {
                confirmAnswer.setVisibility(View.GONE);
                TYPE = 0;
                tvDetailType.setText("单选题");
                answerAnswer.setText(answer);
            } else if (mbankBean.getTypeid() == 1) {
                confirmAnswer.setVisibility(View.GONE);
                TYPE = 0;
                tvDetailType.setText("判断题");
                answerAnswer.setText(answer);
            }
        }

        // map answer letters A-F to option indexes 0-5
        if(TextUtils.isEmpty(manswer))
        {
            // Guarded by the empty check so the digits are appended only once per instance even
            // though initView runs again for rebuilt views; letters outside A-F are dropped, so
            // "BD" gives "13".
            for (int x = 0; x < chars.length; x++) {
                if ((chars[x] + "").equals("A")) {
                    manswer += "0";
                } else if ((chars[x] + "").equals("B")) {
                    manswer += "1";
                } else if ((chars[x] + "").equals("C")) {
                    manswer += "2";
                } else if ((chars[x] + "").equals("D")) {
                    manswer += "3";
                } else if ((chars[x] + "").equals("E")) {
                    manswer += "4";
                } else if ((chars[x] + "").equals("F")) {
                    manswer += "5";
                }

            }
        }

        // A new empty list and adapter on each call; rows appear only after setQuestion fills the
        // list and notifies the adapter.
        data = new ArrayList<>();
        xuanXiangAdapter = new XuanXiangAdapter(activity, data, null, null, mbankBean.getTypeid(), false);
        fragmentAnswerLv.setAdapter(xuanXiangAdapter);
        // A choice made before the view was rebuilt is marked again against manswer.
        if(!TextUtils.isEmpty(choose))
        {
            xuanXiangAdapter.setFlag(choose,manswer,true);
            Log.e(TAG+mbankBean.getId(),"setFlag");

        }else
            Log.e(TAG+mbankBean.getId(),"setFlag---");


    }

    @Override
    public void getData() {

        // The option rows come first, then title and analysis text; the leading spaces are part of
        // the shown text.
        setQuestion();
        tvTitleDati.setText("              " + mbankBean.getTitle());
        tvTitleOfficial.setText("                    " + mbankBean.getAnalysis());

        // Both URLs come from the question id, e.g. id 57 gives the base URL plus "57.jpg" and
        // "57.gif"; the image view stays hidden unless one of them loads.
        final String jpgurl = ActivityUtil.Base_Image_Url + mbankBean.getId() + ".jpg";
        final String gifurl = ActivityUtil.Base_Image_Url + mbankBean.getId() + ".gif";
        fragmentAnswerPc.setVisibility(View.GONE);
        // Each request loads a bitmap only to learn that the file exists; on success the view is
        // shown and the same URL is loaded again into it so a GIF can animate. If both files
        // exist, both requests write into the same view.
        GlideApp.with(getActivity()).asBitmap().load(gifurl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    fragmentAnswerPc.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(gifurl).into(fragmentAnswerPc);
                }
            }
        });
        GlideApp.with(getActivity()).asBitmap().load(jpgurl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    fragmentAnswerPc.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(jpgurl).into(fragmentAnswerPc);
                }
            }
        });
    }

    /**
     * Sticky, so the latest message is delivered as soon as onStart registers. Types above 2 are
     * ignored; on API 23 and above the page is restyled and the option list is cleared and
     * refilled so the rows are rebuilt.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateUi(EvenMsg msg) {
        if (msg.getTYPE() > 2) return;
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
            StartUtils.refreshUiFragment(getActivity(),rootView, msg.getTYPE());
            data.clear();
            setQuestion();
        }
    }

    /**
     * Picks the layout from the is_setting_theme flag; only the first inflation in onCreateView
     * reads it.
     */
    @Override
    public int getLayout() {
        if (SharedPreferencesUtil.getInstance().getBoolean("is_setting_theme")) {
            return R.layout.fragment_answer;
        } else {
            return R.layout.fragment_answer_lower;
        }
    }

    @Override
    public void initListener() {
        fragmentAnswerLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps after grading are ignored; for typeid 3 the flag is cleared only by the
                // confirm button.
                if (isSelect) {
                    // Single-answer path: the first tap grades at once by comparing the position
                    // digit with manswer, e.g. the third row gives "2", which is right only if the
                    // answer letter was C.
                    if (mbankBean.getTypeid() != 3) {
                        choose = position + "";
                        xuanXiangAdapter.setFlag(choose, manswer, true);
                        // Cleared right after the tap is recorded, so later taps on this question
                        // do nothing.
                        isSelect = false;
                        if ((position + "").equals(manswer)) {
                            isshow = false;
                            EventBus.getDefault().post(new RightBean());
                            // On a correct answer, below API 23 isAutoNext is forced on; from API
                            // 23 it is forced on only in test mode, otherwise the stored value
                            // decides.
                            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M){
                                SharedPreferencesUtil.getInstance().putBoolean("isAutoNext",true);
                            }else {
                                if(SharedPreferencesUtil.getInstance().getBoolean("is_test_mode",false))
                                {

                                    SharedPreferencesUtil.getInstance().putBoolean("isAutoNext",true);
                                }
                            }

                            if (SharedPreferencesUtil.getInstance().getBoolean("isAutoNext")) {
                                // Waits 500 ms on a background thread, then moves the pager to
                                // index + 1 on the UI thread; an exception from the page change is
                                // caught and logged.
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
                            // A wrong answer reveals the answer and analysis panels and posts
                            // WrongBean.
                            isshow = true;
                            EventBus.getDefault().post(new WrongBean());
                        }
                        // initShow also disables the confirm button, because isSelect is now
                        // false.
                        initShow();

                        // In test mode the pager advances after every graded tap, right or wrong;
                        // a correct answer with isAutoNext set therefore schedules two delayed
                        // moves to the same index + 1.
                        if(SharedPreferencesUtil.getInstance().getBoolean("is_test_mode",false))
                        {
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
                        // Multi-select path (typeid 3): the position digit is toggled in choose
                        // and the row icon is switched directly between pressed and normal,
                        // without notifying the adapter; positions above 5 change only choose.
                        String name = String.valueOf(position);
                        // indexOf works because positions are single digits 0-5, e.g. choose "03"
                        // plus a tap on row 1 gives "031".
                        if (choose.indexOf(name) == -1) {
                            choose = choose + position;
                            XuanXiangAdapter.ViewHolder viewHolder = (XuanXiangAdapter.ViewHolder) fragmentAnswerLv.getChildAt(position).getTag();
                            switch (position) {
                                case 0:
                                    viewHolder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_a_pressed);
                                    break;
                                case 1:
                                    viewHolder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_b_pressed);
                                    break;
                                case 2:
                                    viewHolder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_c_pressed);
                                    break;
                                case 3:
                                    viewHolder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_d_pressed);
                                    break;
                                case 4:
                                    viewHolder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_e_pressed);
                                    break;
                                case 5:
                                    viewHolder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_f_pressed);
                                    break;
                            }

                        } else {
                            // Removes the digit again, e.g. "031" after a second tap on row 3
                            // becomes "01"; a single digit used as a regex matches only itself.
                            choose = choose.replaceAll(name, "");
                            XuanXiangAdapter.ViewHolder viewHolder = (XuanXiangAdapter.ViewHolder) fragmentAnswerLv.getChildAt(position).getTag();
                            switch (position) {
                                case 0:
                                    viewHolder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_a_normal);
                                    break;
                                case 1:
                                    viewHolder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_b_normal);
                                    break;
                                case 2:
                                    viewHolder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_c_normal);
                                    break;
                                case 3:
                                    viewHolder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_d_normal);
                                    break;
                                case 4:
                                    viewHolder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_e_normal);
                                    break;
                                case 5:
                                    viewHolder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_f_normal);
                                    break;
                            }

                        }
                    }
                }
            }
        });
    }


    /**
     * Shows or hides the answer and analysis panels from isshow and enables the confirm button
     * only while isSelect is true.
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

    private void setQuestion() {
        try {
            Log.e("AnswerFragment", mbankBean.getOptions());
            // Malformed JSON throws here, so nothing is added to the list and the adapter is not
            // notified; the error is only printed.
            JSONObject jsonObject = new JSONObject(mbankBean.getOptions());
            String options = mbankBean.getOptions();
            options.replace("{", "");
            options.replace("}", "");
            Log.e("AnswerFragment", options);
            // Row i reads key A plus i, so JSON with keys A, B and D has length 3 and shows A, B
            // and then an empty third row, since optString returns "" for the missing C.
            for (int i = 0; i < jsonObject.length(); i++) {
                String s = null;
                switch (i) {
                    case 0:
                        s = jsonObject.optString("A");
                        break;
                    case 1:
                        s = jsonObject.optString("B");
                        break;
                    case 2:
                        s = jsonObject.optString("C");
                        break;
                    case 3:
                        s = jsonObject.optString("D");
                        break;
                    case 4:
                        s = jsonObject.optString("E");
                        break;
                    case 5:
                        s = jsonObject.optString("F");
                        break;

                }
                // The "、" separator is stripped from each option text before it is listed.
                s = s.replace("、","");
                data.add(s);
            }
            xuanXiangAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes path + ".jpg" from the app assets; returns null if the file cannot be opened or
     * decoded.
     */
    private Bitmap getBitmap(int path) {
        Bitmap image = null;
        String assets_pic = path + ".jpg";

        try {
            AssetManager am = getResources().getAssets();
            InputStream is = am.open(assets_pic);
            image = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Same as getBitmap for path + ".gif", decoded into a single still bitmap.
     */
    private Bitmap getGifBitmap(int path) {
        Bitmap image = null;
        String assets_pic = path + ".gif";
        try {
            AssetManager am = getResources().getAssets();
            InputStream is = am.open(assets_pic);
            image = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return image;
    }


    /**
     * Grades a typeid 3 answer: the choice is marked against manswer and input is locked, then
     * RightBean or WrongBean is posted. If the answer is right and isAutoNext is set, the pager
     * moves to index + 1 after 500 ms. The button is disabled last so the question is graded only
     * once.
     */
    @OnClick(R.id.confirm_answer)
    public void onViewClicked() {
        xuanXiangAdapter.setFlag(choose, manswer, true);
        isSelect = false;
        if (duoRight(choose, manswer)) {

            isshow = false;
            EventBus.getDefault().post(new RightBean());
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
     * True only when choose has as many digits as manswer and contains each of manswer's digits,
     * so order does not matter: "20" matches "02", while "012" does not.
     */
    private boolean duoRight(String choose, String manswer) {
        char[] chars = manswer.toCharArray();
        if (choose.length() == chars.length) {
            int flag = 0;
            for (int x = 0; x < chars.length; x++) {
                if (choose.contains(chars[x] + "")) {
                    flag++;
                }
            }
            if (flag == chars.length) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the page from outside: true marks the correct options as chosen, shows the panels and
     * locks input; false clears the choice, hides the panels and accepts taps again. Both branches
     * need the adapter that initView creates.
     */
    public void isUpdate(boolean b) {
        if (b) {
            xuanXiangAdapter.setFlag(manswer, manswer, true);
            isshow = true;
            initShow();
            confirmAnswer.setEnabled(false);
            isSelect = false;
        } else {
            isSelect = true;
            isshow = false;
            choose = "";
            initShow();
            xuanXiangAdapter.setFlag("", manswer, true);
        }
    }

}
