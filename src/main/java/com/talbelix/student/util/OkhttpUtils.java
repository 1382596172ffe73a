package com.talbelix.student.util;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Form posts to whole URLs; the answer comes to the callback on OkHttp's thread.
 */
public class OkhttpUtils {

    public static void post(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Null values are sent as empty fields, since FormBody.add rejects null.
            body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        // The call goes through the shared client, so its scheme, host and port are replaced by
        // the configured server's. The callback runs off the main thread.
        RetrofitFactory.getClient().newCall(request).enqueue(callback);
    }
}
