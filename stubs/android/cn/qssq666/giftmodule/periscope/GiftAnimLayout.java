/* Stand-in for the gift module (cn.qssq666.giftmodule.periscope.GiftAnimLayout): a vertical
 * LinearLayout of gift bars. showNewGift asks the GiftCallBack for a bar view, binds its pictures
 * through a GiftHolder (ivFace / ivGift: the bar's ImageViews tagged "ivFace" / "ivGift", else its
 * first and second ImageView) and its count (the bar's first StrokeTextView, added if missing,
 * shows "x" + count), adds it, and removes it showDuration ms later (after the hide animation, if
 * one is set), then calls onGiftAnimOver and shows the next queued gift. The same gift from the
 * same sender while its bar is shown raises that bar's count and restarts its time. With
 * maxShowCount bars shown, a new gift waits in a queue, or, with thanQueueClearFirstAndNotAddQueue,
 * replaces the oldest bar. mustAnimHide: a bar that has started hiding is not revived by a repeat.
 * allowAcrossAnimBug, cacheVewCount and thanMaxShowClearZero are only kept. */
package cn.qssq666.giftmodule.periscope;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import cn.qssq666.giftmodule.interfacei.GiftModelI;
import cn.qssq666.giftmodule.interfacei.UserInfoI;
import cn.qssq666.giftmodule.ui.StrokeTextView;

public class GiftAnimLayout extends LinearLayout {

    public interface GiftCallBack {
        void onGiftAnimOver(GiftModelI gift);

        void onFindExistGiftAnim(GiftModelI gift);

        void onAddNewGift(GiftModelI gift);

        void onAddWaitUnique(GiftModelI gift);

        int onRequestShowGiftCount(GiftModelI gift, StrokeTextView tvCount);

        ViewGroup getGiftLayout(GiftAnimLayout container);

        boolean onBindPic(UserInfoI userinfo, GiftModelI gift, GiftHolder holder);
    }

    public interface OnGiftBarFaceClick {
        void onClick(UserInfoI userInfo);
    }

    public static class GiftHolder {
        public ImageView ivFace;
        public ImageView ivGift;
    }

    private static class ShownGift {
        UserInfoI user;
        GiftModelI gift;
        ViewGroup bar;
        StrokeTextView tvCount;
        int count;
        boolean hiding;
        Runnable timer;
    }

    private static class WaitingGift {
        Context context;
        UserInfoI user;
        GiftModelI gift;
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ShownGift> mShown = new ArrayList<>();
    private final LinkedList<WaitingGift> mWaiting = new LinkedList<>();
    private GiftCallBack mCallBack;
    private OnGiftBarFaceClick mOnGiftBarFaceClick;
    private int mMaxShowCount = 3;
    private int mHidenAnim;
    private int mShowDuration = 3000;
    private boolean mMustAnimHide;
    private boolean mAllowAcrossAnimBug;
    private boolean mThanQueueClearFirstAndNotAddQueue;
    private int mCacheVewCount = 1;
    private boolean mThanMaxShowClearZero;

    public GiftAnimLayout(Context context) {
        this(context, null);
    }

    public GiftAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapterAndCallBack(GiftCallBack callBack) {
        mCallBack = callBack;
    }

    public void setMaxShowCount(int maxShowCount) {
        mMaxShowCount = maxShowCount;
    }

    /** A view-animation resource played on a bar before it is removed. */
    public void setHidenAnim(int animRes) {
        mHidenAnim = animRes;
    }

    public void setShowDuration(int showDuration) {
        mShowDuration = showDuration;
    }

    public void setMustAnimHide(boolean mustAnimHide) {
        mMustAnimHide = mustAnimHide;
    }

    public void setAllowAcrossAnimBug(boolean allowAcrossAnimBug) {
        mAllowAcrossAnimBug = allowAcrossAnimBug;
    }

    public void setThanQueueClearFirstAndNotAddQueue(boolean thanQueueClearFirstAndNotAddQueue) {
        mThanQueueClearFirstAndNotAddQueue = thanQueueClearFirstAndNotAddQueue;
    }

    public void setCacheVewCount(int cacheVewCount) {
        mCacheVewCount = cacheVewCount;
    }

    public void setThanMaxShowClearZero(boolean thanMaxShowClearZero) {
        mThanMaxShowClearZero = thanMaxShowClearZero;
    }

    public void setOnGiftBarFaceClick(OnGiftBarFaceClick onGiftBarFaceClick) {
        mOnGiftBarFaceClick = onGiftBarFaceClick;
    }

