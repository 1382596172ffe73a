/*
 * Shows one of two intro images, chosen by the intent extra "type". The value "ppjs" or "bmlc"
 * sets the title and makes the matching ImageView visible. initImage then loads images/<type>.png
 * from assets through TbUtil. It sets the visible view's height from the display width and the
 * value at index 1 of the returned list.
 */
package com.talbelix.student.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talbelix.student.R;
import com.talbelix.student.base.BaseActivity;
import com.talbelix.student.util.AppManager;
import com.talbelix.student.util.TbUtil;

import java.util.List;

public class IntroActivity extends BaseActivity {
    @BindView(R.id.Img_Intro)
    ImageView ImgIntro;
    @BindView(R.id.LL_Intro)
    LinearLayout LLIntro;
    @BindView(R.id.Img_Flow)
    ImageView ImgFlow;

    private String type;

    @Override
    public int getLayout() {
        return R.layout.activity_intro;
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
        // The extra also names the asset file, so its value must match a png under images/.
        type = getIntent().getStringExtra("type");
        if (type.equals("ppjs")){
            setTitleText("品牌介绍");
            ImgIntro.setVisibility(View.VISIBLE);
        }else if (type.equals("bmlc")){
            setTitleText("报名流程");
             ImgFlow.setVisibility(View.VISIBLE);
        }
        initImage();
    }

    private void initImage() {
        List<Object> data = TbUtil.loadImageFromAsserts(this, "images/"+type+".png");  //得到assets文件夹中得图片
        // When no image data comes back, both views keep the sizes from the layout.
        if (data!=null) {
            WindowManager wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
            Double root = (Double) data.get(1) * 100; //取得原传下来的图片的缩放比例，并且扩大一百倍放到root中
            if (type.equals("ppjs")) {
                // The height uses integer division: a display width of 1080 and a value of 1.5
                // give root 150, so the height is 1080 / 100 = 10, times 150, or 1500 pixels.
                ImgIntro.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wm.getDefaultDisplay().getWidth() / 100 * new Double(root).intValue()));
            }
            if (type.equals("bmlc")) {
                ImgFlow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wm.getDefaultDisplay().getWidth() / 100 * new Double(root).intValue()));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
