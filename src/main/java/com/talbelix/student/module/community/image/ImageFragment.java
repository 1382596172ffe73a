package com.talbelix.student.module.community.image;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talbelix.student.R;
import com.talbelix.student.widget.GlideApp;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * One page of ImageLookActivity: shows one picture, given as a whole URL, fitted to the screen.
 * The URL is kept in the arguments too, so a page rebuilt by the pager shows the same picture.
 */
public class ImageFragment extends Fragment {

    /**
     * Argument key. The constructor and onCreateView must use the same key.
     */
    private static final String KEY_URL = "url";

    @BindView(R.id.fragment_image_iv)
    ImageView fragmentImageIv;

    private Unbinder unbinder;
    private String url;

    /**
     * The pager rebuilds pages through this constructor, which is why the URL is also kept in the
     * arguments.
     */
    public ImageFragment() {
    }

    public ImageFragment(String url) {
        this.url = url;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        setArguments(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A rebuilt page has no field value, so the URL is taken back from the arguments.
        if (url == null && getArguments() != null) {
            url = getArguments().getString(KEY_URL);
        }
        // The placeholder shows while the picture loads. A null URL leaves the placeholder on
        // screen.
        GlideApp.with(this).load(url).placeholder(R.mipmap.common_image).into(fragmentImageIv);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are gone while the fragment may live on, so the bindings are released here.
        unbinder.unbind();
    }
}
