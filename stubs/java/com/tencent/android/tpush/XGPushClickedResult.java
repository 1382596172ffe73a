// Plain stand-in for Tencent XG push (an outside service): the result of a notification click.
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
