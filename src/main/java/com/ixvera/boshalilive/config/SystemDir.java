/*
 * Fixes the local folders for gift animations and update packages under one root on external
 * storage.
 */
package com.ixvera.boshalilive.config;

import android.os.Environment;

import java.io.File;

/**
 * 本地文件目录
 */
public class SystemDir {
    /**
     * Built once when the class loads, from the external storage path at that moment; the two
     * folders below are derived from it.
     */
    private static final String DIR_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "boshalilive";
    // 礼物动画，每个礼物解压在 DIR_GIFT_FILE/<zip_name>/ 下
    public static String DIR_GIFT_FILE = DIR_ROOT + File.separator + "gift";
    // 更新包
    public static String DIR_UPDATE_APK = DIR_ROOT + File.separator + "apk";
}
