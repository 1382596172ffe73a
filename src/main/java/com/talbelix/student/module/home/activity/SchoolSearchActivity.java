/*
 * Shows a screen with a single search field that opens its keyboard shortly after start and sends
 * the trimmed text on to SchoolSearchResultActivity. A search begins either from the keyboard's
 * search, go or done action or from the tv_search button, and each path hides the keyboard before
 * it checks and sends the query. Leaving through the back view or the back key finishes the
 * activity through AppManager and hides the keyboard.
 */
package com.talbelix.student.module.home.activity;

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

public class SchoolSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    EditText et_search;
    TextView tv_search;

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        // The delay gives the window time to attach; without it et_search may have no window token
        // yet and the keyboard may not appear.
        et_search.postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInputFromWindow();
            }
        }, 200);
    }

    private void showSoftInputFromWindow() {
        InputMethodManager methodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow returns true only if a keyboard was showing and got hidden, so
        // this call is also the test for the branch below.
        boolean isOpen = methodManager.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
        if (isOpen) {
            hideKeyBoard();
        } else {
            // The field is made focusable and focused before showing the keyboard, since
            // showSoftInput acts on the focused view.
            if (!et_search.hasFocus()) {
                et_search.setFocusable(true);
                et_search.setFocusableInTouchMode(true);
                et_search.requestFocus();
                ShowKeyboard();
            } else {
                ShowKeyboard();
            }
        }
    }

    private void ShowKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_search, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void initListener() {
        et_search.setOnEditorActionListener(this);
        et_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The search button only becomes visible once the field gains focus; losing
                    // focus does not hide it.
                    tv_search.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_search_school;
    }

    private void skipSearchChannelResult() {
        String searchContent = et_search.getText().toString().trim();
        // Text that is empty after trimming, such as "   ", shows a toast and does not open the
        // results screen.
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtil.showToastCenter("请输入搜索内容");
        } else {
            Intent intent = new Intent(this, SchoolSearchResultActivity.class);
            intent.putExtra("searchContent", searchContent);
            // The results screen gets the query and a selectSchool value of 0.
            intent.putExtra("selectSchool", 0);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only these three IME actions start a search; returning true marks the action as handled,
        // while any other action is left to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
            if (et_search != null) {
                hideKeyBoard();
            }
            skipSearchChannelResult();
            return true;
        }
        return false;
    }

    private void hideKeyBoard() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        if (manager != null)
            manager.hideSoftInputFromWindow(et_search.getWindowToken(), 0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.KEYCODE_BACK) {
            startIntentBack();
            if (et_search != null) {
                hideKeyBoard();
            }
        }
        // The key event still goes on to the superclass after the local handling.
        return super.onKeyDown(keyCode, event);
    }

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
        // The activity is finished first, and the keyboard is then hidden while et_search still
        // refers to the field.
        AppManager.getAppManager().finishActivity();
        if (et_search != null) {
            hideKeyBoard();
        }
    }
}
