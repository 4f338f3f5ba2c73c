/*
 * Holds configuration from the response. An AppBean carries the latest version code and APK
 * download link, alongside the support phone, email and address.
 */
package com.ixvera.boshalilive.bean;

/**
 * 配置信息（MY_CALLWE）
 */
public class CallWeBean {
    private AppBean app;
    private String phone; // 客服电话
    private String email;
    private String address;

    public AppBean getApp() {
        return app;
    }

    public void setApp(AppBean app) {
        this.app = app;
    }

    /**
     * phone, email and address have getters but no setters. Only this class or reflection can
     * assign them.
     */
    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public static class AppBean {
        /**
         * Stored as a string, so comparing it with the installed versionCode requires parsing it
         * to a number first. As text, "10" sorts before "9".
         */
        private String app_version; // 版本号 versionCode
        private String app_download; // apk 下载地址

        public String getApp_version() {
            return app_version;
        }

        public void setApp_version(String app_version) {
            this.app_version = app_version;
        }

        public String getApp_download() {
            return app_download;
        }

        public void setApp_download(String app_download) {
            this.app_download = app_download;
        }
    }
}
