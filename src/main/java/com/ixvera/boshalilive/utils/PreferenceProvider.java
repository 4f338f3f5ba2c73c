/*
 * Reads and writes string values in a private preference file named user_info. Each getter returns
 * an empty string for a key that was never written. Setters save through apply.
 */
package com.ixvera.boshalilive.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息和本地设置，存在 SharedPreferences。
 */
public class PreferenceProvider {
    private final SharedPreferences mPreferences;

    public PreferenceProvider(Context context) {
        mPreferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return mPreferences.getString(key, "");
    }

    private void put(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get that follows sees the new value.
        mPreferences.edit().putString(key, value).apply();
    }

    public String getUId() {
        return get("uid");
    }

    public void setUId(String uid) {
        put("uid", uid);
    }

    public String getToken() {
        return get("token");
    }

    public void setToken(String token) {
        put("token", token);
    }

    public String getUserName() {
        return get("user_name");
    }

    public void setUserName(String userName) {
        put("user_name", userName);
    }

    public String getPhoto() {
        return get("photo");
    }

    public void setPhoto(String photo) {
        put("photo", photo);
    }

    public String getLevel() {
        return get("level");
    }

    public void setLevel(String level) {
        put("level", level);
    }

    public String getGiftVersion() {
        return get("gift_version");
    }

    public String getNowData() {
        return get("now_data");
    }

    public void setNowData(String nowData) {
        put("now_data", nowData);
    }

    /**
     * 退出登录：清掉登录信息，本地设置保留。
     */
    public void clear() {
        // Removes only uid, token, user_name, photo and level, so now_data and gift_version
        // survive a logout.
        mPreferences.edit().remove("uid").remove("token").remove("user_name").remove("photo").remove("level").apply();
    }
}
