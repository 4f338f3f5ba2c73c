/* Stand-in for Tencent LiteAV (com.tencent.rtmp.ui.TXCloudVideoView): the player's surface. No
 * video is drawn; an attached TXLivePlayer shows its state here as a small text. onDestroy clears it. */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy() {
        removeAllViews();
    }
}
