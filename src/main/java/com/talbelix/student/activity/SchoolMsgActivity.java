/*
 * A school mailbox screen where the user picks a suggestion category, writes a message and submits
 * it, and can also look up the school's phone lines and dial one. onCreate requests the category
 * list. The three server requests all answer through onReceivedData, which tells them apart by
 * apiId. A category response fills typeList and sets the default suggestionId. A successful save
 * closes the screen. A phone response fills phoneList and opens the phone dialog. The category
 * dropdown shares typeList and writes the picked entry back into suggestionId and tv_type, which
 * Confirm later sends.
 */
package com.talbelix.student.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.flyco.animation.BaseAnimatorSet;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.bean.ResultInfoDataNull;
import com.talbelix.student.module.user.adapter.SuggestPhoneAdapter;
import com.talbelix.student.module.user.model.SuggestPhoneBean;
import com.talbelix.student.bean.SuggestTypeBean;
import com.talbelix.student.retrofit.RetrofitService;
import com.talbelix.student.utils.HttpEngine;
import com.talbelix.student.utils.SharedPrefsUtil;
import com.talbelix.student.util.DensityUtils;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the callback for its own HTTP requests and as the child-click listener for the rows in
 * the phone dialog.
 */
public class SchoolMsgActivity extends BaseActivity implements HttpEngine.DataListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.pubContent)
    EditText pubContent;
    @BindView(R.id.rl_suggest_type)
    RelativeLayout rl_suggest_type;
    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * Replaced by a new dialog on every successful phone response.
     */
    private AlertDialog dialog;
    /**
     * Passed by reference to each PopTypeAdapter, so the dropdown shows whatever has been loaded
     * so far. A second category response would append to it rather than replace it.
     */
    private List<SuggestTypeBean.DataBean.ListBean> typeList = new ArrayList<>();
    /**
     * Stays 0 until the category list arrives or the user picks an entry, so a submit before then
     * sends "0".
     */
    private int suggestionId;
    /**
     * Non-null once the dropdown has been opened at least once; the row click handler checks this
     * before applying a selection.
     */
    CustomPopWindow popWindow;
    private SharedPrefsUtil sp;
    /**
     * Empty when no school id is stored, and then the school button sends no request.
     */
    private String schoolId;
    /**
     * Cleared and refilled on each phone response; the adapter built in alertSchoolDialog shares
     * this same list.
     */
    private List<SuggestPhoneBean.DataBean> phoneList = new ArrayList<>();
    private SuggestPhoneAdapter phoneAdapter;
    /**
     * Show and dismiss animations for the call confirmation dialog, created in onCreate and
     * replaceable through the setters below.
     */
    private BaseAnimatorSet mBasIn;
    private BaseAnimatorSet mBasOut;

    @Override
    public int getLayout() {
        return R.layout.activity_school_msg;
    }

    @Override
    public void initView() {
    }

    @Override
    public void getData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("学校信箱");
        RetrofitService.getInstance().getSuggestType(this);
        schoolId = SharedPrefsUtil.getStringValue(this, "schoolId", "");
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
    }

    @Override
    public void onReceivedData(int apiId, Object data, int extra) {
        if (apiId == RetrofitService.Api_saveMailInfo) {
            if (data != null) {
                ResultInfoDataNull resultInfoDataNull = (ResultInfoDataNull) data;
                // On success the screen finishes, but the server message is shown as a toast in
                // both cases.
                if (resultInfoDataNull.getFlg() == 1) {
                    finish();
                }
                ToastUtil.showToastCenter(resultInfoDataNull.getMsg());
            }
        }
        if (apiId == RetrofitService.Api_getSuggestType) {
            if (data != null) {
                SuggestTypeBean suggestTypeBean = (SuggestTypeBean) data;
                if (suggestTypeBean.getFlg() == 1) {
                    // The first entry becomes the default, e.g. a list starting with {id 3, name
                    // "A"} gives suggestionId 3 and tv_type "A". An empty list leaves both
                    // unchanged.
                    if (suggestTypeBean.getData() != null && suggestTypeBean.getData().getList().size() > 0) {
                        suggestionId = suggestTypeBean.getData().getList().get(0).getId();
                        tv_type.setText(suggestTypeBean.getData().getList().get(0).getName());
                        typeList.addAll(suggestTypeBean.getData().getList());
                    }
                }
            }
        }
        if (apiId == RetrofitService.Api_findSuggestPhone) {
            if (data != null) {
                SuggestPhoneBean suggestPhoneBean = (SuggestPhoneBean) data;
                if (suggestPhoneBean.getFlg() == 1) {
                    // An empty phone list opens no dialog at all.
                    if (suggestPhoneBean.getData() != null && suggestPhoneBean.getData().size() > 0) {
                        phoneList.clear();
                        phoneList.addAll(suggestPhoneBean.getData());
                        alertSchoolDialog();
                    }
                }
            }
        }
    }

    /**
     * Builds a new dialog from the phone list every time, shows it, and wires its close icon to
     * dismiss it.
     */
    private void alertSchoolDialog() {
        dialog = new AlertDialog.Builder(this, R.style.TransDialogStyle)
                .create();
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        // The content is set after show(), because showing an AlertDialog installs its own layout
        // into the window and would replace one set earlier.
        window.setContentView(R.layout.dialog_school_phone);
        RecyclerView rv_school_phone = window.findViewById(R.id.rl_school_phone);
        rv_school_phone.setLayoutManager(new LinearLayoutManager(this));
        phoneAdapter = new SuggestPhoneAdapter(phoneList);
        // Taps on row children are routed to onItemChildClick on this activity.
        phoneAdapter.setOnItemChildClickListener(this);
        rv_school_phone.setAdapter(phoneAdapter);
        phoneAdapter.notifyDataSetChanged();

        ImageView iv_exit = window.findViewById(R.id.iv_exit);
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.Confirm, R.id.rl_suggest_type, R.id.btn_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Confirm:
                // The text is trimmed before both the emptiness check and the request, so leading
                // and trailing spaces are never sent.
                String contentValue = pubContent.getText().toString().trim();
                if (TbUtil.isEmpty(contentValue)) {
                    ToastUtil.showToastCenter("请输入内容");
                    return;
                } else {
                    // Sends the stored phone value (empty if none), the category id as a decimal
                    // string (e.g. 5 becomes "5") and the content; the reply arrives as
                    // Api_saveMailInfo.
                    RetrofitService.getInstance().SaveMailInfo(this, SharedPrefsUtil.getStringValue(this, "phone", ""), suggestionId + "", contentValue);
                }
                break;
            case R.id.rl_suggest_type:
                showPopWindow();
                break;
            case R.id.btn_school:
                if (!TextUtils.isEmpty(schoolId)) {
                    // The reply arrives as Api_findSuggestPhone and opens the phone dialog if the
                    // list is non-empty.
                    RetrofitService.getInstance().findSuggestPhone(this, schoolId);
                }
                break;
        }
    }

    @Override
    public void onRequestEnd(int apiId) {

    }

    @Override
    public void onRequestStart(int apiId) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this screen from the app-wide activity registry once it is destroyed.
        AppManager.getAppManager().removeActivity(this);
    }

    /**
     * Sizes the popup to the category row's measured width and 201dp high (converted to pixels),
     * and drops it directly below that row with no offset. Each call builds a new popup and list.
     */
    private void showPopWindow() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_suggest_list, null);
        handleListView(dialogView);
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(dialogView)
                .enableBackgroundDark(false)
                .setBgDarkAlpha(0.7f)
                .size(rl_suggest_type.getMeasuredWidth(), DensityUtils.dp2px(this, 201))
                .create()
                .showAsDropDown(rl_suggest_type, 0, 0);
    }

    /**
     * Sets up a vertical list with line-coloured dividers over typeList; with an empty typeList
     * the popup shows no rows.
     */
    private void handleListView(View dialogView) {
        RecyclerView rlCar = dialogView.findViewById(R.id.rl_car);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rlCar.setLayoutManager(mLayoutManager);
        rlCar.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line)));
        PopTypeAdapter taskAdapter = new PopTypeAdapter(typeList);
        rlCar.setAdapter(taskAdapter);
        taskAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the list it was given rather than a copy, so it reflects later changes to typeList.
     */
    public class PopTypeAdapter extends RecyclerView.Adapter<PopTypeAdapter.MyViewHolder> {
        private List<SuggestTypeBean.DataBean.ListBean> carList;

        public PopTypeAdapter(List<SuggestTypeBean.DataBean.ListBean> carList) {
            this.carList = carList;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_car_item;

            public MyViewHolder(View view) {
                super(view);
                tv_car_item = (TextView) view.findViewById(R.id.tv_car);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggest, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            holder.tv_car_item.setText(carList.get(position).getName());
            // The listener is replaced on every bind and reads the row's entry by the position
            // captured at bind time.
            holder.tv_car_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(popWindow != null) {
                        // A pick updates both the id that Confirm sends and the visible label,
                        // then closes the dropdown.
                        suggestionId = carList.get(position).getId();
                        tv_type.setText(carList.get(position).getName());
                        popWindow.dissmiss();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            if (carList != null) {
                return carList.size();
            }
            return 0;
        }
    }

    public void setBasIn(BaseAnimatorSet mBasIn) {
        this.mBasIn = mBasIn;
    }

    public void setBasOut(BaseAnimatorSet mBasOut) {
        this.mBasOut = mBasOut;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // A row with no hotline shows a toast and opens no dialog.
                if (TextUtils.isEmpty(phoneList.get(position).getHotLine())) {
                    ToastUtil.showToastCenter("驾校未绑定号码");
                    return;
                }
                final MaterialDialog phoneDialog = new MaterialDialog(this);
                // The left button only closes the dialog; the right button closes it and hands the
                // number to diallPhone.
                phoneDialog.content(phoneList.get(position).getHotLine()).btnText("取消", "呼叫")
                        .showAnim(mBasIn).isTitleShow(false).widthScale(0.55f).contentTextSize(20f).dismissAnim(mBasOut).show();
                phoneDialog.setOnBtnClickL(
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                phoneDialog.dismiss();
                            }
                        },
                        new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                phoneDialog.dismiss();
                                diallPhone(phoneList.get(position).getHotLine());
                            }
                        });
                break;
        }

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, e.g. "12345" becomes
     * "tel:12345". The user still has to place the call, so no call permission is used here.
     */
    public void diallPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
