/*
 * Menu screen for theory practice. initView reads the title and type from the launching intent and
 * parses a cached JSON URL config from shared preferences into a CommonUrlBean. It then copies
 * three bundled databases from assets into the app's database directory, each copy guarded by its
 * own preference flag. All row clicks go through viewClick. Practice and exam rows open
 * X5NoBackWebView with a URL chosen by the global App.KEMU, while the other rows start other
 * screens. Clicks depend on initView having run first, because the web rows read the bean it sets.
 */
package com.talbelix.student.module.home.activity.theory;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talbelix.student.R;
import com.talbelix.student.app.App;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.database.dao.FourDao;
import com.talbelix.student.database.dao.OneDao;
import com.talbelix.student.module.home.activity.theory.exercise.activity.IconsActivity;
import com.talbelix.student.module.home.activity.theory.exercise.activity.SpecialActivity;
import com.talbelix.student.module.home.activity.theory.mistakes.fragment.MistakesFragment;
import com.talbelix.student.module.start.CommonUrlBean;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.SharedPreferencesUtil;
import com.talbelix.student.util.TbUtil;
import com.talbelix.student.webview.X5NoBackWebView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 科目一科目四activity
 */
public class SubjectOneFourActivity extends BaseActivity {


    @BindView(R.id.common_title)
    TextView tv_title;
    @BindView(R.id.tv_has_done)
    TextView tv_has_done;
    private String title;
    /**
     * Overwritten from the intent's "type" extra in initView; viewClick picks URLs by App.KEMU
     * rather than by this field.
     */
    private int type = 1;//判断是科目一还是科目四
    private OneDao oneDao;
    private FourDao fourDao;
    /**
     * Stays null unless initView finds a non-empty cached "commonUrl" string; while it is null,
     * the web-based rows do nothing.
     */
    private CommonUrlBean bean = null;
    private String commonUrl;

    @Override
    public int getLayout() {
        return R.layout.activity_sub1_andsub4;
    }

