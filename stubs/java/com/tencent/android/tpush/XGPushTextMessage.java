// Plain stand-in for Tencent XG push (an outside service): a pushed text message.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
