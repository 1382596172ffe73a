// Plain stand-in for Tencent XG push (an outside service): a pushed text message.
package com.tencent.android.tpush;

/**
 * Unlike the SDK's class, this one has no getTitle or getContent.
 */
public class XGPushTextMessage {

    private final String title;
    private final String content;

    public XGPushTextMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
