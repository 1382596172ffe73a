/*
 * Lists the entries of a string array in a vertical RecyclerView with divider lines and opens
 * SignDetailActivity for the tapped row, passing its position under "postion" and its text under
 * "title". initView must run before initListener, because the listener is attached to the adapter
 * that initView creates. The nested adapter records each row's position in the row view's tag, and
 * the holder's click handler reads it back to report the tap.
 */
package com.talbelix.student.module.exercise.activity;

import android.content.Context;
import android.content.Intent;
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
import com.talbelix.student.module.base.BaseActivity;

public class SignWebActivity extends BaseActivity {

    @BindView(R.id.shorthand_recy)
    RecyclerView shorthandRecy;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private RecyclerView.LayoutManager shortHandLayoutManager;
    private SignListAdapter SignListAdapter_2;
    private String[] signTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_sign_web;
    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        shortHandLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        shorthandRecy.setLayoutManager(shortHandLayoutManager);
        shorthandRecy.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //初始化
        signTitle = getResources().getStringArray(R.array.sings);


        SignListAdapter_2 = new SignListAdapter(this,signTitle);
        shorthandRecy.setAdapter(SignListAdapter_2);
        tv_title.setText("新版交警手势");
    }

    @Override
    public void initListener() {
        SignListAdapter_2.setOnItemClickListener(new SignListAdapter.ItemClickListener() {
            @Override
            public void setOnItemClickListener(View parentView, View childView, final int position) {

                Intent intent = new Intent(SignWebActivity.this, SignDetailActivity.class);
                intent.putExtra("postion",position);
                // signTitle is the very array the adapter displays, so this index gives the tapped
                // row's text.
                intent.putExtra("title",signTitle[position]);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.ll_title_left)
    public void onViewClicked() {
        finish();
    }


    /**
     * Adapter over a String array that inflates the platform's one-line list item for each row and
     * reports row taps through ItemClickListener.
     */
    static class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.MyHodler> {
        private Context mcontext;
        private String[] list;
        private ItemClickListener mListener = null;

        public SignListAdapter(Context mcontext, String[] list) {
            this.mcontext = mcontext;
            this.list = list;
        }

        public void setOnItemClickListener(ItemClickListener listener) {
            this.mListener = listener;
        }
        @Override
        public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mcontext).inflate(android.R.layout.simple_list_item_1, parent, false);
            MyHodler myHodler = new MyHodler(view,mListener);
            return myHodler;
        }

        @Override
        public void onBindViewHolder(MyHodler holder, int position) {
            // The tag is rewritten whenever a recycled view is rebound, so onClick reports the
            // position the row currently shows.
            holder.itemView.setTag(position);
            holder.tvSign.setText(list[position]);
        }

        @Override
        public int getItemCount() {
            // Row count is the array length; an empty array shows no rows.
            return list.length;
        }


        class MyHodler extends RecyclerView.ViewHolder implements View.OnClickListener{
            private TextView tvSign;
            public MyHodler(View itemView, ItemClickListener listener) {
                super(itemView);
                // MyHodler declares no mListener, so this assigns the adapter's field; onClick
                // reads that same field at tap time.
                mListener = listener;
                tvSign = (TextView) itemView.findViewById(android.R.id.text1);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Both view arguments are the row view, since the listener sits on itemView;
                    // the cast unboxes the Integer tag set in onBindViewHolder.
                    mListener.setOnItemClickListener(itemView, v, (int) v.getTag());
                }
            }
        }
        interface ItemClickListener {
            void setOnItemClickListener(View parentView, View childView, int position);
        }
    }

}
