/* Stand-in for Umeng Share (com.umeng.socialize.bean.SHARE_MEDIA): the share targets used here. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
