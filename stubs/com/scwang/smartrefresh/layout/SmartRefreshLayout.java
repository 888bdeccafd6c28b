// Stand-in for SmartRefreshLayout 1.1 (not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view. Pulling the content down past the header height (when the content is at
 * its top) refreshes: the header shows and onRefresh is called. Pulling it up past the footer height
 * (when the content is at its end) loads more: the footer shows and onLoadMore is called. The page
 * ends each with finishRefresh / finishLoadMore. autoRefresh and autoLoadMore do the same as a pull.
 * Load more is on once a listener is set, unless setEnableLoadMore was called; after
 * finishLoadMoreWithNoMoreData it stays off until resetNoMoreData.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mHeaderView;
    private View mFooterView;
    private View mContentView;
    private final int mSpinnerHeight;
    private final int mTouchSlop;

    private OnRefreshLoadMoreListener mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;
    private boolean mRefreshing = false;
    private boolean mLoading = false;
    private boolean mDisableContentWhenRefresh = false;
    private boolean mDisableContentWhenLoading = false;

    private float mTouchY;
    private boolean mDragging = false;
    private boolean mPullDown = false;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpinnerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeaderView == null) {
                mHeaderView = child;
            } else if (child instanceof RefreshFooter && mFooterView == null) {
                mFooterView = child;
            } else if (mContentView == null) {
                mContentView = child;
            }
        }
        placeSpinners();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContentView == null && getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
        if (mHeaderView == null && sHeaderCreator != null) {
            mHeaderView = (View) sHeaderCreator.createRefreshHeader(getContext(), this);
            addView(mHeaderView);
        }
        if (mFooterView == null && sFooterCreator != null) {
            mFooterView = (View) sFooterCreator.createRefreshFooter(getContext(), this);
            addView(mFooterView);
        }
        placeSpinners();
    }

    /** The header sits at the top and the footer at the bottom, hidden until needed. */
    private void placeSpinners() {
        if (mHeaderView != null) {
            mHeaderView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mSpinnerHeight, Gravity.TOP));
            mHeaderView.setVisibility(mRefreshing ? VISIBLE : GONE);
        }
        if (mFooterView != null) {
            mFooterView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mSpinnerHeight, Gravity.BOTTOM));
            mFooterView.setVisibility(mLoading ? VISIBLE : GONE);
        }
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenLoading(boolean disable) {
        mDisableContentWhenLoading = disable;
        return this;
    }

    /** Refreshes as a pull would: returns false when refresh is off or a refresh/load is running. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        showSpinner(mHeaderView, mSpinnerHeight);
        if (mListener != null) {
            mListener.onRefresh(this);
        }
        return true;
    }

    /** Loads more as a pull would: returns false when load more is off, ended, or busy. */
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mRefreshing || mLoading) {
            return false;
        }
        mLoading = true;
        showSpinner(mFooterView, -mSpinnerHeight);
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
        return true;
    }

    /**
     * This stub hides the header and resets the content at once, while the library animates the
     * header closed before the layout settles.
     */
    public SmartRefreshLayout finishRefresh() {
        mRefreshing = false;
        hideSpinners();
        return this;
    }

    /**
     * This stub hides the footer at once, while the library animates the footer closed.
     */
    public SmartRefreshLayout finishLoadMore() {
        mLoading = false;
        hideSpinners();
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        return finishLoadMore();
    }

    public SmartRefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        return this;
    }

    public SmartRefreshLayout closeHeaderOrFooter() {
        mRefreshing = false;
        mLoading = false;
        hideSpinners();
        return this;
    }

    private void showSpinner(View spinner, int contentOffset) {
        if (spinner != null) {
            spinner.setVisibility(VISIBLE);
        }
        if (mContentView != null) {
            mContentView.setTranslationY(contentOffset);
        }
    }

    private void hideSpinners() {
        if (!mRefreshing && mHeaderView != null) {
            mHeaderView.setVisibility(GONE);
        }
        if (!mLoading && mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
        if (!mRefreshing && !mLoading && mContentView != null) {
            mContentView.setTranslationY(0);
        }
    }

    private boolean isContentDisabled() {
        return (mRefreshing && mDisableContentWhenRefresh) || (mLoading && mDisableContentWhenLoading);
    }

    /** Starts a drag when the finger moves down at the content's top or up at its end. */
    private boolean startsDrag(float dy) {
        if (mRefreshing || mLoading || mContentView == null) {
            return false;
        }
        mPullDown = dy > 0;
        if (dy > mTouchSlop) {
            return mEnableRefresh && !mContentView.canScrollVertically(-1);
        }
        if (dy < -mTouchSlop) {
            return mEnableLoadMore && !mNoMoreData && !mContentView.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isContentDisabled()) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                mDragging = startsDrag(ev.getY() - mTouchY);
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isContentDisabled()) {
            return true;
        }
        float dy = ev.getY() - mTouchY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = startsDrag(dy);
                }
                if (mDragging && mContentView != null) {
                    // Follows the finger at half speed, only in the direction the drag started.
                    float offset = dy / 2;
                    mContentView.setTranslationY(mPullDown ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    mDragging = false;
                    if (mPullDown && dy / 2 >= mSpinnerHeight && autoRefresh()) {
                        return true;
                    }
                    if (!mPullDown && -dy / 2 >= mSpinnerHeight && autoLoadMore()) {
                        return true;
                    }
                    hideSpinners();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    hideSpinners();
                }
                return true;
            default:
                return true;
        }
    }
}
