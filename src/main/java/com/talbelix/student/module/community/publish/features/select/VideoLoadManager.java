/*
 * Forwards video loading to whichever loader was set; setLoader must be called before load, or
 * load throws a NullPointerException.
 */
package com.talbelix.student.module.community.publish.features.select;

import android.content.Context;

import iknow.android.utils.callback.SimpleCallback;

public class VideoLoadManager {
    private ILoader mLoader;

    public void setLoader(ILoader loader) {
        mLoader = loader;
    }

    public void load(Context context, SimpleCallback callback) {
        mLoader.load(context, callback);
    }
}
