/*
 * Downloads an update package from a given URL into a given folder, then opens the system
 * installer for it. A caller builds it with from and the setters, then runs it off the main
 * thread, because run blocks on the network call. Toasts and the install intent are posted to the
 * main looper through the shared Handler, so only network and file work happens on the calling
 * thread. The URL and folder are required. The title, version text and message only shape the
 * first toast.
 */
package com.ixvera.boshalilive.utils.updateapputils.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixvera.boshalilive.http.BaseOkHttpClient;
import com.ixvera.commoncore.utils.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新：把安装包下载到 apk 目录并打开安装（服务器版本比本地新，由调用方判断）。在子线程中执行。
 */
public class CheckVersionRunnable implements Runnable {
    /**
     * Fixed name, so each download overwrites the previous package in the same folder.
     */
    private static final String APK_NAME = "update.apk";

    private final Activity mActivity;
    /**
     * Tied to the main looper so toasts and startActivity run on the UI thread whichever thread
     * runs this.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    // 安装包存放目录
    private String mApkPath;
    private String mDownLoadUrl;
    private String mUpdateMsg;
    private String mNotifyTitle;
    private String mVersionShow;

    private CheckVersionRunnable(Activity activity) {
        mActivity = activity;
    }

    public static CheckVersionRunnable from(Activity activity) {
        return new CheckVersionRunnable(activity);
    }

    public CheckVersionRunnable setApkPath(String apkPath) {
        mApkPath = apkPath;
        return this;
    }

    public CheckVersionRunnable setDownLoadUrl(String downLoadUrl) {
        mDownLoadUrl = downLoadUrl;
        return this;
    }

    /**
     * 服务器要求的最低版本（强制更新）。这里不弹对话框，直接下载，不区分强制更新。
     */
    public CheckVersionRunnable setServerUpLoadLocalVersion(String serverUpLoadLocalVersion) {
        return this;
    }

    /**
     * 服务器版本号。调用方已比较过版本，这里不用。
     */
    public CheckVersionRunnable setServerVersion(String serverVersion) {
        return this;
    }

    public CheckVersionRunnable setUpdateMsg(String updateMsg) {
        mUpdateMsg = updateMsg;
        return this;
    }

    /**
     * 是否用自定义对话框。这里不弹对话框，直接下载。
     */
    public CheckVersionRunnable isUseCostomDialog(boolean isUse) {
        return this;
    }

    public CheckVersionRunnable setNotifyTitle(String notifyTitle) {
        mNotifyTitle = notifyTitle;
        return this;
    }

    public CheckVersionRunnable setVersionShow(String versionShow) {
        mVersionShow = versionShow;
        return this;
    }

    @Override
    public void run() {
        // With no URL or folder, run returns without any toast.
        if (StringUtils.isEmpty(mDownLoadUrl) || StringUtils.isEmpty(mApkPath)) {
            return;
        }
        String title = StringUtils.isEmpty(mNotifyTitle) ? "" : mNotifyTitle;
        String version = StringUtils.isEmpty(mVersionShow) ? "" : mVersionShow;
        // Example: title "App", version "2.0" and message "fixes" give
        // "App发现新版本2.0，正在下载...\nfixes". An empty message adds no line break.
        String msg = StringUtils.isEmpty(mUpdateMsg) ? "" : "\n" + mUpdateMsg;
        showToast(title + "发现新版本" + version + "，正在下载..." + msg);
        // Blocks until the whole body is written or the download fails.
        final File apkFile = download();
        if (apkFile == null) {
            showToast("新版本下载失败");
            return;
        }
        // Posted only after download has closed its streams, so the installer sees a complete
        // file.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                install(apkFile);
            }
        });
    }

    /**
     * Returns the written file. Returns null if the folder cannot be created, the response is not
     * successful or has no body, or reading or writing throws.
     */
    private File download() {
        File dir = new File(mApkPath);
        // mkdirs also creates missing parents. If the folder is still absent, this gives up before
        // any network call.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File apkFile = new File(dir, APK_NAME);
        Request request = new Request.Builder().url(mDownLoadUrl).build();
        // try-with-resources closes the response on every path, including the early null return.
        try (Response response = BaseOkHttpClient.getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // Both streams close before the file is returned, so the data is written out before
            // the installer opens it.
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(apkFile)) {
                // Copies in 8 KB chunks, so the package is never held in memory all at once.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return apkFile;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Deletes any partly written file so a truncated package is not left under the fixed
            // name.
            apkFile.delete();
            return null;
        }
    }

    private void install(File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        mActivity.startActivity(intent);
    }

    private void showToast(final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
