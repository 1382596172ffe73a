/*
 * Renders the answer options of one question. Each row shows the option text and a letter icon A
 * to F chosen by its position. Once choose holds a value, icons switch to right, wrong or
 * highlighted-letter marks by comparing each position with choose and answer. Types other than 3
 * treat both as a single index, while type 3 treats each as a string of one-digit indexes. setFlag
 * replaces these values and rebinds every row.
 */
package com.talbelix.student.module.home.activity.theory.exercise.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talbelix.student.R;

import java.util.List;

/**
 * 选项item的适配器
 */

public class XuanXiangAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    private List<String> data;
    /**
     * Value 3 selects multi-choice marking; any other value uses single-index comparison.
     */
    private int type;
    /**
     * Null or empty means nothing is chosen yet, so only letter icons show; otherwise it must
     * parse as digits.
     */
    private String choose;
    private String answer;
    private boolean ishow;

    public XuanXiangAdapter(Context context, List<String> data, String choose, String answer
            , int type, boolean ishow) {
        super(R.layout.xuanxiang_item_lower, data);
        this.context = context;
        this.data = data;
        this.choose = choose;
        this.answer = answer;
        this.type = type;
        this.ishow = ishow;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        //显示选项
        int position = helper.getLayoutPosition();
        // Letter icons exist for positions 0 to 5 only.
        switch (position) {
            case 0:
                helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_a_normal);
                break;
            case 1:
                helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_b_normal);
                break;
            case 2:
                helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_c_normal);
                break;
            case 3:
                helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_d_normal);
                break;
            case 4:
                helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_e_normal);
                break;
            case 5:
                helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_f_normal);
                break;

        }
        //显示结果
        if (choose != null && !choose.equals("")) {
            // Single choice: choose "1" with answer "2" marks row 1 wrong and row 2 right, and
            // every other row keeps its letter.
            if (type != 3) {
                if (position == Integer.valueOf(choose) &&
                        Integer.valueOf(choose) - Integer.valueOf(answer) == 0) {
                    //选中正确的
                    helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_right);

                } else if (position == Integer.valueOf(choose) &&
                        Integer.valueOf(choose) - Integer.valueOf(answer) != 0) {
                    //选中错误的
                    helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_wrong);
                }
                // Runs after the choice check so the correct row shows the right mark whether or
                // not it was picked.
                if (position == Integer.valueOf(answer)) {
                    helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_right);
                }
            } else {
                // Each character is one option index, e.g. "02" means options 0 and 2.
                char[] chooseC = choose.toCharArray();
                char[] answerC = answer.toCharArray();

                // Multi choice with choose "02" and answer "01": row 0 is right, row 2 is wrong,
                // row 1 (missed) gets the highlighted B, and row 3 keeps its plain letter.
                if (idSet(position, chooseC) && !isRight(position, answerC)) {
                    helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_wrong);
                } else if (idSet(position, chooseC) && isRight(position, answerC)) {
                    helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_right);
                } else if (!idSet(position, chooseC) && isRight(position, answerC)) {
                    switch (position) {
                        case 0:
                            helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_a_select);
                            break;
                        case 1:
                            helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_b_select);
                            break;
                        case 2:
                            helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_c_select);
                            break;
                        case 3:
                            helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_d_select);
                            break;
                        case 4:
                            helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_e_select);
                            break;
                        case 5:
                            helper.setImageResource(R.id.iv_xuanxiang_item, R.mipmap.details_ic_f_select);
                            break;
                    }
                }
            }
        }
        // Text is set last and read from the stored list by position, independent of the icon
        // logic above.
        helper.setText(R.id.tv_xuanxiang_item, data.get(position));
    }

    /**
     * Replaces the choice and answer strings and rebinds all rows so the marks update together.
     */
    public void setFlag(String choose, String answer, boolean ishow) {
        this.choose = choose;
        this.answer = answer;
        this.ishow = ishow;
        notifyDataSetChanged();
    }

    /**
     * 多选专用  选择的答案
     */
    public boolean idSet(int position, char[] chooseC) {
        // Converts each character to a one-digit number, so '3' matches position 3. A non-digit
        // character makes Integer.valueOf throw, and an empty array returns false.
        for (int i = 0; i < chooseC.length; i++) {
            char s = chooseC[i];
            if (position == Integer.valueOf(s + "")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 多选 专用 正确对比
     */
    public boolean isRight(int position, char[] answerC) {
        // Same digit-by-digit check against the correct-answer characters, returning true at the
        // first match.
        for (int i = 0; i < answerC.length; i++) {
            char s = answerC[i];
            if (position == Integer.valueOf(s + "")) {
                return true;
            }
        }
        return false;
    }

}
