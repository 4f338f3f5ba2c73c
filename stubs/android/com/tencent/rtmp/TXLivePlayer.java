/* Stand-in for Tencent LiteAV (com.tencent.rtmp.TXLivePlayer): a player that takes the stream's
 * address and reports playing or stopped, with no video. startPlay accepts an rtmp:// address or
 * an http(s):// .flv address (returns 0 and plays), anything else returns -1. With a player view
 * set, a small TextView in it shows "正在播放 <url>" or "已停止". */
package com.tencent.rtmp;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    private final Context mContext;
    private TXCloudVideoView mPlayerView;
    private TextView mStateView;
    private int mRenderMode;
    private int mRenderRotation;
    private boolean mPlaying;
    private String mUrl;

    public TXLivePlayer(Context context) {
        mContext = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        if (mStateView != null && mStateView.getParent() == mPlayerView && mPlayerView != null) {
            mPlayerView.removeView(mStateView);
        }
        mPlayerView = view;
        mStateView = null;
        if (view != null) {
            mStateView = new TextView(view.getContext());
            view.addView(mStateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            showState();
        }
    }

    public void setRenderMode(int mode) {
        mRenderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    public int startPlay(String playUrl, int playType) {
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        String url = playUrl.toLowerCase();
        boolean rtmp = url.startsWith("rtmp://");
        boolean flv = (url.startsWith("http://") || url.startsWith("https://")) && url.contains(".flv");
        if (!rtmp && !flv) {
            return -1;
        }
        mUrl = playUrl;
        mPlaying = true;
        showState();
        return 0;
    }

    public int stopPlay(boolean isNeedClearLastImg) {
        mPlaying = false;
        showState();
        return 0;
    }

    private void showState() {
        if (mStateView != null) {
            mStateView.setText(mPlaying ? "正在播放 " + mUrl : "已停止");
        }
    }
}
