/*
 * Binds the views of an AnchorShopActivity layout into the activity's fields by resource id, and
 * sends clicks on four of them (back, head, the attention row and the contact-business button) to
 * the activity's single onViewClicked method. The constructor must run after the activity's
 * content view is set, because every lookup is required and fails at once if a view is missing.
 * unbind undoes the work: it nulls each bound field and removes the four click listeners. It may
 * be called only once.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.widget.CircleImageView;
import com.ixvera.boshalilive.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class AnchorShopActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity's fields; unbind nulls it, and that null is what marks
     * the bindings as already cleared.
     */
    private AnchorShopActivity target;

    /**
     * This field and the three below each hold one view that got a click listener, so unbind can
     * detach it later; views bound without a listener are not kept here.
     */
    private View view7f090164;

    private View view7f090174;

    private View view7f0902d6;

    private View view7f090069;

    /**
     * Searches the whole window through its decor view, so the activity must already have called
     * setContentView.
     */
    @UiThread
    public AnchorShopActivity_ViewBinding(AnchorShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup uses Butter Knife's required variants. A missing id, or a view of the wrong
     * class, throws straight away, and the quoted description names the offending field in the
     * message. Views are bound in the order the fields are listed, and the four clickable ones
     * also get a listener.
     */
    @UiThread
    public AnchorShopActivity_ViewBinding(final AnchorShopActivity target, View source) {
        this.target = target;

        View view;
        // This view is both a field and a click target, so it is looked up once with
        // findRequiredView, stored for unbind, and only then cast. The other fields use
        // findRequiredViewAsType in a single step.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f090164 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners call the same handler with the clicked view, so onViewClicked
                // has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        view7f090174 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.tvFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_fans_number, "field 'tvFansNumber'", TextView.class);
        target.tvScoreCount = Utils.findRequiredViewAsType(source, R.id.tv_score_count, "field 'tvScoreCount'", TextView.class);
        target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
        target.imgAttention = Utils.findRequiredViewAsType(source, R.id.img_attention, "field 'imgAttention'", ImageView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlyt_to_attention, "field 'rlytToAttention' and method 'onViewClicked'");
        target.rlytToAttention = Utils.castView(view, R.id.rlyt_to_attention, "field 'rlytToAttention'", LinearLayout.class);
        view7f0902d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlytHead = Utils.findRequiredViewAsType(source, R.id.rlyt_head, "field 'rlytHead'", RelativeLayout.class);
        target.flyt_head = Utils.findRequiredViewAsType(source, R.id.flyt_head, "field 'flyt_head'", FrameLayout.class);
        target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'tabCategory'", TabLayout.class);
        target.cardTab = Utils.findRequiredViewAsType(source, R.id.card_tab, "field 'cardTab'", CardView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", CustomRecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
        target.iv_shop_bg = Utils.findRequiredViewAsType(source, R.id.iv_shop_bg, "field 'iv_shop_bg'", ImageView.class);
        // Bound as a plain View, so no cast is made and any view class is accepted under this id.
        target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
        target.bannerAdvert = Utils.findRequiredViewAsType(source, R.id.banner_advert, "field 'bannerAdvert'", Banner.class);
        target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
        target.bannerAdvert2 = Utils.findRequiredViewAsType(source, R.id.banner_advert2, "field 'bannerAdvert2'", Banner.class);
        target.cvBanner2 = Utils.findRequiredViewAsType(source, R.id.cv_banner2, "field 'cvBanner2'", CardView.class);
        view = Utils.findRequiredView(source, R.id.btn_contact_business, "field 'btnContactBusiness' and method 'onViewClicked'");
        target.btnContactBusiness = Utils.castView(view, R.id.btn_contact_business, "field 'btnContactBusiness'", Button.class);
        view7f090069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorShopActivity target = this.target;
        // The target is copied into a local first so the field can be nulled before the clearing
        // starts. A second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity keeps no reference to the view tree after
        // unbinding.
        target.ivBack = null;
        target.ivHead = null;
        target.tvUserName = null;
        target.tvAddr = null;
        target.tvFansNumber = null;
        target.tvScoreCount = null;
        target.tvCommentNumber = null;
        target.imgAttention = null;
        target.tvAttention = null;
        target.rlytToAttention = null;
        target.rlytHead = null;
        target.flyt_head = null;
        target.tabCategory = null;
        target.cardTab = null;
        target.recycle = null;
        target.srlLayout = null;
        target.iv_shop_bg = null;
        target.status_bar_view = null;
        target.bannerAdvert = null;
        target.cvBanner = null;
        target.bannerAdvert2 = null;
        target.cvBanner2 = null;
        target.btnContactBusiness = null;

        // The listeners capture the activity, so they are detached from each stored view before
        // the view references are dropped.
        view7f090164.setOnClickListener(null);
        view7f090164 = null;
        view7f090174.setOnClickListener(null);
        view7f090174 = null;
        view7f0902d6.setOnClickListener(null);
        view7f0902d6 = null;
        view7f090069.setOnClickListener(null);
        view7f090069 = null;
    }
}
