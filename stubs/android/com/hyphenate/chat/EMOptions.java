/* Stand-in for the Hyphenate IM SDK (com.hyphenate.chat.EMOptions): the client options, only kept. */
package com.hyphenate.chat;

/**
 * Unlike the Hyphenate SDK, EMClient.init here never reads these settings.
 */
public class EMOptions {

    private boolean autoTransferMessageAttachments = true;
    private boolean autoDownloadThumbnail = true;
    private String appKey;
    private boolean autoLogin = true;

    public void setAutoTransferMessageAttachments(boolean autoTransfer) {
        this.autoTransferMessageAttachments = autoTransfer;
    }

    public void setAutoDownloadThumbnail(boolean autoDownload) {
        this.autoDownloadThumbnail = autoDownload;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }
}