    @Override
    public void initView() {
        // Requires the launching intent to carry an extras Bundle; a missing "type" extra reads as
        // 0 and a missing "title" as null.
        title = getIntent().getExtras().getString("title");
        tv_title.setText(title);
        type = getIntent().getExtras().getInt("type");
        // The empty default stands for no cached config, which leaves bean null.
        String common = SharedPreferencesUtil.getInstance().getString("commonUrl", "");
        if (!TextUtils.isEmpty(common)) {
            bean = new Gson().fromJson(common, CommonUrlBean.class);
        }
        // A copy is skipped only after its flag was set by a successful earlier copy, so a copy
        // that failed is tried again on the next launch.
        dataCopy();
        iconCopy();
        classifyCopy();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void getData() {

    }


    /**
     * Single handler for the seven rows wired in the view binding; TbUtil.isNotFastClick guards
     * most branches against rapid repeat taps.
     */
    @OnClick({R.id.ll_back, R.id.rl_sxlx, R.id.rl_mnks, R.id.rl_sjlx, R.id.rl_zxlx, R.id.rl_wdct,  R.id.rl_tbjq})
    public void viewClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.ll_back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.rl_sxlx:
                if (TbUtil.isNotFastClick()) {
                    if (bean != null) {
                        // A KEMU value of 1 picks the subject-one URL; any other value picks the
                        // subject-four URL.
                        if (App.KEMU == 1) {
                            goExe(bean.getData().getSubjectOneSXURL(), "\u987a\u5e8f\u7ec3\u4e60");
                        } else {
                            goExe(bean.getData().getSubjectFourSXURL(), "\u987a\u5e8f\u7ec3\u4e60");
                        }
                    }
                }
                // falls through
            case R.id.rl_mnks:
                if (TbUtil.isNotFastClick()) {
                    if (bean != null) {
                        if (App.KEMU == 1) {
                            goExe(bean.getData().getSubjectOneMNURL(), "\u6a21\u62df\u8003\u8bd5");
                        } else {
                            goExe(bean.getData().getSubjectFourMNURL(), "\u6a21\u62df\u8003\u8bd5");
                        }
                    }
                }
                break;
            case R.id.rl_sjlx:
                if (bean != null) {
                    if (App.KEMU == 1) {
                        goExe(bean.getData().getSubjectOneSJURL(), "\u968f\u673a\u7ec3\u4e60");
                    } else {
                        goExe(bean.getData().getSubjectFourSJURL(), "\u968f\u673a\u7ec3\u4e60");
                    }

                }
                break;
            case R.id.rl_zxlx:
                if (TbUtil.isNotFastClick()) {
                    Intent intent = new Intent(this, SpecialActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the current subject number to the special-practice screen under the
                    // "subject" key.
                    bundle.putInt("subject", App.KEMU);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;


            case R.id.rl_wdct:
                if (TbUtil.isNotFastClick()) {
                    startActivity(new Intent(this, MistakesFragment.class));
                }
                break;

            case R.id.rl_tbjq:
                if (TbUtil.isNotFastClick()) {
                    startActivity(new Intent(this, IconsActivity.class));
                }
                break;
        }
    }

    /**
     * Opens the web view screen, with the page address under the "link" extra and the display
     * title under "title".
     */
    private void goExe(String url,String title) {
        Intent intent = new Intent(this, X5NoBackWebView.class);
        intent.putExtra("link", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 从asset拷贝文件到databases
     */
    private void dataCopy() {
        // A flag of 1 means bank.db was already copied. The flag is written only after the whole
        // stream was copied and both streams were closed, so an IOException leaves it unset.
        if (SharedPreferencesUtil.getInstance().getInt("bankCopy", 0) == 1) {
            return;
        }
        // The target is the path the platform assigns to a database named bank.db in this app, so
        // the copy lands where database helpers look for it.
        String databaseFilename = getDatabasePath("bank.db").getPath();
        FileOutputStream fos = null;
        try {
            Log.e("databases", System.currentTimeMillis() + "\u5f00\u59cb");
            fos = new FileOutputStream(databaseFilename);
            InputStream is = getResources().getAssets().open("bank.db");
            // Copies in 1 KB chunks and writes only the len bytes actually read. For example, a
            // 2500-byte asset is written as 1024, 1024 and 452 bytes, and then read returns -1.
            byte[] bytes = new byte[1024];
            int len;
                        while ((len = is.read(bytes)) != -1) {
                            fos.write(bytes, 0, len);
                        }
            Log.e("databases", System.currentTimeMillis() + "\u8d70\u4e86");

            is.close();
            fos.close();
            SharedPreferencesUtil.getInstance().putInt("bankCopy", 1);

        } catch (IOException e) {
            e.printStackTrace();
            Log.e("databases", System.currentTimeMillis() + "\u9519\u4e86");
        }
    }

    /**
     * Same one-time copy as dataCopy, for icon.db under the "iconCopy" flag.
     */
    private void iconCopy() {
        if (SharedPreferencesUtil.getInstance().getInt("iconCopy", 0) == 1) {
            return;
        }
        String iconPath = getDatabasePath("icon.db").getPath();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(iconPath);
            InputStream is = getResources().getAssets().open("icon.db");
            byte[] bytes = new byte[1024];
            int len;
                        while ((len = is.read(bytes)) != -1) {
                            fos.write(bytes, 0, len);
                        }
            Log.e("databases", System.currentTimeMillis() + "\u8d70\u4e86");

            is.close();
            fos.close();
            SharedPreferencesUtil.getInstance().putInt("iconCopy", 1);

        } catch (IOException e) {
            e.printStackTrace();
            Log.e("databases", System.currentTimeMillis() + "\u9519\u4e86");
        }
    }

    //classify.db
    private void classifyCopy() {
        // Same one-time copy as dataCopy, for classify.db under the "classifyCopy" flag.
        if (SharedPreferencesUtil.getInstance().getInt("classifyCopy", 0) == 1) {
            return;
        }
        String databaseFilename = getDatabasePath("classify.db").getPath();
        FileOutputStream fos = null;
        try {
            Log.e("databases", System.currentTimeMillis() + "\u5f00\u59cbclassify");
            fos = new FileOutputStream(databaseFilename);
            InputStream is = getResources().getAssets().open("classify.db");
            byte[] bytes = new byte[1024];
            int len;
                        while ((len = is.read(bytes)) != -1) {
                            fos.write(bytes, 0, len);
                        }
            Log.e("databases", System.currentTimeMillis() + "\u8d70\u4e86");

            is.close();
            fos.close();
            SharedPreferencesUtil.getInstance().putInt("classifyCopy", 1);

        } catch (IOException e) {
            e.printStackTrace();
            Log.e("databases", System.currentTimeMillis() + "\u9519\u4e86");
        }
    }
}
