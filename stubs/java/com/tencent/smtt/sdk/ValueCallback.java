// Plain stand-in for the Tencent TBS web core (it downloads its core and reports to outside hosts): the value callback, as in the SDK an android.webkit.ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
    @Override
    void onReceiveValue(T value);
}