    public void showNewGift(Context context, UserInfoI user, GiftModelI gift) {
        ShownGift exist = findShown(user, gift);
        if (exist != null) {
            if (exist.hiding) {
                exist.bar.clearAnimation();
                exist.hiding = false;
            }
            exist.count++;
            exist.tvCount.setText("x" + exist.count);
            mCallBack.onFindExistGiftAnim(gift);
            startTimer(exist);
            return;
        }
        if (mShown.size() >= mMaxShowCount) {
            if (mThanQueueClearFirstAndNotAddQueue && !mShown.isEmpty()) {
                removeBar(mShown.get(0));
            } else {
                WaitingGift waiting = new WaitingGift();
                waiting.context = context;
                waiting.user = user;
                waiting.gift = gift;
                mWaiting.add(waiting);
                mCallBack.onAddWaitUnique(gift);
                return;
            }
        }
        addBar(user, gift);
    }

    private ShownGift findShown(UserInfoI user, GiftModelI gift) {
        for (ShownGift shown : mShown) {
            if (shown.hiding && mMustAnimHide) {
                continue;
            }
            if (TextUtils.equals(shown.user.getUserId(), user.getUserId())
                    && shown.gift.getGiftId() == gift.getGiftId()) {
                return shown;
            }
        }
        return null;
    }

    private void addBar(final UserInfoI user, GiftModelI gift) {
        ViewGroup bar = mCallBack.getGiftLayout(this);
        GiftHolder holder = new GiftHolder();
        View face = bar.findViewWithTag("ivFace");
        View giftImage = bar.findViewWithTag("ivGift");
        holder.ivFace = face instanceof ImageView ? (ImageView) face : null;
        holder.ivGift = giftImage instanceof ImageView ? (ImageView) giftImage : null;
        List<ImageView> images = new ArrayList<>();
        List<StrokeTextView> counts = new ArrayList<>();
        collectViews(bar, images, counts);
        for (ImageView image : images) {
            if (image == holder.ivFace || image == holder.ivGift) {
                continue;
            }
            if (holder.ivFace == null) {
                holder.ivFace = image;
            } else if (holder.ivGift == null) {
                holder.ivGift = image;
            }
        }
        StrokeTextView tvCount;
        if (counts.isEmpty()) {
            tvCount = new StrokeTextView(getContext());
            bar.addView(tvCount);
        } else {
            tvCount = counts.get(0);
        }

        ShownGift shown = new ShownGift();
        shown.user = user;
        shown.gift = gift;
        shown.bar = bar;
        shown.tvCount = tvCount;
        mCallBack.onBindPic(user, gift, holder);
        shown.count = mCallBack.onRequestShowGiftCount(gift, tvCount);
        tvCount.setText("x" + shown.count);
        if (holder.ivFace != null) {
            holder.ivFace.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnGiftBarFaceClick != null) {
                        mOnGiftBarFaceClick.onClick(user);
                    }
                }
            });
        }
        addView(bar);
        mShown.add(shown);
        mCallBack.onAddNewGift(gift);
        startTimer(shown);
    }

    private static void collectViews(View view, List<ImageView> images, List<StrokeTextView> counts) {
        if (view instanceof ImageView) {
            images.add((ImageView) view);
        } else if (view instanceof StrokeTextView) {
            counts.add((StrokeTextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), images, counts);
            }
        }
    }

    /** (Re)starts the time a bar stays before it hides. */
    private void startTimer(final ShownGift shown) {
        if (shown.timer != null) {
            mHandler.removeCallbacks(shown.timer);
        }
        shown.timer = new Runnable() {
            @Override
            public void run() {
                hideBar(shown);
            }
        };
        mHandler.postDelayed(shown.timer, mShowDuration);
    }

    private void hideBar(final ShownGift shown) {
        if (mHidenAnim == 0) {
            removeBar(shown);
            showWaiting();
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(getContext(), mHidenAnim);
        shown.hiding = true;
        shown.bar.startAnimation(animation);
        shown.timer = new Runnable() {
            @Override
            public void run() {
                removeBar(shown);
                showWaiting();
            }
        };
        mHandler.postDelayed(shown.timer, animation.getDuration());
    }

    private void removeBar(ShownGift shown) {
        if (shown.timer != null) {
            mHandler.removeCallbacks(shown.timer);
        }
        shown.bar.clearAnimation();
        mShown.remove(shown);
        removeView(shown.bar);
        mCallBack.onGiftAnimOver(shown.gift);
    }

    private void showWaiting() {
        while (mShown.size() < mMaxShowCount && !mWaiting.isEmpty()) {
            WaitingGift waiting = mWaiting.poll();
            showNewGift(waiting.context, waiting.user, waiting.gift);
        }
    }
}
