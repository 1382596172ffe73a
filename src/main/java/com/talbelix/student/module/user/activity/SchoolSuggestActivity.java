/*
 * Runs the school-mailbox screen, where the user picks a suggestion type, writes feedback and can
 * phone the driving school. The presenter's result callbacks drive the screen: resultSuggestList
 * fills typeList and sets a default suggestionId, resultSuggestPhone fills phoneList and opens the
 * phone dialog, and resultSaveMailInfo closes the screen on success. The confirm button checks the
 * text, then sends the stored phone, suggestionId and content through the presenter. The type
 * popup and the phone dialog each build an adapter over the activity's own lists, so item clicks
 * change activity state directly.
 */
package com.talbelix.student.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.community.widgets.EmojiExcludeFilter;
import com.talbelix.student.module.user.adapter.SuggestPhoneAdapter;
import com.talbelix.student.module.user.model.SuggestListBean;
import com.talbelix.student.module.user.model.SuggestPhoneBean;
import com.talbelix.student.module.user.present.SuggestPresenter;
import com.talbelix.student.module.user.view.SuggestView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.DensityUtils;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.CustomPopWindow;
import com.talbelix.student.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's SuggestView and as the item-child click listener for the phone list in
 * the dialog.
 */
public class SchoolSuggestActivity extends BaseMvpActivity<SuggestPresenter> implements SuggestView, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The untyped-access view fields are filled by SchoolSuggestActivity_ViewBinding and set back
     * to null by its unbind.
     */
    TextView title;
    RelativeLayout rl_suggest_type;
    TextView tv_type;

    EditText et_content;

    TextView btn_school;

    private AlertDialog dialog;
    /**
     * Read from shared preferences in initView, empty when nothing is stored, and sent as the
     * first argument of saveMailInfo.
     */
    private String phone;
    /**
     * Filled only by resultSuggestPhone; SuggestPhoneAdapter is built over this same list, so
     * positions in onItemChildClick index into it.
     */
    private List<SuggestPhoneBean.DataBean> phoneList = new ArrayList<>();
    /**
     * Appended to on each successful type load and shared by reference with PopTypeAdapter.
     */
    private List<SuggestListBean.DataBean.ListBean> typeList = new ArrayList<>();
    private SuggestPhoneAdapter phoneAdapter;
    /**
     * Assigned each time showPopWindow runs; PopTypeAdapter clicks only act while it is non-null.
     */
    CustomPopWindow popWindow;
    /**
     * Id of the chosen suggestion type; it stays 0 until a type list arrives or the user picks
     * one.
     */
    private int suggestionId;
    private String schoolId;

    @Override
    public int getLayout() {
        return R.layout.activity_school_suggest;
    }

    @Override
    public void initView() {
        title.setText("驾校信箱");
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        // 如果有驾校id则有一键拨打功能
        schoolId = SharedPreferencesUtil.getInstance().getString("schoolId", "");
        // The call-school button shows only when a school id is stored, and viewClick checks
        // schoolId again before looking up phones.
        if (TextUtils.isEmpty(schoolId)) {
            btn_school.setVisibility(View.GONE);
        } else {
            btn_school.setVisibility(View.VISIBLE);
        }

        // 设置禁止输入表情
        et_content.setFilters(new InputFilter[]{new EmojiExcludeFilter()});


    }

    @Override
    public void getData() {
        // With no network nothing is requested, typeList stays empty and tapping the type row does
        // nothing.
        if (NetWorkUtil.isNetworkConnected(this))
            presenter.findSuggestList();
    }

    @Override
    public void requestErrResult(String err) {

    }

    /**
     * 获取所有建议类型
     */
    @Override
    public void resultSuggestList(SuggestListBean suggestListBean) {
        // A null bean is treated as a server fault; a non-null bean counts as usable only when flg
        // is 1 and at least one type is returned, otherwise the screen keeps its current type
        // silently.
        if (suggestListBean != null) {
            if (suggestListBean.getFlg() == 1 && suggestListBean.getData() != null && suggestListBean.getData().getList().size() > 0) {
                suggestionId = suggestListBean.getData().getList().get(0).getId(); // 默认意见问题是第一个选项的内容
                // 建议类型初始化
                tv_type.setText(suggestListBean.getData().getList().get(0).getName());
                typeList.addAll(suggestListBean.getData().getList());
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    /**
     * 查询驾校联系方式
     */
    @Override
    public void resultSuggestPhone(SuggestPhoneBean suggestPhoneBean) {
        if (suggestPhoneBean != null) {
            if (suggestPhoneBean.getFlg() == 1 && suggestPhoneBean.getData() != null && suggestPhoneBean.getData().size() > 0) {
                // Clearing first means repeated lookups show only the latest numbers instead of
                // stacking them.
                phoneList.clear();
                phoneList.addAll(suggestPhoneBean.getData());
                // The dialog opens only once numbers arrive; a failed or empty reply shows nothing
                // and no toast.
                alertSchoolDialog();
            }
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void resultSaveMailInfo(CommonBean commonBean) {
        if (commonBean != null) {
            // On success the screen is finished first, and the server message is shown as a toast
            // whether or not flg is 1.
            if (commonBean.getFlg() == 1) {
                AppManager.getAppManager().finishActivity();
            }
            ToastUtil.showToastCenter(commonBean.getMsg());
        } else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }


    @Override
    public void setPresenter(SuggestPresenter presenter) {
        // A presenter is created and attached only when null is passed, so its results are
        // delivered back to this activity.
        if (presenter == null) {
            this.presenter = new SuggestPresenter();
            this.presenter.attachView(this);
        }
    }


    /**
     * Reached from the debounced click listeners set by SchoolSuggestActivity_ViewBinding for the
     * back, type, confirm and call-school views.
     */
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                startIntentBack();
                break;
            case R.id.rl_suggest_type:
                // The popup needs loaded types; before resultSuggestList succeeds the tap is
                // ignored.
                if (typeList.size() > 0) {
                    showPopWindow();
                }
                break;
            case R.id.btn_confirm:
                // The whole submit branch runs only when TbUtil.isNotFastClick returns true.
                if (TbUtil.isNotFastClick()) {
                    String content = et_content.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showToastCenter("请输入内容");
                        return;
                    }
                    // Length is counted after trimming, so for example "  abcd  " becomes "abcd"
                    // with 4 characters and is rejected.
                    if (content.length() < 5) {
                        ToastUtil.showToastCenter("意见不少于5个字");
                        return;
                    }

                    // The int id is turned into a string here, e.g. 3 becomes "3"; with no network
                    // the tap does nothing.
                    if (NetWorkUtil.isNetworkConnected(this))
                        presenter.saveMailInfo(phone, suggestionId + "", content);
                }
                break;
            case R.id.btn_school:
                if (!TextUtils.isEmpty(schoolId))
                    findSchoolPhone();
                break;
            default:
                break;
        }
    }

    /**
     * 查找驾校联系方式
     */
    private void findSchoolPhone() {
        if (NetWorkUtil.isNetworkConnected(this))
            presenter.findSuggesPhone(schoolId);
    }

    private void showPopWindow() {
        // Inflated without a parent because the popup supplies its own container.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_suggest_list, null);
        handleListView(contentView);

        // The popup is as wide as the type row, measured at tap time, and 201dp high converted to
        // pixels, then drops down directly under the row.
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) //控制亮度
                .size(rl_suggest_type.getMeasuredWidth(), DensityUtils.dp2px(this, 201))
                .create()
                .showAsDropDown(rl_suggest_type, 0, 0);
    }

    /**
     * Fills the popup's RecyclerView with a vertical list of typeList entries, separated by 1-unit
     * dividers in the line color.
     */
    private void handleListView(View view) {
        RecyclerView rv_car = (RecyclerView) view.findViewById(R.id.rl_car);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_car.setLayoutManager(layoutManager);
        rv_car.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line)));
        PopTypeAdapter mcarAdapter = new PopTypeAdapter(typeList);

        rv_car.setAdapter(mcarAdapter);
        mcarAdapter.notifyDataSetChanged();
    }

    /**
     * 一键拨打电话
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position comes from SuggestPhoneAdapter, which shares phoneList; an entry with an
        // empty hotline shows a toast instead of dialing.
        if (TextUtils.isEmpty(phoneList.get(position).getHotLine())) {
            ToastUtil.showToastCenter("暂无驾校联系方式");
            return;
        }
        diallPhone(phoneList.get(position).getHotLine());

    }

    /**
     * An inner class, so its click handler can write the activity's suggestionId, tv_type and
     * popWindow.
     */
    public class PopTypeAdapter extends RecyclerView.Adapter<PopTypeAdapter.MyViewHolder> {
        private List<SuggestListBean.DataBean.ListBean> carList;

        public PopTypeAdapter(List<SuggestListBean.DataBean.ListBean> carList) {
            this.carList = carList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggest, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.tv_car_item.setText(carList.get(position).getName());
            holder.tv_car_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popWindow != null) {
                        // Choosing a row stores its id, shows its name in the type row and closes
                        // the popup.
                        suggestionId = carList.get(position).getId();
                        tv_type.setText(carList.get(position).getName());
                        popWindow.dissmiss();
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            if (carList != null) {
                return carList.size();
            }
            return 0;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView tv_car_item;

            public MyViewHolder(View view) {
                super(view);
                tv_car_item = (TextView) view.findViewById(R.id.tv_car);
            }
        }
    }


    /**
     * dialog弹框显示驾校联系方式
     */
    private void alertSchoolDialog() {
        // A new dialog is built on every successful lookup and replaces the one held in the field.
        dialog = new AlertDialog.Builder(SchoolSuggestActivity.this, R.style.TransDialogStyle).create();

        dialog.setCancelable(true);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // The dialog window's content is swapped for the custom phone layout after show(), and the
        // later lookups search that layout.
        dialogWindow.setContentView(R.layout.dialog_school_phone);

        RecyclerView rl_school_phone = (RecyclerView) dialogWindow.findViewById(R.id.rl_school_phone);
        rl_school_phone.setLayoutManager(new LinearLayoutManager(this));

        phoneAdapter = new SuggestPhoneAdapter(phoneList);
        // Item child clicks in the list are routed to onItemChildClick of this activity.
        phoneAdapter.setOnItemChildClickListener(this);

        rl_school_phone.setAdapter(phoneAdapter);
        phoneAdapter.notifyDataSetChanged();

        ImageView iv_exit = (ImageView) dialogWindow.findViewById(R.id.iv_exit);
        iv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only dismisses; phoneList keeps its data until the next lookup clears it.
                dialog.dismiss();
            }
        });
    }

    // 调用系统拨号界面
    public void diallPhone(String number) {
        // ACTION_DIAL opens the system dialer with the number filled in, e.g. "12345" becomes
        // "tel:12345", and the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    // 监听物理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen and hides the keyboard, then the event is still passed
        // on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startIntentBack();
            if (et_content != null) {
                hideKeyBoard();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startIntentBack() {
        // Finishes through AppManager, then hides the keyboard; et_content is checked because
        // unbind sets it to null.
        AppManager.getAppManager().finishActivity();
        if (et_content != null) {
            hideKeyBoard();
        }
    }

    private void hideKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
        }
    }


}
