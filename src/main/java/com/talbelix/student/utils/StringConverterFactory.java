/*
 * Retrofit converter factory that turns every response body into its raw text and leaves parsing
 * to the caller.
 */
package com.talbelix.student.utils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 把返回体原样转成字符串，RetrofitService 再用 Gson 按接口解析。
 */
public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                // Reads the whole body into memory as one string.
                return value.string();
            }
        };
    }
}
