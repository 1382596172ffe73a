/*
 * An OkHttp interceptor that passes each request on and inspects the response. If the response has
 * Set-Cookie headers while App.isLogin or App.isCode is set, it joins them into one string stored
 * under "Cookie" and clears both flags, so only the first such response is saved. The response is
 * always returned unchanged.
 */
package com.talbelix.student.retrofit;

import com.talbelix.student.app.App;
import com.talbelix.student.utils.SharedPrefsUtil;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 获取Cookie
 */
public class ReceivedCookiesInterceptor implements Interceptor {
    SharedPrefsUtil sp;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            // A set drops repeated header values but keeps no order. Each whole header, attributes
            // included, is joined with "; ", so "a=1" and "b=2" become "a=1; b=2" in either order.
            HashSet<String> cookies = new HashSet<>();
            for (String header : originalResponse.headers("Set-Cookie")) {
                cookies.add(header);
            }
            if (App.isLogin || App.isCode) {
                StringBuilder cookieValue = new StringBuilder();
                for (String cookie : cookies) {
                    if (cookieValue.length() > 0) {
                        cookieValue.append("; ");
                    }
                    cookieValue.append(cookie);
                }
                // 保存cookie
                sp.putStringValue(App.AppContext, "Cookie", cookieValue.toString());
                App.isLogin = false;
                App.isCode = false;
            }
        }
        return originalResponse;
    }
}
