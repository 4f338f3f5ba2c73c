/* Stand-in for HiFrameAnimation (org.limlee.hiframeanimationlib.FrameDrawable): one frame of a
 * FrameAnimationView: an image file and how long it stays, in ms. */
package org.limlee.hiframeanimationlib;

public class FrameDrawable {

    final String path;
    final long duration;

    public FrameDrawable(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }
}
