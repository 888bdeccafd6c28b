// Stand-in for the NiceVideoPlayer fork com.lk.playvideolibrary2 (not served by any registry): only the members this app calls.
package com.lk.playvideolibrary2;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** The controls laid over a player: here the cover image and the title. */
public class TxVideoPlayerController extends FrameLayout {
    private final ImageView mImage;
    private final TextView mTitle;
    private int mVisible = VISIBLE;
    private boolean mVisibleLength = true;
    private boolean mShowFullScreen;

    public TxVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** The cover image view, for the app to load the cover into. */
    public ImageView imageView() {
        return mImage;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setVisible(int visibility) {
        mVisible = visibility;
    }

    public void setVisibleLength(boolean visibleLength) {
        mVisibleLength = visibleLength;
    }

    public void isShowFullScreen(boolean showFullScreen) {
        mShowFullScreen = showFullScreen;
    }
}
