/*
 * Login-state helpers over the application's shared preference store. The check reads the stored
 * user id, and clearing removes the stored login fields.
 */
package com.ixvera.boshalilive.utils;

import android.content.Context;

import com.ixvera.boshalilive.KaWaZhiBoApplication;
import com.ixvera.commoncore.utils.StringUtils;

public class LoginCheckUtils {

    /**
     * 本地保存了用户 id 即为已登录。
     */
    public static boolean checkUserIsLogin(Context context) {
        return !StringUtils.isEmpty(KaWaZhiBoApplication.mPreferenceProvider.getUId());
    }

    public static void clearUserInfo() {
        KaWaZhiBoApplication.mPreferenceProvider.clear();
    }
}
