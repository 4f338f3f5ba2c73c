/*
 * Empty subclass that inherits UMeng's WeChat callback handling unchanged.
 */
package com.ixvera.boshalilive.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
