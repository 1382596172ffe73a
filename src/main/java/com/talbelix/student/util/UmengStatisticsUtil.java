package com.talbelix.student.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Wrappers over MobclickAgent.onEvent for counting custom analytics events.
 */
public class UmengStatisticsUtil {

    /**
     * 当需要额外统计参数的事件
     *
     * @param context  上下文
     * @param eventID  事件id
     * @param key      参数key
     * @param keyValue 参数值
     */
    public static void statisticsEvent(Context context, String eventID, String key, String keyValue) {
        // Sends one key/value attribute with the event.
        Map<String, String> map = new HashMap<String, String>();
        map.put(key, keyValue);
        MobclickAgent.onEvent(context, eventID, map);
    }

    /**
     * 当不需要额外统计参数的事件
     *
     * @param context 上下文
     * @param eventID 事件id
     */
    public static void statisticsEvent(Context context, String eventID) {
        MobclickAgent.onEvent(context, eventID);
    }
}
