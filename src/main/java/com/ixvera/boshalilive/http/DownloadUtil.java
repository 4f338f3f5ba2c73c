/*
 * Fetches a gift-animation zip through the shared OkHttpClient, writes it to disk and unpacks it
 * next to itself. Failures are only printed and the zip is deleted, so the caller cannot tell
 * success from failure.
 */
package com.ixvera.boshalilive.http;

import com.ixvera.boshalilive.config.SystemDir;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 礼物动画下载：压缩包存为 DIR_GIFT_FILE/<zipName>.zip，解压到 DIR_GIFT_FILE/<zipName>/。
 * 同步执行，在子线程中调用。
 */
public class DownloadUtil {
    private static DownloadUtil sInstance;

    private DownloadUtil() {
    }

    /**
     * Synchronized so threads racing on first use still share one instance.
     */
    public static synchronized DownloadUtil get() {
        if (sInstance == null) {
            sInstance = new DownloadUtil();
        }
        return sInstance;
    }

    public void downLoadGiftImagFile(String zipUrl, String zipName) {
        File dir = new File(SystemDir.DIR_GIFT_FILE);
        // If the directory is missing and cannot be created, the call returns silently without
        // sending a request.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File zipFile = new File(dir, zipName + ".zip");
        Request request = new Request.Builder().url(zipUrl).build();
        try (Response response = BaseOkHttpClient.getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return;
            }
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(zipFile)) {
                copy(in, out);
            }
            // Unzipping starts only after the inner try has closed the output stream, so the whole
            // zip is flushed to disk before it is read back.
            unzip(zipFile, new File(dir, zipName));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // 下载或解压失败时删掉压缩包，下次进直播间重新下载
            zipFile.delete();
        }
    }

    private void unzip(File zipFile, File targetDir) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File file = new File(targetDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are created for each file because an archive may list a file
                // without a directory entry before it.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // ZipInputStream reports end of stream at the end of each entry, so copy
                    // writes just the current entry's bytes.
                    copy(zin, out);
                }
            }
        }
    }

    private void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
