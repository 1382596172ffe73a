/*
 * Full-screen image preview built on the library's GPreviewActivity: it sets a black status bar
 * colour and makes its back image run the preview's exit transition.
 */
package com.talbelix.student.module.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.previewlibrary.GPreviewActivity;
import com.talbelix.student.R;
import com.talbelix.student.widget.StatusBarCompat;

public class ImageLookActivity extends GPreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.compat(this,getResources().getColor(R.color.black));
        ImageView back=(ImageView) findViewById(R.id.activity_iamge_back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves through the base class's transformOut rather than finishing directly.
                transformOut();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int setContentLayout() {
        // Layout resource id that this preview screen hands to its base class.
        return R.layout.activity_image_look;
    }
}
