package com.talbelix.student.module.community.publish.features.select;

import android.content.Context;

import iknow.android.utils.callback.SimpleCallback;

/**
 * A source of local videos for VideoLoadManager: load reads them and hands the result to the
 * callback.
 */
public interface ILoader {

    /**
     * The result goes to the callback rather than being returned, so an implementation may deliver
     * it later.
     */
    void load(Context context, SimpleCallback callback);
}
