// Working replacement for the preview library's GPreviewActivity: a full-screen image preview screen.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends FragmentActivity {

    private static final String EXTRA_IMAGE_PATHS = "imagePaths";
    private static final String EXTRA_POSITION = "position";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layout = setContentLayout();
        if (layout != 0) {
            setContentView(layout);
        } else {
            FrameLayout root = new FrameLayout(this);
            root.setBackgroundColor(Color.BLACK);
            setContentView(root);
        }
        showImages();
    }

    /** The layout for this screen; 0 means a plain black screen built in code. */
    public int setContentLayout() {
        return 0;
    }

    /** Leaves the preview with a fade. */
    public void transformOut() {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /** Pages through the image paths the screen was started with, behind the screen's own views. */
    private void showImages() {
        final ArrayList<String> paths = getIntent().getStringArrayListExtra(EXTRA_IMAGE_PATHS);
        if (paths == null || paths.isEmpty()) {
            return;
        }
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new ImagePagerAdapter(paths));
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        pager.setCurrentItem(Math.max(0, Math.min(position, paths.size() - 1)));
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        content.addView(pager, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private class ImagePagerAdapter extends PagerAdapter {

        private final List<String> paths;

        ImagePagerAdapter(List<String> paths) {
            this.paths = paths;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A plain ImageView, so pages here cannot be pinch-zoomed as they can in the preview
            // library.
            ImageView imageView = new ImageView(GPreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ZoomMediaLoader.getInstance().getLoader().displayImage(GPreviewActivity.this, paths.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
