/* Stand-in for PictureSelector v1 (com.luck.picture.lib.model.PictureConfig): opens a picker over
 * the image files in the device's public Pictures folder. openPhoto shows an android.app.AlertDialog
 * listing them by file name: single mode (selectMode 2) lets one be chosen, multiple mode lets up to
 * maxSelectNum be checked (the current selectMedia start checked). OK hands the chosen pictures to
 * onSelectSuccess, in folder order; with compress on, compressPath is the picture's own path (no
 * real compression). Cancel reports nothing. */
package com.luck.picture.lib.model;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PictureConfig {

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    private static final PictureConfig INSTANCE = new PictureConfig();
    private static FunctionConfig sConfig = new FunctionConfig();

    public static void init(FunctionConfig config) {
        sConfig = config == null ? new FunctionConfig() : config;
    }

    public static PictureConfig getPictureConfig() {
        return INSTANCE;
    }

    public void openPhoto(Context context, final OnSelectResultCallback resultCall) {
        final FunctionConfig config = sConfig;
        final List<File> images = listPictures();
        final CharSequence[] names = new CharSequence[images.size()];
        final boolean[] checked = new boolean[images.size()];
        for (int i = 0; i < images.size(); i++) {
            names[i] = images.get(i).getName();
            for (LocalMedia media : config.getSelectMedia()) {
                if (images.get(i).getAbsolutePath().equals(media.getPath())) {
                    checked[i] = true;
                }
            }
        }
        final boolean single = config.getSelectMode() == FunctionConfig.MODE_SINGLE;
        final int max = single ? 1 : config.getMaxSelectNum();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (single) {
            Arrays.fill(checked, false);
            builder.setSingleChoiceItems(names, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Arrays.fill(checked, false);
                    checked[which] = true;
                }
            });
        } else {
            builder.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    checked[which] = isChecked;
                    if (isChecked && countChecked(checked) > max) {
                        checked[which] = false;
                        ((AlertDialog) dialog).getListView().setItemChecked(which, false);
                    }
                }
            });
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                List<LocalMedia> result = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    if (checked[i]) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(images.get(i).getAbsolutePath());
                        if (config.isCompress()) {
                            media.setCompressPath(media.getPath());
                        }
                        result.add(media);
                    }
                }
                resultCall.onSelectSuccess(result);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private static int countChecked(boolean[] checked) {
        int count = 0;
        for (boolean c : checked) {
            if (c) {
                count++;
            }
        }
        return count;
    }

    private static List<File> listPictures() {
        List<File> images = new ArrayList<>();
        // Only the files directly inside the public Pictures folder are listed, sorted by path,
        // and subfolders are not searched, whereas the library finds images across the whole
        // device through the media store and groups them into albums.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return images;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp") || name.endsWith(".bmp"))) {
                images.add(file);
            }
        }
        return images;
    }
}
