/* Stand-in for Umeng Share (com.umeng.socialize.ShareAction): a sharing service stand-in that
 * sends nothing anywhere. share() reports, on the main thread, onStart and then onResult if
 * WeChat (package com.tencent.mm) is installed, else onError with "未安装微信". */
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity mActivity;
    private SHARE_MEDIA mPlatform;
    private UMWeb mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mMedia = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA platform = mPlatform;
        final UMShareListener listener = mListener;
        boolean weChatInstalled;
        try {
            mActivity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            weChatInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            weChatInstalled = false;
        }
        final boolean installed = weChatInstalled;
        // Unlike Umeng's ShareAction, which hands the page to WeChat, this stub sends nothing:
        // mMedia is never read, and onResult follows whenever WeChat is installed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                listener.onStart(platform);
                if (installed) {
                    listener.onResult(platform);
                } else {
                    listener.onError(platform, new Throwable("未安装微信"));
                }
            }
        });
    }
}
