/*
 * Fills a list with the answer options of one question, one row per option string, showing an icon
 * next to the option text. The icon starts as the option's letter and is then replaced by right,
 * wrong or highlighted icons, comparing the position with the selected and correct answers. Those
 * answers are digit strings of zero-based option positions, and setFlag swaps them and redraws the
 * rows.
 */
package com.talbelix.student.module.exercise.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.utils.SharedPreferencesUtil;
import com.talbelix.student.utils.StartUtils;

import java.util.List;

public class XuanXiangAdapter extends BaseAdapter {
    private Context context;
    private List<String> data;
    /**
     * Both strings hold option positions as digits, for example "02" for options A and C when type
     * is 3, or "1" for a single answer.
     */
    private String choose, answer;
    private int type;
    private boolean ishow;

    public class ViewHolder {
        public ImageView iv_xuanxiang_item;
        public TextView tv_xuanxiang_item;

        ViewHolder() {
        }
    }

    public XuanXiangAdapter(Context context, List<String> data, String choose, String answer, int type, boolean ishow) {
        super();
        this.context = context;
        this.data = data;
        this.choose = choose;
        this.answer = answer;
        this.type = type;
        this.ishow = ishow;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertview == null) {
            // On Android 6.0 (API 23) and above rows use xuanxiang_item, and on older versions
            // they use xuanxiang_item_lower.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                convertview = LayoutInflater.from(context).inflate(R.layout.xuanxiang_item, parent, false);
            } else {
                convertview = LayoutInflater.from(context).inflate(R.layout.xuanxiang_item_lower, parent, false);
            }
            holder = new ViewHolder();
            holder.iv_xuanxiang_item = (ImageView) convertview.findViewById(R.id.iv_xuanxiang_item);
            holder.tv_xuanxiang_item = (TextView) convertview.findViewById(R.id.tv_xuanxiang_item);
            // The holder is stored as the view's tag so a recycled row skips the findViewById
            // lookups in the else branch.
            convertview.setTag(holder);
        } else {
            holder = (ViewHolder) convertview.getTag();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The theme is reread from shared preferences on every bind, defaulting to 0, and
            // applied only on API 23 and above.
            int theme = SharedPreferencesUtil.getInstance().getInt("setting_theme", 0);
            StartUtils.refreshUiAdapter(context, convertview, theme);
        }
        // 先预设选项图标，再根据作答结果更新
        if (position == 0) {
            // Only positions 0 to 5 map to the letter icons A to F.
            holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_a_normal);
        } else if (position == 1) {
            holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_b_normal);
        } else if (position == 2) {
            holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_c_normal);
        } else if (position == 3) {
            holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_d_normal);
        } else if (position == 4) {
            holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_e_normal);
        } else if (position == 5) {
            holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_f_normal);
        }
        // A null or empty selection means the question is unanswered, so the rows keep their
        // letter icons.
        if (choose == null || "".equals(choose)) {

        } else {
            switch (type) {
                //多选题
                case 3:
                    // Each character is one selected or correct position; with choose "13" and
                    // answer "12", row 1 gets right, row 3 gets wrong, row 2 gets its highlighted
                    // B-to-F style icon, and row 0 keeps its letter.
                    char[] selectAnswer = choose.toCharArray();
                    char[] rightAnswer = answer.toCharArray();
                    if (idSet(position, selectAnswer)) {//位置在选择中
                        if (isRight(position, rightAnswer)) {//选择在答案中
                            holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_right);
                        } else {
                            holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_wrong);
                        }
                    } else {
                        if (isRight(position, rightAnswer)) {//选择在答案中
                            switch (position) {
                                case 0:
                                    holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_a_select);
                                    break;
                                case 1:
                                    holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_b_select);
                                    break;
                                case 2:
                                    holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_c_select);
                                    break;
                                case 3:
                                    holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_d_select);
                                    break;
                                case 4:
                                    holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_e_select);
                                    break;
                                case 5:
                                    holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_f_select);
                                    break;
                            }
                        }
                    }
                    break;
                default:
                    // Single-answer types parse both strings as whole integers; with choose "2"
                    // and answer "0", row 2 gets wrong and row 0 gets right.
                    if (position == Integer.valueOf(choose)) {
                        if (Integer.valueOf(choose) - Integer.valueOf(answer) == 0) {//此处是自己选的答案，对的话打对号，不对的话打错号
                            holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_right);
                        } else {
                            holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_wrong);
                        }
                    }
                    //正确答案打对号
                    if (position == Integer.valueOf(answer)) {
                        // This check runs after the selection check, so the correct row shows
                        // right even when a different option was chosen.
                        holder.iv_xuanxiang_item.setImageResource(R.mipmap.details_ic_right);
                    }
                    break;
            }
        }
        //设置选项文字
        holder.tv_xuanxiang_item.setText(data.get(position));
        // The returned row is either the recycled view or the newly inflated one, now bound to
        // this position.
        return convertview;
    }

    /**
     * 更新选中的答案和正确的答案并刷新列表
     *
     * @param i    选择的答案
     * @param flag 正确的答案
     * @param b    是否显示
     */
    public void setFlag(String i, String flag, boolean b) {
        this.choose = i;
        this.answer = flag;
        this.ishow = b;
        // Notifying the list makes it call getView again for the visible rows, so the new icons
        // appear at once.
        notifyDataSetChanged();
    }

    public boolean idSet(int position, char[] str) {
        boolean isset = false;
        for (int x = 0; x < str.length; x++) {
            // Each character is parsed on its own, so only the positions 0 to 9 can match, and a
            // non-digit character makes Integer.valueOf throw NumberFormatException.
            if (position == Integer.valueOf("" + str[x])) {
                isset = true;
                break;
            }
        }
        return isset;
    }

    public boolean isRight(int position, char[] str) {
        boolean isSet = false;
        for (int x = 0; x < str.length; x++) {
            // The same scan as idSet, applied to the correct-answer characters, with the same
            // single-digit parsing.
            if (position == Integer.valueOf("" + str[x])) {
                isSet = true;
                break;
            }
        }
        return isSet;
    }
}
