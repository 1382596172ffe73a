/*
 * Shows the forwarded post as a read-only card and sends the reader's words with its id as a new
 * post. initView fills the card from the intent, and a publish tap passes viewClick's repeat and
 * login checks before reaching forward, which calls the presenter. resultPublishResult or
 * requestErrResult answers and clears the publishing flag that forward set, so only one request is
 * in flight at a time.
 */
package com.talbelix.student.module.community.publish.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseMvpActivity;
import com.talbelix.student.module.community.channel.model.ChannelBean;
import com.talbelix.student.module.community.msg.MsgType;
import com.talbelix.student.module.community.publish.model.PublishResultBean;
import com.talbelix.student.module.community.publish.present.PublishPresent;
import com.talbelix.student.module.community.publish.view.PublishView;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.NetWorkUtil;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.util.ToastUtil;
import com.talbelix.student.widget.GlideApp;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 转发动态: the reader adds a few words to another post and publishes it as a new post that
 * carries the old one (forwardId). Opened from ShareUtil's share sheet with the extras
 * "forwardId", "imageUrl" (the post's first picture, relative to BASE_URL), "name" and "content".
 */
public class ForwardActivity extends BaseMvpActivity<PublishPresent> implements PublishView {
    private static final String BASE_URL = "http://203.0.113.10:9001/";

    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * Id of the post being forwarded, read once in initView; an empty or missing id stops forward
     * with a toast.
     */
    private String forwardId;
    /**
     * True from the saveDynamic call until either result callback runs; forward returns at once
     * while it is set.
     */
    private boolean publishing;

    @Override
    public int getLayout() {
        return R.layout.activity_forward;
    }

    /**
     * Builds a presenter only when none was passed in, and attaches this activity so the
     * PublishView callbacks below receive its answers.
     */
    @Override
    public void setPresenter(PublishPresent presenter) {
        if (presenter == null) {
            this.presenter = new PublishPresent();
            this.presenter.attachView(this);
        }
    }

    @Override
    public void initView() {
        forwardId = getIntent().getStringExtra("forwardId");
        String imageUrl = getIntent().getStringExtra("imageUrl");
        tv_name.setText("@" + getIntent().getStringExtra("name"));
        tv_content.setText(TbUtil.utf8ToString(getIntent().getStringExtra("content")));
        // A null or empty path hides the picture instead of loading the bare base URL.
        if (TextUtils.isEmpty(imageUrl)) {
            iv_image.setVisibility(View.GONE);
        } else {
            iv_image.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(BASE_URL + imageUrl).placeholder(R.mipmap.common_image).into(iv_image);
        }
    }

    @Override
    public void getData() {

    }

    @OnClick({R.id.ll_back, R.id.tv_publish})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                startIntentBack();
                break;
            case R.id.tv_publish:
                // A publish tap goes on only when it is not a quick repeat and the user is logged
                // in.
                if (TbUtil.isNotFastClick() && TbUtil.checkLogin(this)) {
                    forward();
                }
                break;
        }
    }

    private void forward() {
        if (publishing) {
            return;
        }
        String content = et_content.getText().toString().trim();
        // The limit applies to the trimmed text, counted in Java chars. An empty comment passes,
        // so a post can be forwarded with no words of its own.
        if (content.length() > 500) {
            ToastUtil.showToastCenter("内容过长");
            return;
        }
        if (TextUtils.isEmpty(forwardId)) {
            ToastUtil.showToastCenter("该动态不存在");
            return;
        }
        // With no connection nothing is sent and no message is shown; publishing stays false so a
        // later tap can try again.
        if (NetWorkUtil.isNetworkConnected(this)) {
            publishing = true;
            String userId = SharedPreferencesUtil.getInstance().getString("userId", "");
            // A forward has no pictures, place or channel of its own.
            presenter.saveDynamic(TbUtil.stringToUtf8(content), "", "", userId, forwardId, "不显示位置", "[]");
        }
    }

    @Override
    public void resultPublishResult(PublishResultBean resultBean) {
        // Cleared first so that any answer, a failed one included, lets the reader publish again.
        publishing = false;
        if (resultBean != null) {
            if (resultBean.getFlg() == 1) {
                ToastUtil.showToastCenter("转发成功");
                // These are the same three MsgType events that PublishActivity posts after a
                // successful publish, each with an empty payload.
                EventBus.getDefault().post(new MsgType(5305, ""));
                EventBus.getDefault().post(new MsgType(5306, ""));
                EventBus.getDefault().post(new MsgType(5307, ""));
                startIntentBack();
            } else {
                // Any flg other than 1 shows the server's own message.
                ToastUtil.showToastCenter(resultBean.getMsg());
            }
        } else {
            ToastUtil.showToastCenter("服务器错误");
        }
    }

    @Override
    public void resultChannelList(String owner, ChannelBean channelBean) {

    }

    @Override
    public void requestErrResult(String msg) {
        // A network error only resets the flag and shows a toast; the written text stays so the
        // reader can retry.
        publishing = false;
        ToastUtil.showToastCenter("转发失败，请重试");
    }

    /**
     * The keyboard is hidden first, while et_content still has a window token; AppManager's
     * finishActivity then closes the screen.
     */
    private void startIntentBack() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_content.getWindowToken(), 0);
        }
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so that it also hides the keyboard; unlike PublishActivity, there
        // is no discard prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startIntentBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
