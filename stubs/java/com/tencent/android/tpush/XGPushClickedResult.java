// Plain stand-in for Tencent XG push (an outside service): the result of a notification click.
package com.tencent.android.tpush;

/**
 * Unlike the SDK's class, this one has no getTitle or getContent.
 */
public class XGPushClickedResult {

    private final String title;
    private final String content;

    public XGPushClickedResult(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
