// Plain stand-in for Tencent XG push (an outside service): the result of a shown notification.
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
