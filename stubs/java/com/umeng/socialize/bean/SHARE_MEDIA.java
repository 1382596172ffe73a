// Plain stand-in for Umeng share (an outside service): the share and sign-in platforms.
package com.umeng.socialize.bean;

/**
 * Only four platforms here; the SDK's enum lists many more.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
