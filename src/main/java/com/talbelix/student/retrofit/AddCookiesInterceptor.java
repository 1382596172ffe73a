/*
 * OkHttp interceptor that attaches the stored cookie to each outgoing request. It reads the
 * "Cookie" value from preferences on every call, so a newly saved cookie takes effect on the next
 * request.
 */
package com.talbelix.student.retrofit;

import android.text.TextUtils;

import com.talbelix.student.app.App;
import com.talbelix.student.utils.SharedPrefsUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求时带上 ReceivedCookiesInterceptor 保存的 Cookie
 */
public class AddCookiesInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // App.AppContext must be set before the first request. A key that was never saved falls
        // back to the empty string, and then no header is added.
        String cookie = SharedPrefsUtil.getStringValue(App.AppContext, "Cookie", "");
        if (!TextUtils.isEmpty(cookie)) {
            // addHeader appends rather than replaces, so a request that already carries a Cookie
            // header ends up with two.
            builder.addHeader("Cookie", cookie);
        }
        return chain.proceed(builder.build());
    }
}
