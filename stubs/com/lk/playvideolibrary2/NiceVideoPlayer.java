// Stand-in for the NiceVideoPlayer fork com.lk.playvideolibrary2 (not served by any registry): only the members this app calls.
package com.lk.playvideolibrary2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * The video player view. Playback is a device feature this stand-in does not have: it holds the
 * URL and shows its controller (with the cover); start makes it the manager's current player.
 */
public class NiceVideoPlayer extends FrameLayout {
    private String mUrl;
    private Map<String, String> mHeaders;
    private TxVideoPlayerController mController;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, Map<String, String> headers) {
        mUrl = url;
        mHeaders = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller.getParent() instanceof ViewGroup) {
            ((ViewGroup) controller.getParent()).removeView(controller);
        }
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
    }

    public void release() {
        if (NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer() == this) {
            NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }
}
