/*
 * Shows a vertical, divider-separated list of titles read from the string array R.array.sings, and
 * opens SignDetailActivity for the tapped row. initView builds the layout manager, the adapter and
 * the screen title. initListener then attaches the click handler to that adapter, so initView must
 * run first. A row's position is stored as the row view's tag in onBindViewHolder and read back in
 * MyHodler.onClick. The activity's listener then sends it on as the "postion" extra, along with
 * the matching title.
 */
package com.talbelix.student.module.home.activity.theory.exercise.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.TbUtil;

public class SignWebActivity extends BaseActivity {
    @BindView(R.id.shorthand_recy)
    RecyclerView shorthandRecy;
    @BindView(R.id.common_title)
    TextView tv_title;
    private RecyclerView.LayoutManager shortHandLayoutManager;
    private SignListAdapter signListAdapter;
    private String[] signTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_sign_web;
    }

    @Override
    public void initView() {
        shortHandLayoutManager = new LinearLayoutManager(SignWebActivity.this, LinearLayoutManager.VERTICAL, false);
        shorthandRecy.setLayoutManager(shortHandLayoutManager);
        shorthandRecy.addItemDecoration(new DividerItemDecoration(SignWebActivity.this, DividerItemDecoration.VERTICAL));
        // The array order fixes the row positions; the click handler indexes the same array, so
        // pos picks the title of the row that was tapped.
        signTitle = getResources().getStringArray(R.array.sings);
        signListAdapter = new SignListAdapter(SignWebActivity.this, signTitle);
        shorthandRecy.setAdapter(signListAdapter);
        tv_title.setText("新版交警手势");
    }

    @Override
    public void initListener() {
        signListAdapter.setOnItemClickListener(new SignListAdapter.ItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, View itemView, int pos) {
                // The detail screen opens only when TbUtil.isNotFastClick() returns true;
                // otherwise the tap is dropped.
                if (TbUtil.isNotFastClick()) {
                    Intent signDetail = new Intent(SignWebActivity.this, SignDetailActivity.class);
                    // The zero-based row index goes under the key "postion" and the row text under
                    // "title"; tapping the third row sends 2 and signTitle[2].
                    signDetail.putExtra("postion", pos);
                    signDetail.putExtra("title", signTitle[pos]);
                    startActivity(signDetail);
                }
            }
        });

    }

    @Override
    public void getData() {

    }

    /**
     * Adapter over a plain String array; each row is the platform's simple_list_item_1 layout,
     * whose only TextView has the id android.R.id.text1.
     */
    static class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.MyHodler> {
        private ItemClickListener mListener = null;
        private Context mcontext;
        private String[] list;


        public SignListAdapter(Context mcontext, String[] res) {
            this.mcontext = mcontext;
            this.list = res;
        }

        public void setOnItemClickListener(ItemClickListener listener) {
            mListener = listener;
        }

        @NonNull
        @Override
        public MyHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row itself.
            final View inflate = LayoutInflater.from(mcontext).inflate(android.R.layout.simple_list_item_1, parent, false);

            // The holder is an inner class, so onClick reads the adapter's mListener field at
            // click time and sees a listener set after holders were created.
            return new MyHodler(inflate, mListener);
        }

        @Override
        public void onBindViewHolder(@NonNull MyHodler holder, int position) {


            // The position is rewritten on every bind because recycled rows move between
            // positions; onClick relies on this tag being current.
            holder.itemView.setTag(position);


            holder.tvSign.setText(list[position]);


        }

        @Override
        public int getItemCount() {
            // The row count equals the array length, so an empty array gives an empty list.
            return list.length;
        }

        //点击事件接口
        interface ItemClickListener {
            void setOnItemClickListener(View view, View Itemview, int pos);

        }

        //自定义HodlerView
        class MyHodler extends RecyclerView.ViewHolder implements View.OnClickListener {

            private TextView tvSign;

            public MyHodler(View itemView, ItemClickListener mListener) {
                super(itemView);
                // Writes the passed listener back into the adapter's own field, which is the value
                // the adapter supplied in onCreateViewHolder.
                SignListAdapter.this.mListener = mListener;
                tvSign = (TextView) itemView.findViewById(android.R.id.text1);
                itemView.setOnClickListener(this);

            }

            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The click listener is registered on the row view, so view and itemView are
                    // the same object here; the Integer cast depends on the tag set in
                    // onBindViewHolder.
                    mListener.setOnItemClickListener(itemView, view, (Integer) view.getTag());
                }
            }
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        // Runs when the back area R.id.ll_back is tapped; SignWebActivity_ViewBinding attaches
        // this handler.
        finish();
    }
}
