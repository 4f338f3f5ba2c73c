/*
 * Collects the image files of one directory as absolute paths, in file-name order.
 */
package com.ixvera.commoncore.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtils {

    /**
     * 目录下的图片按文件名排序；目录不存在或没有图片时返回 null。
     */
    public static List<String> getPictures(String dirPath) {
        // listFiles gives null for a missing path or a non-directory, which is passed on as null.
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return null;
        }
        // File compares by pathname, which is case-sensitive on Android, so e.g. B.png sorts
        // before a.png.
        Arrays.sort(files);
        List<String> pictures = new ArrayList<>();
        for (File file : files) {
            // Lower-casing makes the extension test case-insensitive, e.g. A.JPG matches;
            // subdirectories are skipped by isFile.
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".webp"))) {
                pictures.add(file.getAbsolutePath());
            }
        }
        // An empty result also comes back as null, so callers only need to test for null.
        return pictures.isEmpty() ? null : pictures;
    }
}
