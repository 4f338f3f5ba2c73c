/*
 * Deletes everything inside the app's internal and external cache directories but leaves the two
 * directories themselves in place.
 */
package com.ixvera.boshalilive.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存清理：应用的内部缓存目录和外部缓存目录（图片缓存也在其中）。
 */
public class ImageFileCache {

    public static void clearAllCache(Context context) {
        deleteDirContent(context.getCacheDir());
        deleteDirContent(context.getExternalCacheDir());
    }

    private static void deleteDirContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Subdirectories are emptied first because File.delete removes only an empty
            // directory. Failed deletions are ignored.
            if (file.isDirectory()) {
                deleteDirContent(file);
            }
            file.delete();
        }
    }
}
