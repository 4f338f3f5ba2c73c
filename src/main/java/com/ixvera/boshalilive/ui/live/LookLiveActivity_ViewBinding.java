/*
 * Connects LookLiveActivity to views in its layout. The constructor fills thirty-six activity
 * fields by id, including a video view and several animation layouts from outside libraries, and
 * gives seventeen views a listener that forwards every click to target.onClick; five of those
 * seventeen have no activity field and are reachable only through this object. unbind nulls the
 * fields, then removes the seventeen listeners, and may run once. Every lookup is required, so the
 * layout has to contain each id with a view of the stated class.
 */
package com.ixvera.boshalilive.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.qssq666.giftmodule.periscope.GiftAnimLayout;
import com.ixvera.boshalilive.R;
import com.ixvera.commoncore.widget.CircleImageView;
import com.king.view.flutteringlayout.view.HeartHonorLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import org.limlee.hiframeanimationlib.FrameAnimationView;

public class LookLiveActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind before anything else; a second unbind finds null and throws.
     */
    private LookLiveActivity target;

    /**
     * One reference per clickable view, kept for unbind to take the listener off. Twelve of them
     * also back an activity field; rlytOptionsPhotoView, ivShareView, imgLoveLiveView,
     * rlytShopView and ivRankingListView do not.
     */
    private View civUserPhotoView;
    private View rlytGuanzhuView;
    private View rlytCloseView;
    private View ivHuodongView;
    private View ivMoreView;
    private View ivGouwucheView;
    private View ivLiwuView;
    private View rlytShoucangView;
    private View rlytShareView;
    private View rlytJubaoView;
    private View rlytPopMoreView;
    private View rlytOptionsPhotoView;
    private View ivShareView;
    private View imgLoveLiveView;
    private View imgSendCommentView;
    private View rlytShopView;
    private View ivRankingListView;

    /**
     * Searches the whole window from the decor view, so the activity's layout must be set first or
     * the required lookups throw.
     */
    @UiThread
    public LookLiveActivity_ViewBinding(LookLiveActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException, quoting its description string, when the id is
     * absent under source or the view is not of the named class. Fields assigned before such a
     * failure stay set on the activity.
     */
    @UiThread
    public LookLiveActivity_ViewBinding(final LookLiveActivity target, View source) {
        this.target = target;

        View view;
        // status_bar_view is looked up without a class, so it is held as a plain View with no type
        // check.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
        target.llytUserInfo = Utils.findRequiredViewAsType(source, R.id.llyt_user_info, "field 'llytUserInfo'", LinearLayout.class);
        target.rlvUserPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_user_photo, "field 'rlvUserPhoto'", RecyclerView.class);
        // Clickable views are looked up once and used three ways: cast into the activity field,
        // kept in civUserPhotoView for unbind, and given a DebouncingOnClickListener, which drops
        // clicks arriving while an earlier click is still being handled, including clicks on other
        // views bound here.
        view = Utils.findRequiredView(source, R.id.civ_user_photo, "field 'civUserPhoto' and method 'onClick'");
        target.civUserPhoto = Utils.castView(view, R.id.civ_user_photo, "field 'civUserPhoto'", CircleImageView.class);
        civUserPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seventeen listeners call the same onClick, so the activity must branch on
                // the clicked view's id; a tap on the rlyt_close view, for example, arrives as
                // onClick with that view, whose getId() is the rlyt_close id.
                target.onClick(p0);
            }
        });
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_guanzhu, "field 'rlytGuanzhu' and method 'onClick'");
        target.rlytGuanzhu = Utils.castView(view, R.id.rlyt_guanzhu, "field 'rlytGuanzhu'", RelativeLayout.class);
        rlytGuanzhuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvGuanzhu and tvOtherInfo get only a field, though the view bound just before them is
        // clickable.
        target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
        target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
        target.rlvChatInfo = Utils.findRequiredViewAsType(source, R.id.rlv_chat_info, "field 'rlvChatInfo'", RecyclerView.class);
        target.llytMore = Utils.findRequiredViewAsType(source, R.id.llyt_more, "field 'llytMore'", LinearLayout.class);
        target.llytOptions = Utils.findRequiredViewAsType(source, R.id.llyt_options, "field 'llytOptions'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_huodong, "field 'ivHuodong' and method 'onClick'");
        target.ivHuodong = Utils.castView(view, R.id.iv_huodong, "field 'ivHuodong'", ImageView.class);
        ivHuodongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_liwu, "field 'ivLiwu' and method 'onClick'");
        target.ivLiwu = Utils.castView(view, R.id.iv_liwu, "field 'ivLiwu'", ImageView.class);
        ivLiwuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gouwuche, "field 'ivGouwuche' and method 'onClick'");
        target.ivGouwuche = Utils.castView(view, R.id.iv_gouwuche, "field 'ivGouwuche'", ImageView.class);
        ivGouwucheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
        // edtInputContent receives no key or text listener from this class; of the two, only
        // imgSendComment reports clicks.
        target.edtInputContent = Utils.findRequiredViewAsType(source, R.id.edt_input_content, "field 'edtInputContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_send_comment, "field 'imgSendComment' and method 'onClick'");
        target.imgSendComment = Utils.castView(view, R.id.img_send_comment, "field 'imgSendComment'", ImageView.class);
        imgSendCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // imgShareLive is only bound, while the separate iv_share and rlyt_share views are the
        // ones given listeners; the three ids are distinct.
        target.imgShareLive = Utils.findRequiredViewAsType(source, R.id.img_share_live, "field 'imgShareLive'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_close, "field 'rlytClose' and method 'onClick'");
        target.rlytClose = Utils.castView(view, R.id.rlyt_close, "field 'rlytClose'", RelativeLayout.class);
        rlytCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlytTop = Utils.findRequiredViewAsType(source, R.id.rlyt_top, "field 'rlytTop'", RelativeLayout.class);
        // videoView must be a TXCloudVideoView from the Tencent RTMP library; a different class at
        // video_view fails the cast at bind time.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", TXCloudVideoView.class);
        // rlytPopMore is both a field and a click target, unlike rlytTop above and rlytJinbiInfo
        // below, which are only bound.
        view = Utils.findRequiredView(source, R.id.rlyt_pop_more, "field 'rlytPopMore' and method 'onClick'");
        target.rlytPopMore = Utils.castView(view, R.id.rlyt_pop_more, "field 'rlytPopMore'", RelativeLayout.class);
        rlytPopMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rlytJinbiInfo and tvCountDown are only bound; nothing here makes them clickable.
        target.rlytJinbiInfo = Utils.findRequiredViewAsType(source, R.id.rlyt_jinbi_info, "field 'rlytJinbiInfo'", RelativeLayout.class);
        target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
        // The three animation views come from outside libraries (GiftAnimLayout, HeartHonorLayout,
        // FrameAnimationView) and, like every typed lookup, are checked against those classes when
        // bound.
        target.galtLittleGift = Utils.findRequiredViewAsType(source, R.id.galt_little_gift, "field 'galtLittleGift'", GiftAnimLayout.class);
        target.flutteringLayout = Utils.findRequiredViewAsType(source, R.id.flutteringLayout, "field 'flutteringLayout'", HeartHonorLayout.class);
        target.frameAnimation = Utils.findRequiredViewAsType(source, R.id.frame_animation, "field 'frameAnimation'", FrameAnimationView.class);
        target.tvEnterName = Utils.findRequiredViewAsType(source, R.id.tv_enter_name, "field 'tvEnterName'", TextView.class);
        // rlytShoucang, rlytJubao and rlytShare are bound in that order, but unbind removes their
        // listeners in field-declaration order; the two orders do not depend on each other.
        view = Utils.findRequiredView(source, R.id.rlyt_shoucang, "field 'rlytShoucang' and method 'onClick'");
        target.rlytShoucang = Utils.castView(view, R.id.rlyt_shoucang, "field 'rlytShoucang'", RelativeLayout.class);
        rlytShoucangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_jubao, "field 'rlytJubao' and method 'onClick'");
        target.rlytJubao = Utils.castView(view, R.id.rlyt_jubao, "field 'rlytJubao'", RelativeLayout.class);
        rlytJubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_share, "field 'rlytShare' and method 'onClick'");
        target.rlytShare = Utils.castView(view, R.id.rlyt_share, "field 'rlytShare'", RelativeLayout.class);
        rlytShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tvHeartCount, tvLiveId and rlytHeartCount close the list of plain fields; after these
        // only listener-only views remain.
        target.tvHeartCount = Utils.findRequiredViewAsType(source, R.id.tv_heart_count, "field 'tvHeartCount'", TextView.class);
        target.tvLiveId = Utils.findRequiredViewAsType(source, R.id.tv_live_id, "field 'tvLiveId'", TextView.class);
        target.rlytHeartCount = Utils.findRequiredViewAsType(source, R.id.rlyt_heart_count, "field 'rlytHeartCount'", RelativeLayout.class);
        // From here on the description names only onClick: these five views get a listener but no
        // activity field, so the activity cannot reach them through a field and unbind releases
        // them only through the references held here.
        view = Utils.findRequiredView(source, R.id.rlyt_options_photo, "method 'onClick'");
        rlytOptionsPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_love_live, "method 'onClick'");
        imgLoveLiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyt_shop, "method 'onClick'");
        rlytShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ranking_list, "method 'onClick'");
        ivRankingListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the thirty-six activity fields first, then removes all seventeen listeners and drops
     * the held views. target is copied and nulled up front so a second call throws instead of
     * running on released views.
     */
    @Override
    @CallSuper
    public void unbind() {
        LookLiveActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.status_bar_view = null;
        target.llytRoot = null;
        target.llytUserInfo = null;
        target.rlvUserPhoto = null;
        target.civUserPhoto = null;
        target.tvUserNickname = null;
        target.rlytGuanzhu = null;
        target.tvGuanzhu = null;
        target.tvOtherInfo = null;
        target.rlvChatInfo = null;
        target.llytMore = null;
        target.llytOptions = null;
        target.ivHuodong = null;
        target.ivLiwu = null;
        target.ivGouwuche = null;
        target.ivMore = null;
        target.tvGoodsCount = null;
        target.edtInputContent = null;
        target.imgSendComment = null;
        target.imgShareLive = null;
        target.rlytClose = null;
        target.rlytTop = null;
        target.videoView = null;
        target.rlytPopMore = null;
        target.rlytJinbiInfo = null;
        target.tvCountDown = null;
        target.galtLittleGift = null;
        target.flutteringLayout = null;
        target.frameAnimation = null;
        target.tvEnterName = null;
        target.rlytShoucang = null;
        target.rlytJubao = null;
        target.rlytShare = null;
        target.tvHeartCount = null;
        target.tvLiveId = null;
        target.rlytHeartCount = null;

        // Each anonymous listener holds target; taking the listeners off stops views that outlive
        // this binding from keeping the activity reachable.
        civUserPhotoView.setOnClickListener(null);
        civUserPhotoView = null;
        rlytGuanzhuView.setOnClickListener(null);
        rlytGuanzhuView = null;
        rlytCloseView.setOnClickListener(null);
        rlytCloseView = null;
        ivHuodongView.setOnClickListener(null);
        ivHuodongView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        ivGouwucheView.setOnClickListener(null);
        ivGouwucheView = null;
        ivLiwuView.setOnClickListener(null);
        ivLiwuView = null;
        rlytShoucangView.setOnClickListener(null);
        rlytShoucangView = null;
        rlytShareView.setOnClickListener(null);
        rlytShareView = null;
        rlytJubaoView.setOnClickListener(null);
        rlytJubaoView = null;
        rlytPopMoreView.setOnClickListener(null);
        rlytPopMoreView = null;
        rlytOptionsPhotoView.setOnClickListener(null);
        rlytOptionsPhotoView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        imgLoveLiveView.setOnClickListener(null);
        imgLoveLiveView = null;
        imgSendCommentView.setOnClickListener(null);
        imgSendCommentView = null;
        rlytShopView.setOnClickListener(null);
        rlytShopView = null;
        ivRankingListView.setOnClickListener(null);
        ivRankingListView = null;
    }
}
