/*
 * Builds, on first use, the single OkHttpClient and Retrofit instance shared by the app. Both
 * getters are synchronized, so concurrent first calls build only one of each. getRetrofit reuses
 * getClient, so Retrofit requests go through the same interceptors and timeouts as direct OkHttp
 * calls.
 */
package com.talbelix.student.util;

import com.talbelix.student.content.Contents;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit and OkHttp client of the app. The server's address is the setting
 * "student.server" (Contents.IP when it is not set); every request, also one built from a whole
 * URL, goes to that address.
 */
public class RetrofitFactory {

    private static OkHttpClient client;
    private static Retrofit retrofit;

    public static String getServer() {
        // The property is read on every call, so a change takes effect on the next request, not
        // only at startup.
        return System.getProperty("student.server", Contents.IP);
    }

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    LogUtils.i("http", message);
                }
            });
            // BASIC logs the request line and the response status, size and time, without headers
            // or bodies.
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // The URL rewrite is added before logging, so the logged line shows the rewritten
            // address.
            client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // Throws when the server text is not a valid http or https URL.
                            HttpUrl server = HttpUrl.get(getServer());
                            HttpUrl url = request.url().newBuilder()
                                    .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                            return chain.proceed(request.newBuilder().url(url).build());
                        }
                    })
                    .addInterceptor(logging)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            // A base URL must end with "/", which "/app/lexiang/" supplies, so a server value
            // ending in "/" would produce a double slash. The base is fixed at the first call, but
            // the client's rewrite still moves each request to the current server.
            retrofit = new Retrofit.Builder()
                    .baseUrl(getServer() + "/app/lexiang/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(getClient())
                    .build();
        }
        return retrofit;
    }
}
