/*
 * Brand introduction screen: it sets the title and gives the image view a height derived from a
 * ratio read for an asset image, scaled by the screen width.
 */
package com.talbelix.student.module.home.activity;

import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.LogUtils;
import com.talbelix.student.util.TbUtil;

import java.util.List;

public class PinPaiActivity extends BaseActivity {

    @BindView(R.id.common_title)
    TextView tv_title;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    @Override
    public int getLayout() {
        return R.layout.activity_pinpai;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void getData() {

    }

    @Override
    public void initView() {
        tv_title.setText("品牌介绍");

        // Element 1 of the returned list is used as a Double ratio. A null or empty list only logs
        // "err" and keeps the image view's layout params from the layout.
        List<Object> dRatio = TbUtil.loadImageFromAsserts(PinPaiActivity.this, "images/ppjs.png");
        if (dRatio != null && dRatio.size() > 0) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Double dRatio1 = (Double) dRatio.get(1);
            Double num = dRatio1 * 100;
            LogUtils.i("DRatio", num + "");
            // Height is width / 100, using integer division, times the int of ratio * 100. A 1080
            // px width and a ratio of 1.5 give 10 * 150 = 1500 px.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, wm.getDefaultDisplay().getWidth() / 100 * (new Double(num)).intValue());
            iv_image.setLayoutParams(param);
        } else {
            LogUtils.i("DRatio", "err");
        }
    }

    @OnClick({R.id.ll_back})
    public void viewClick() {
        // Closes the current screen through AppManager.
        AppManager.getAppManager().finishActivity();
    }
}
