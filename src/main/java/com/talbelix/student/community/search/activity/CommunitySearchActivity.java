/*
 * Search entry screen. Shortly after start it focuses the search box and opens the keyboard. On a
 * search key or a tap of the search button it hides the keyboard and opens a results screen chosen
 * by the launching intent's type extra. Type 1 opens the search across all channels, type 2 opens
 * a search within the channel whose channelId was passed, and any other type opens nothing.
 * Leaving through the back button or the back key sets result code 1003 and closes the screen.
 */
package com.talbelix.student.community.search.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.module.base.BaseActivity;
import com.talbelix.student.utils.AppManager;
import com.talbelix.student.utils.ToastUtils;

/**
 * 社区搜索
 */
public class CommunitySearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @BindView(R.id.et_search)//搜索内容
            EditText et_search;

    @BindView(R.id.tv_search)//搜索按钮
            TextView tv_search;

    /**
     * Posted on the search box with a 200 ms delay rather than called directly, so it runs after
     * initView has returned.
     */
    @Override
    public void initView() {
        //获取焦点
        et_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInputFromWindow();
            }
        }, 200);
    }

    /**
     * 显示键盘
     */
    private void showSoftInputFromWindow() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow returns true only if it actually hid a keyboard, so this call
        // both checks for and closes an open keyboard. If one was open it stays hidden; otherwise
        // focus is requested if needed and the keyboard is shown.
        boolean isOpen = imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        if (isOpen) {
            hideKeyBoard();
        } else {//没有焦点，获取焦点
            if (!et_search.hasFocus()) {
                //请求获取焦点
                et_search.setFocusable(true);
                et_search.setFocusableInTouchMode(true);
                et_search.requestFocus();
                //显示键盘
                ShowKeyboard();
            } else {
                //显示键盘
                ShowKeyboard();
            }
        }
    }

    /**
     * 显示键盘
     */
    private void ShowKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示键盘
        imm.showSoftInput(et_search, 2);//打开键盘
    }

    @Override
    public void initListener() {
        et_search.setOnEditorActionListener(this);
        // The search button is made visible when the box gains focus, and nothing here hides it
        // again.
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv_search.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void getData() {

    }

    /**
     * 跳转搜索结果页面
     */
    private void skipSearchChannelResult() {
        // The launching intent must carry extras; a missing type key reads as 0, which matches
        // neither branch.
        int type = getIntent().getExtras().getInt("type");
        String searchContent = et_search.getText().toString().trim();
        // Empty or whitespace-only input only shows a prompt and starts nothing.
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtils.showToastCenter("请输入搜索内容");
        } else {
            if (type == 1) {
                //1-所有频道
                Intent intent = new Intent(this, CommunitySearchAllActivity.class);
                intent.putExtra("searchContent", searchContent);
                startActivity(intent);
            } else if (type == 2) {
                //2-特定频道
                Intent intent = new Intent(this, CommunitySearchChannelActivity.class);
                intent.putExtra("channelId", getIntent().getExtras().getString("channelId"));
                intent.putExtra("searchContent", searchContent);
                startActivity(intent);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_community_search;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search, go and done actions; any other action is left to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_DONE) {
            if (et_search != null) {
                hideKeyBoard();
            }
            skipSearchChannelResult();
            return true;
        }
        return false;
    }


    /**
     * 隐藏键盘
     */
    private void hideKeyBoard() {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through startIntentBack so the result code is set before the
            // screen finishes.
            startIntentBack();
            if (et_search != null) {
                hideKeyBoard();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both bound views come here and are told apart by the id of the clicked view.
     */
    @OnClick({R.id.tv_search, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                startIntentBack();
                break;
            case R.id.tv_search://搜索
                if (et_search != null) {
                    hideKeyBoard();
                }
                skipSearchChannelResult();
                break;
            default:
                break;
        }
    }

    /**
     * 返回
     */
    private void startIntentBack() {
        //返回
        setResult(1003, new Intent());
        // The result code is set before finishing so the calling screen receives it.
        AppManager.getAppManager().finishActivity();
        if (et_search != null) {
            hideKeyBoard();
        }
    }
}
