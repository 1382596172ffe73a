// Plain stand-in for the Baidu face liveness SDK's Base64 helper: decodes with android.util.Base64.
package com.baidu.idl.face.platform.utils;

import android.util.Base64;

public class Base64Utils {

    public static byte[] decode(String data, int flags) {
        return Base64.decode(data, flags);
    }
}
