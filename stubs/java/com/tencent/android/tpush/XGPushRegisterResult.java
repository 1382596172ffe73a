// Plain stand-in for Tencent XG push (an outside service): the result of a registration.
package com.tencent.android.tpush;

/**
 * Unlike the SDK's class, this one has no getToken.
 */
public class XGPushRegisterResult {

    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }
}
