/*
 * Fills a RecyclerView with one summary row followed by one row per mistake category, each showing
 * a title, an image, an error rate and a pass or fail badge. Row 0 draws on the totals errorTest
 * and noDoTest, and row n reads index n-1 of the parallel lists list, numberRightList and
 * allNumberList. Rates come from division as two-decimal strings that are parsed back to doubles,
 * and an error share of 0.40 or less counts as passed. Each row stores its position as its view
 * tag, which the holder hands to the MyItemClickListener on click.
 */
package com.talbelix.student.module.home.activity.theory.examination.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.app.App;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TestMisTakesAdapter extends RecyclerView.Adapter<TestMisTakesAdapter.MyHodler> {

    /**
     * Category codes as decimal strings. Each must parse as an int and, together with App.KEMU,
     * select a valid index into titles and frist_picture.
     */
    private List<String> list = new ArrayList<>();
    private Context mcontext;
    private List<Integer> nuberList = new ArrayList<>();
    /**
     * Parallel to list: the right answers and question counts for each category, read at the same
     * index.
     */
    private List<Integer> numberRightList = new ArrayList<>();
    private List<Integer> allNumberList = new ArrayList<>();

    private int[] frist_picture;
    private String[] titles;
    private MyItemClickListener mListener = null;
    private int errorTest,noDoTest;

    public TestMisTakesAdapter(Context context, List<String> list, List<Integer> nuberList, List<Integer> numberRight
            , List<Integer> allNumberList, int errorTest, int noDoTest, int[] frist_picture, String[] titles) {
        this.mcontext = context;
        this.list = list;
        this.allNumberList = allNumberList;
        this.nuberList = nuberList;
        this.numberRightList = numberRight;

        this.errorTest = errorTest;
        this.noDoTest = noDoTest;
        this.frist_picture = frist_picture;
        this.titles = titles;

    }

    @Override
    public MyHodler onCreateViewHolder( ViewGroup parent, int viewType) { //获得Holder的作用
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_test_mistakes, parent, false);//获得布局文件

        return new MyHodler(view, mListener);
    }

    @Override
    public int getItemCount() {
        // The extra count is the summary row at position 0, so category rows are offset by one.
        return list.size() + 1;//加了个全部错题
    }

    @Override
    public void onBindViewHolder( MyHodler holder, int position) {//这个方法用于绑定数据，赋值操作

        // The tag carries the position for the click callback; the holder reads it back from the
        // clicked view.
        holder.itemView.setTag(position);
        String rate;
        if (position == 0) {
            holder.mistake_title.setText("全部错题");
            holder.mistake_image.setBackgroundResource(frist_picture[0]);
            if (App.KEMU == 1) {
                // The summary error share is wrong plus unanswered over a total of 100 questions
                // when App.KEMU is 1, else over 50. For example, 20 wrong and 10 unanswered out of
                // 100 gives "0.30".
                rate = division(errorTest + noDoTest, 100);
            } else {
                rate = division(errorTest + noDoTest, 50);
            }
            if ((1 - Double.parseDouble(rate) < 0.4) || 1 - Double.parseDouble(rate)==0.4) {
                holder.mistake_iswin.setBackgroundResource(R.drawable.test_mistakes_win);
                holder.mistake_iswin.setTextColor(Color.parseColor("#2873dd"));
                holder.mistake_iswin.setText("达标");
            } else {
                holder.mistake_iswin.setBackgroundResource(R.drawable.test_mistakes);
                holder.mistake_iswin.setTextColor(Color.parseColor("#f45c4b"));//设置文字颜色
                holder.mistake_iswin.setText("未达标");
            }
        } else {

            if (App.KEMU == 1) {
                // Codes map to indices by a fixed offset. With App.KEMU 1 a code of 3 picks
                // titles[1] and frist_picture[2]; otherwise a code of 21 picks the same pair. So
                // frist_picture runs one ahead of titles, and its slot 0 is the summary image.
                holder.mistake_title.setText(titles[Integer.parseInt(list.get(position - 1)) - 2]);
                holder.mistake_image.setBackgroundResource(frist_picture[Integer.parseInt(list.get(position - 1))-1]);
            } else {
                holder.mistake_title.setText(titles[Integer.parseInt(list.get(position - 1)) - 20]);
                holder.mistake_image.setBackgroundResource(frist_picture[Integer.parseInt(list.get(position - 1))-19]);

            }
            // For category rows the rate is a right-answer share; for example, 7 of 10 gives
            // "0.70".
            rate = division(numberRightList.get(position - 1), allNumberList.get(position - 1));

        }


        if (position == 0) {
            // Row 0's rate is already an error share, so it is shown as is, and the badge set here
            // is the one row 0 keeps.
            holder.mistake_rate.setText("错误率:" + Double.parseDouble(rate) * 100 + "%");
            if ((Double.parseDouble(rate) < 0.4) || Double.parseDouble(rate) == 0.4) {
                holder.mistake_iswin.setBackgroundResource(R.drawable.test_mistakes_win);
                holder.mistake_iswin.setTextColor(Color.parseColor("#2873dd"));
                holder.mistake_iswin.setText("达标");
            } else {
                holder.mistake_iswin.setBackgroundResource(R.drawable.test_mistakes);
                holder.mistake_iswin.setTextColor(Color.parseColor("#f45c4b"));//设置文字颜色
                holder.mistake_iswin.setText("未达标");
            }
        } else {
            // Category rows turn the right share into an error share: 0.70 right gives about 0.30
            // error, which passes.
            holder.mistake_rate.setText("错误率:" + (1 - Double.parseDouble(rate)) * 100 + "%");
            if ((1 - Double.parseDouble(rate) < 0.4) || 1 - Double.parseDouble(rate) == 0.4) {
                holder.mistake_iswin.setBackgroundResource(R.drawable.test_mistakes_win);
                holder.mistake_iswin.setTextColor(Color.parseColor("#2873dd"));
                holder.mistake_iswin.setText("达标");
            } else {
                holder.mistake_iswin.setBackgroundResource(R.drawable.test_mistakes);
                holder.mistake_iswin.setTextColor(Color.parseColor("#f45c4b"));//设置文字颜色
                holder.mistake_iswin.setText("未达标");
            }
        }
    }

    /**
     * Divides in float and formats to two decimals with US symbols, so the decimal separator is a
     * dot that Double.parseDouble accepts. For example, 1 of 3 gives "0.33"; a b of zero yields a
     * non-finite quotient.
     */
    public static String division(int a, int b) {
        DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        float c = a / (float) b;

        return df.format(c).toString();
    }

    class MyHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mistake_title, mistake_iswin, mistake_rate;
        private ImageView mistake_image;

        public MyHodler(View itemView, MyItemClickListener listener) {
            super(itemView);
            // Assigns the adapter's own listener field, since the holder is an inner class.
            mListener = listener;
            mistake_title = (TextView) itemView.findViewById(R.id.mistake_title);
            mistake_rate = (TextView) itemView.findViewById(R.id.mistake_rate);
            mistake_iswin = (TextView) itemView.findViewById(R.id.mistake_iswin);
            mistake_image = (ImageView) itemView.findViewById(R.id.mistake_image);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // v is the item view, so its tag is the position set in onBindViewHolder.
                mListener.setOnItemClickListener(itemView, v, (Integer) v.getTag());//回掉传递点击数据
            }
        }
    }

    /**
     * 自定义接口 用于回调点击事件
     */
    public interface MyItemClickListener {
        void setOnItemClickListener(View parent, View view, int position);
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mListener = listener;
    }
}
