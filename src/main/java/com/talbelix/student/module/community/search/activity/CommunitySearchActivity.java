/*
 * Search input screen whose target depends on the int extra "type". A value of 1 opens
 * CommunitySearchAllActivity, and 2 opens CommunitySearchChannelActivity with the caller's
 * channelId. A search starts from a keyboard search, go or done action, or from a tap on
 * tv_search; an empty query only shows a toast. Leaving through ll_back or the back key sets
 * result code 1003 and finishes, hiding the keyboard where et_search is bound.
 */
package com.talbelix.student.module.community.search.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class CommunitySearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;

    @Override
    public int getLayout() {
        return R.layout.activity_community_search;
    }

    @Override
    public void initView() {
        // The 200 ms delay gives the view time to attach, so that a window token exists before the
        // keyboard is asked for.
        et_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInputFromWindow();
            }
        }, 200);

    }


    private void showSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow both hides the keyboard and returns whether it was showing, so
        // this method works as a toggle: it hides an open keyboard, and otherwise focuses the
        // field and opens one.
        boolean isShow = imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        if (isShow) {
            hideKeyBoard();
        } else {
            if (!et_search.hasFocus()) {
                et_search.setFocusable(true);
                et_search.setFocusableInTouchMode(true);
                et_search.requestFocus();
                ShowKeyboard();
            } else
                ShowKeyboard();
        }
    }

    private void ShowKeyboard() {

        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED opens the keyboard even though the user did not tap the field.
        m.showSoftInput(et_search, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void getData() {

    }

    @Override
    public void initListener() {
        et_search.setOnEditorActionListener(this);
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The search button appears when the field gains focus and is never hidden again
                // here.
                if (b) {
                    tv_search.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 跳转搜索结果
     */
    private void skipSearchChannelResult() {
        // Read on every search; getInt gives 0 when the key is absent. Any type other than 1 or 2
        // does nothing after the empty check.
        int type = getIntent().getExtras().getInt("type");
        String searchContent = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtil.showToastCenter("请输入搜索内容");
        } else {
            if (type == 1) {
                //搜索全部
                Intent intent = new Intent(this, CommunitySearchAllActivity.class);
                intent.putExtra("searchContent", searchContent);
                startActivity(intent);
            } else if (type == 2) {
                //搜索频道
                Intent intent = new Intent(this, CommunitySearchChannelActivity.class);
                // channelId is forwarded from this screen's own extras, not typed by the user.
                intent.putExtra("channelId", getIntent().getExtras().getString("channelId"));
                intent.putExtra("searchContent", searchContent);
                startActivity(intent);

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onEditorAction(TextView view, int actionid, KeyEvent event) {
        // All three keyboard actions count as a search; returning true consumes the action, and
        // false leaves other actions to default handling.
        if ((actionid == EditorInfo.IME_ACTION_SEARCH) || (actionid == EditorInfo.IME_ACTION_GO) || (actionid == EditorInfo.IME_ACTION_DONE)) {
            if (et_search != null) {
                hideKeyBoard();
            }
            skipSearchChannelResult();
            return true;
        }

        return false;
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //捕捉返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The event is still passed to super afterwards.
            startIntentBack();
            if (et_search != null) {
                hideKeyBoard();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.ll_back, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                if (et_search != null) {
                    hideKeyBoard();
                }
                skipSearchChannelResult();
                break;
            case R.id.ll_back:
                startIntentBack();
                break;
        }
    }

    private void startIntentBack() {
        Intent intent = new Intent();
        // The starting activity receives code 1003 with an empty Intent when this screen is left
        // through back.
        setResult(1003, intent);
        AppManager.getAppManager().finishActivity();
        if (et_search != null) {
            hideKeyBoard();
        }
    }
}
