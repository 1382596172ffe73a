// Plain stand-in for Tencent XG push (an outside service): the callback of push operations.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
