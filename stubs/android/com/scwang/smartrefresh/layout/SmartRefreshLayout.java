/* Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.SmartRefreshLayout):
 * a ViewGroup around one content view (plus a header above it and a footer below it). Dragging
 * down past the header height while the content cannot scroll up starts a refresh; dragging up
 * past the footer height while the content cannot scroll down starts a load-more. The finish*
 * calls end them. autoRefresh/autoLoadMore run the same path without a finger. No animation:
 * the views simply move with the finger and jump back. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike the library, which is also a nested-scrolling parent, this stub has no nested-scrolling
 * support and reacts only to the touch events that reach its intercept and touch handlers.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** The views move half as far as the finger. */
    private static final float DRAG_RATE = 0.5f;

    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mMaxDragHeight;
    private final int mTouchSlop;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private RefreshState mState = RefreshState.None;
    private int mSpinner;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;

    private float mDownY;
    private boolean mDragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mFooterHeight = (int) (60 * density);
        mMaxDragHeight = (int) (150 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- header, footer, content ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mRefreshFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        View view = header.getView();
        view.setTranslationY(mSpinner);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        footer.setNoMoreData(mNoMoreData);
        View view = footer.getView();
        view.setTranslationY(mSpinner);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight));
        return this;
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mRefreshHeader == null || child != mRefreshHeader.getView())
                    && (mRefreshFooter == null || child != mRefreshFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        int hPadding = getPaddingLeft() + getPaddingRight();
        int vPadding = getPaddingTop() + getPaddingBottom();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
        }
        int width = resolveSize((content == null ? 0 : content.getMeasuredWidth()) + hPadding, widthMeasureSpec);
        int height = resolveSize((content == null ? 0 : content.getMeasuredHeight()) + vPadding, heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - hPadding), MeasureSpec.EXACTLY);
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().measure(innerWidth, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().measure(innerWidth, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = getMeasuredHeight() - getPaddingBottom();
        View content = getContentView();
        if (content != null) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
            contentBottom = top + content.getMeasuredHeight();
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(left, top - mHeaderHeight, left + header.getMeasuredWidth(), top);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(), contentBottom + mFooterHeight);
        }
    }

    /** Moves content, header and footer down (positive) or up (negative) by the given pixels. */
    private void applySpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDrag(ev.getY() - mDownY);
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (!mDragging) {
                    startDrag(dy);
                }
                if (mDragging) {
                    moveSpinner(dy * DRAG_RATE, true);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void startDrag(float dy) {
        if (mState != RefreshState.None) {
            return;
        }
        View content = getContentView();
        if (dy > mTouchSlop && mEnableRefresh && (content == null || !content.canScrollVertically(-1))) {
            mDragging = true;
            setState(RefreshState.PullDownToRefresh);
        } else if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData
                && (content == null || !content.canScrollVertically(1))) {
            mDragging = true;
            setState(RefreshState.PullUpToLoad);
        }
    }

    /** offset: positive pulls the header down, negative pulls the footer up. */
    private void moveSpinner(float offset, boolean isDragging) {
        if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
            int spinner = (int) Math.max(0, Math.min(offset, mMaxDragHeight));
            applySpinner(spinner);
            setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderMoving(mRefreshHeader, isDragging, spinner / (float) mHeaderHeight,
                        spinner, mHeaderHeight, mMaxDragHeight);
            }
        } else if (mState == RefreshState.PullUpToLoad || mState == RefreshState.ReleaseToLoad) {
            int spinner = (int) Math.max(0, Math.min(-offset, mMaxDragHeight));
            applySpinner(-spinner);
            setState(spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onFooterMoving(mRefreshFooter, isDragging, spinner / (float) mFooterHeight,
                        spinner, mFooterHeight, mMaxDragHeight);
            }
        }
    }

    private void release() {
        switch (mState) {
            case ReleaseToRefresh:
                startRefreshing();
                break;
            case ReleaseToLoad:
                startLoading();
                break;
            case PullDownToRefresh:
                setState(RefreshState.PullDownCanceled);
                moveBackWithoutFinger(true);
                setState(RefreshState.None);
                break;
            case PullUpToLoad:
                setState(RefreshState.PullUpCanceled);
                moveBackWithoutFinger(false);
                setState(RefreshState.None);
                break;
            default:
                break;
        }
    }

    private void moveBackWithoutFinger(boolean header) {
        applySpinner(0);
        if (mMultiPurposeListener == null) {
            return;
        }
        if (header) {
            mMultiPurposeListener.onHeaderMoving(mRefreshHeader, false, 0f, 0, mHeaderHeight, mMaxDragHeight);
        } else {
            mMultiPurposeListener.onFooterMoving(mRefreshFooter, false, 0f, 0, mFooterHeight, mMaxDragHeight);
        }
    }

    private void startRefreshing() {
        applySpinner(mHeaderHeight);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onHeaderReleased(mRefreshHeader, mHeaderHeight, mMaxDragHeight);
        }
        setState(RefreshState.Refreshing);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onHeaderStartAnimator(mRefreshHeader, mHeaderHeight, mMaxDragHeight);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onRefresh(this);
        }
    }

    private void startLoading() {
        applySpinner(-mFooterHeight);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onFooterReleased(mRefreshFooter, mFooterHeight, mMaxDragHeight);
        }
        setState(RefreshState.Loading);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onFooterStartAnimator(mRefreshFooter, mFooterHeight, mMaxDragHeight);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onLoadMore(this);
        }
    }

    private void setState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onStateChanged(this, oldState, state);
        }
    }

    private void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
    }

    // ---- public API ----

    @Override
    public RefreshState getState() {
        return mState;
    }

    /**
     * This runs synchronously here, so onRefresh fires before autoRefresh returns, while the
     * library first animates the header open and calls onRefresh afterwards.
     */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        moveSpinner(mHeaderHeight, false);
        release();
        return true;
    }

    /**
     * This is likewise synchronous, so onLoadMore fires before autoLoadMore returns, where the
     * library first animates the footer into view.
     */
    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        setState(RefreshState.PullUpToLoad);
        moveSpinner(-mFooterHeight, false);
        release();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends a running refresh; a refresh also clears an earlier "no more data". */
    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState != RefreshState.Refreshing) {
            return this;
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onHeaderFinish(mRefreshHeader, success);
        }
        // The library holds RefreshFinish while the header shows its finished text for a short
        // time, but here the state passes straight on to None within this same call.
        setState(RefreshState.RefreshFinish);
        applySpinner(0);
        setNoMoreData(false);
        setState(RefreshState.None);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState != RefreshState.Loading) {
            return this;
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onFooterFinish(mRefreshFooter, true);
        }
        setState(RefreshState.LoadFinish);
        applySpinner(0);
        setState(RefreshState.None);
        return this;
    }

    /** Ends a running load-more and stops further load-mores until the next refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    /** The header's and footer's background colour: the first of the given colour resources. */
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        // Only the first colour is used, as a plain background, whereas the library hands all the
        // colours to the header and footer, which take the second as their accent (text) colour.
        if (colorIds.length > 0) {
            int color = getResources().getColor(colorIds[0]);
            if (mRefreshHeader != null) {
                mRefreshHeader.getView().setBackgroundColor(color);
            }
            if (mRefreshFooter != null) {
                mRefreshFooter.getView().setBackgroundColor(color);
            }
        }
        return this;
    }
}
