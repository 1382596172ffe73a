/*
 * Runs the account settings screen. initView reads the stored phone, QQ and WeChat openids and
 * password flag from shared preferences and sets the labels from them, and viewClick handles taps
 * on the screen's rows. A QQ or WeChat bind fetches an openid through the Umeng SDK and passes it
 * to the presenter; an unbind asks for confirmation in a dialog and then calls the presenter. The
 * presenter replies through resultBind, resultCancleBind and resultDoLoginOut, which update the
 * preferences and labels. bindType is set on each bind-row tap and tells those replies which
 * platform they answer.
 */
package com.talbelix.student.module.user.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.talbelix.student.R;
import com.talbelix.student.app.CommonBean;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.content.Contents;
import com.talbelix.student.content.EventMsg;
import com.talbelix.student.content.MsgType;
import com.talbelix.student.module.login.activity.CheckOldPhoneActivity;
import com.talbelix.student.module.user.present.UserSettingPresenter;
import com.talbelix.student.module.user.view.UserSettingView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.DataCleanManager;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.StartUtils;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.webview.CommonX5WebView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserSettingActivity extends BaseMvpActivity<UserSettingPresenter> implements UserSettingView {

    /**
     * Filled in by UserSettingActivity_ViewBinding from the layout and set back to null by its
     * unbind. They must not be read before binding or after unbinding.
     */
    TextView title;
    LinearLayout ll_login;
    TextView btn_login_exit;
    Switch msg_switch;
    TextView tv_cash;
    TextView tv_bind_wx;
    TextView tv_bind_qq;
    TextView tv_pwd_status;
    TextView tv_version;

    /**
     * openid from the last completed getPlatformInfo call; resultBind saves it under the key that
     * bindType selects.
     */
    private String openId;
    /**
     * 1 for QQ, 2 for WeChat. It is set on every tap of a bind row and read later by the
     * asynchronous resultBind and resultCancleBind.
     */
    private int bindType;

    /**
     * Values read once in initView. The openid fields are not refreshed after a bind or unbind,
     * because those paths read and write the preferences directly. onEvent also sets hasPwd.
     */
    private String qQOpenid;
    private String wXOpenid;
    private String phone;
    /**
     * An empty value or "0" means no password is set; any other value counts as set.
     */
    private String hasPwd;

    @Override
    public int getLayout() {
        return R.layout.activity_user_setting;
    }
    @Override
    public void initView() {
        title.setText("设置");
        tv_version.setText("V"+TbUtil.getVersionName(UserSettingActivity.this));
        phone = SharedPreferencesUtil.getInstance().getString("phone", "");
        wXOpenid = SharedPreferencesUtil.getInstance().getString("wXOpenid", "");
        qQOpenid = SharedPreferencesUtil.getInstance().getString("qQOpenid", "");
        hasPwd = SharedPreferencesUtil.getInstance().getString("hasPwd", "");

        // An empty stored phone is treated as logged out, so the login block and the logout button
        // are hidden.
        if (TextUtils.isEmpty(phone)) {
            ll_login.setVisibility(View.GONE);
            btn_login_exit.setVisibility(View.GONE);
        } else {
            ll_login.setVisibility(View.VISIBLE);
            btn_login_exit.setVisibility(View.VISIBLE);
        }
        // Both branches use the same grey; only the text differs. Empty or "0" shows 未设置, any
        // other value shows 重置密码.
        if (TextUtils.isEmpty(hasPwd)||"0".equals(hasPwd)){
            tv_pwd_status.setText("未设置");
            tv_pwd_status.setTextColor(getResources().getColor(R.color.c_999999));

        }else {

            tv_pwd_status.setText("重置密码");
            tv_pwd_status.setTextColor(getResources().getColor(R.color.c_999999));
        }
        // The label text also serves as the bind state: viewClick compares it with 已绑定 to choose
        // between the unbind dialog and a new login. These strings must stay identical to the ones
        // there.
        if (TextUtils.isEmpty(wXOpenid)) {
            tv_bind_wx.setText("未绑定");
            tv_bind_wx.setTextColor(getResources().getColor(R.color.c_999999));
        }else {
            tv_bind_wx.setText("已绑定");
            tv_bind_wx.setTextColor(getResources().getColor(R.color.c_3399));
        }
        if (TextUtils.isEmpty(qQOpenid)) {
            tv_bind_qq.setTextColor(getResources().getColor(R.color.c_999999));
            tv_bind_qq.setText("未绑定");
        }else {
            tv_bind_qq.setText("已绑定");
            tv_bind_qq.setTextColor(getResources().getColor(R.color.c_3399));
        }

        // Push messages default to on when nothing is stored. The switch is set before the
        // listener is attached, so restoring its state does not call bindAccount or delAccount.
        boolean msgOpen = SharedPreferencesUtil.getInstance().getBoolean("msgOpen", true);
        if (msgOpen){
            msg_switch.setChecked(true);
        } else {
            msg_switch.setChecked(false);
        }
        msg_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // On binds the push account to the stored phone and off removes it. The choice is
                // saved as msgOpen so the next initView restores it.
                if (isChecked) {
                    XGPushManager.bindAccount(UserSettingActivity.this,SharedPreferencesUtil.getInstance().getString("phone", ""));
                    SharedPreferencesUtil.getInstance().putBoolean("msgOpen",true);
                }else {
                    XGPushManager.delAccount(UserSettingActivity.this, SharedPreferencesUtil.getInstance().getString("phone", ""));
                    SharedPreferencesUtil.getInstance().putBoolean("msgOpen",false);
                }
            }
        });

        // If computing the cache size throws, the stack trace is printed and the label keeps its
        // layout text.
        try {
            tv_cash.setText(DataCleanManager.getTotalCacheSize(UserSettingActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void getData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens in onStart but removal only in onDestroy, so the isRegistered check
        // stops a second registration when the activity restarts.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 密码设置成功后刷新密码状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMsg eventMsg) {

        // Only the password-updated message is handled. Setting hasPwd to "1" makes the next
        // rl_set_pwd tap open CheckOldPhoneActivity with type 2.
        if (eventMsg.getType() == MsgType.UPDATE_USERSETTING_PWD) {
            hasPwd = "1";
            tv_pwd_status.setText("重置密码");
            tv_pwd_status.setTextColor(getResources().getColor(R.color.c_999999));
        }
    }

    /**
     * Called for every click target wired by the binding class, switching on the view id. The
     * bind, password, update and about rows also pass through TbUtil.isNotFastClick, so a tap it
     * rejects does nothing.
     */
    public void viewClick(View view) {
        switch (view.getId()) {

            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.rl_cash:
                // The size label is cleared instead of recomputed.
                DataCleanManager.clearAllCache(UserSettingActivity.this);
                tv_cash.setText("");
                break;
            case R.id.rl_bind_qq:
                if (TbUtil.isNotFastClick()) {
                    // bindType must be set before the dialog or the login starts, because the
                    // presenter's later reply reads it to decide which label and key to change.
                    bindType = 1;
                    if ("已绑定".equals(tv_bind_qq.getText().toString().trim())) {
                        cancleBindDialog("返回","解绑",1);
                    }else {
                        thirdLogin(SHARE_MEDIA.QQ,"1");
                    }
                }
                break;
            case R.id.rl_bind_wx:
                if (TbUtil.isNotFastClick()) {
                    bindType = 2;
                    if ("已绑定".equals(tv_bind_wx.getText().toString().trim())) {
                        cancleBindDialog("返回","解绑",2);
                    }else {
                        thirdLogin(SHARE_MEDIA.WEIXIN,"2");
                    }
                }
                break;
            case R.id.rl_set_pwd:
                if (TbUtil.isNotFastClick()){
                    // Same test as initView: type 1 when no password is set, type 2 otherwise.
                    if (TextUtils.isEmpty(hasPwd)||"0".equals(hasPwd)) {
                        startActivity(new Intent(UserSettingActivity.this, CheckOldPhoneActivity.class).putExtra("type",1));

                    }else {
                        startActivity(new Intent(UserSettingActivity.this, CheckOldPhoneActivity.class).putExtra("type",2));

                    }
                }
                break;
            case R.id.rl_check_update:
                // 手动检查版本更新
                if (TbUtil.isNotFastClick())StartUtils.getInstance(this).checkVersion(true);
                break;
            case R.id.btn_login_exit:
                // Logout is sent only when a network is connected; offline, the tap has no effect
                // and shows no message.
                if (NetWorkUtil.isNetworkConnected(this)) {
                    presenter.doLoginOut();
                }
                break;
            case R.id.ll_about_app:
                if (TbUtil.isNotFastClick()){
                    Intent intent = new Intent(UserSettingActivity.this, CommonX5WebView.class);
                    intent.putExtra("link", Contents.ABOUT_APP_URL);
                    intent.putExtra("title","关于我们");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Checks that the client app is installed, removes any stored authorization for the platform,
     * then asks for platform info. On completion it sends the returned openid to the presenter,
     * with type "1" for QQ or "2" for WeChat.
     */
    private void thirdLogin(SHARE_MEDIA shareModel,final String type) {//友盟第三方登录

        UMShareAPI mShareAPI = UMShareAPI.get(UserSettingActivity.this);
        boolean isInstall = mShareAPI.isInstall(UserSettingActivity.this, shareModel);
        if (!isInstall) {

            // Only QQ and WeChat have messages; another platform would return silently.
            if ( shareModel == SHARE_MEDIA.QQ){
                ToastUtil.showToastCenter("您还没有安装QQ");

            } else if ( shareModel == SHARE_MEDIA.WEIXIN){
                ToastUtil.showToastCenter("您还没有安装微信");
            }
            return;
        }

        // The callbacks here are empty, and getPlatformInfo is called right after without waiting
        // for them.
        mShareAPI.deleteOauth(UserSettingActivity.this, shareModel, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });

        mShareAPI.getPlatformInfo(UserSettingActivity.this, shareModel, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Stored in the field so resultBind can save it once the server confirms.
                openId = map.get("openid");

                // Offline, the openid is kept but no bind request is sent and no message is shown.
                if (NetWorkUtil.isNetworkConnected(UserSettingActivity.this)) {
                    presenter.bindQQAndWx("2","" + type, openId,phone, "");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtil.showToastCenter(throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }


    /**
     * Shows a confirmation dialog with the given cancel and confirm labels; type 1 means QQ and
     * any other value means WeChat. The openid to unbind is read from the preferences when the
     * dialog opens.
     */
    private void cancleBindDialog(String goon, String continueOp, final int type) {
        final String openids;
        final String name;
        if (type == 1) {
            openids = SharedPreferencesUtil.getInstance().getString("qQOpenid", "");
            name = "QQ";
        }else {
            openids = SharedPreferencesUtil.getInstance().getString("wXOpenid", "");
            name = "微信";
        }
        final Dialog dialog = new Dialog(UserSettingActivity.this, R.style.Dialog);
        View view = View.inflate(UserSettingActivity.this, R.layout.dialog_appoint, null);
        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        title.setText("解除绑定");
        content.setText("确定要解除账号与" + name + "的关联吗");
        Button btn_continue = view.findViewById(R.id.btn_confirm);
        Button btn_cancel = view.findViewById(R.id.btn_cancle);
        btn_cancel.setText(goon);
        btn_continue.setText(continueOp);
        dialog.setContentView(view);
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes even when offline; in that case no unbind request is sent.
                if (NetWorkUtil.isNetworkConnected(UserSettingActivity.this)) {
                    presenter.cancleBind("" + type,openids);
                }
                dialog.cancel();

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    //    退出登录
    @Override
    public void resultDoLoginOut(CommonBean bean) {
        // A null bean is shown as a server error. flg 1 means success: the device and push account
        // are removed, every stored login key is cleared, the activity finishes, and three
        // EventBus messages tell other screens to refresh. The server message is shown for any
        // non-null reply.
        if (bean != null){
            if (bean.getFlg() == 1){
                // Uses the phone field read in initView, so clearing the stored phone below does
                // not affect these two calls.
                StartUtils.getInstance(this).deleteUserDevice(phone);
                XGPushManager.delAccount(this, phone);
                SharedPreferencesUtil.getInstance().putString("studentId", "");
                SharedPreferencesUtil.getInstance().putString("phone", "");
                SharedPreferencesUtil.getInstance().putString("schoolId", "");
                SharedPreferencesUtil.getInstance().putString("wXOpenid", "");
                SharedPreferencesUtil.getInstance().putString("qQOpenid", "");
                SharedPreferencesUtil.getInstance().putString("hasPwd", "");
                AppManager.getAppManager().finishActivity(UserSettingActivity.this);
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_USER_FRAGMENT));
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_HOME_FRAGMENT));
                EventBus.getDefault().post(new EventMsg(MsgType.UPDATE_COMMUNITY_USERID));
            }
            ToastUtil.showToastCenter(bean.getMsg());
        }else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }
    //    绑定QQ/微信
    @Override
    public void resultBind(CommonBean bean) {
        // On flg 1, bindType chooses the key and label, and the saved value is openId from the
        // last getPlatformInfo.
        if (bean != null){
            if (bean.getFlg() == 1){
                if (bindType == 1) {
                    SharedPreferencesUtil.getInstance().putString("qQOpenid", openId);
                    tv_bind_qq.setText("已绑定");
                    tv_bind_qq.setTextColor(getResources().getColor(R.color.c_3399));
                }else if (bindType == 2){
                    SharedPreferencesUtil.getInstance().putString("wXOpenid", openId);
                    tv_bind_wx.setText("已绑定");
                    tv_bind_wx.setTextColor(getResources().getColor(R.color.c_3399));

                }
            }
            ToastUtil.showToastCenter(bean.getMsg());

        }else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }
    //    解绑
    @Override
    public void resultCancleBind(CommonBean bean) {
        // On flg 1, bindType chooses which stored openid is cleared and which label returns to
        // 未绑定.
        if (bean != null){
            if (bean.getFlg() == 1){

                if (bindType == 1) {
                    SharedPreferencesUtil.getInstance().putString("qQOpenid", "");
                    tv_bind_qq.setText("未绑定");
                    tv_bind_qq.setTextColor(getResources().getColor(R.color.c_999999));

                }else if (bindType == 2){
                    tv_bind_wx.setText("未绑定");
                    tv_bind_wx.setTextColor(getResources().getColor(R.color.c_999999));

                    SharedPreferencesUtil.getInstance().putString("wXOpenid","");
                }
            }
            ToastUtil.showToastCenter(bean.getMsg());
        }else {
            ToastUtil.showToastCenter("服务器异常");
        }
    }

    @Override
    public void setPresenter(UserSettingPresenter presenter) {
        // A fresh presenter is created and attached only when the argument is null; a non-null
        // argument is not stored.
        if (presenter == null) {
            this.presenter = new UserSettingPresenter();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void requestErrResult(String errResult) { }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Every result is forwarded to the Umeng SDK so the login flows started in thirdLogin
            // receive their results.
            UMShareAPI.get(UserSettingActivity.this).onActivityResult(requestCode, resultCode, data);

    }
}
