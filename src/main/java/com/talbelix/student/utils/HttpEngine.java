/*
 * Defines the callback contract for the older network layer; implementers must supply only
 * onReceivedData.
 */
package com.talbelix.student.utils;

/**
 * 旧版网络层的基类：RetrofitService 继承它，页面实现 DataListener 接收各接口（Api_* 代码）的结果。
 */
public class HttpEngine {

    public interface DataListener {
        default void onRequestStart(int api) {
        }

        default void onRequestEnd(int api) {
        }

        void onReceivedData(int api, Object data, int total);
    }
}
