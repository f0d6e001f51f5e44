// Stand-in for the share SDK (com.umeng.socialize), which no package registry here serves. It has
// only the members the app calls, and hands a share on to Android's own share sheet.
package com.umeng.socialize.bean;

/**
 * The platforms the app offers. The share sheet lets the user pick the target app, so the value
 * is only passed back to the listener.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
