/*
 * Binds CommodityDetailActivity's screen to its layout. The two-argument constructor finds 29
 * views by id and stores them in the activity's fields, throwing if any id is missing or has the
 * wrong type. It also hooks ten views to debounced listeners that all pass the clicked view to the
 * activity's single onViewClicked method. Four of those ten (back, collect, comment row, sku row)
 * are also fields; the other six are looked up only for their clicks. This object keeps all ten
 * listener views so unbind can detach them after nulling the activity's fields.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.widget.StarBar;
import com.ixvera.commoncore.widget.CircleImageView;
import com.youth.banner.Banner;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind; once it is null, the binding counts as
     * released.
     */
    private CommodityDetailActivity target;

    /**
     * Each of these holds a view whose click listener this object installed. They exist so unbind
     * can remove those listeners, and six of them have no matching field on the activity.
     */
    private View rlBackView;
    private View llytDiscountView;
    private View llytShopView;
    private View ctrytCartView;
    private View imgCollectView;
    private View tvAddCartView;
    private View tvBuyNowView;
    private View rlytCommentView;
    private View rlytSkuView;
    private View llytChatView;

    @UiThread
    public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be in the
        // window before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view. Each one is looked up once, cast into
        // the activity's field if it has one, stored in its private member, and then given its
        // listener.
        View view;
        // findRequiredView throws IllegalStateException naming this field and method if the id is
        // absent, so a layout missing any listed id fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout and throws on a mismatch,
        // reporting the field name.
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still pending, so rapid repeat taps collapse.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to this same method, and the view
                // passed here is its only information about which control was pressed.
                target.onViewClicked(p0);
            }
        });
        // The plain lookups that follow bind display-only views: they get no listener, and unbind
        // only nulls their fields.
        target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'tabCategory'", CommonTabLayout.class);
        target.scrollRoot = Utils.findRequiredViewAsType(source, R.id.scroll_root, "field 'scrollRoot'", ScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvDistributionFee = Utils.findRequiredViewAsType(source, R.id.tv_distribution_fee, "field 'tvDistributionFee'", TextView.class);
        target.tvGuaranteeContent = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_content, "field 'tvGuaranteeContent'", TextView.class);
        target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCrossedPrice = Utils.findRequiredViewAsType(source, R.id.tv_crossed_price, "field 'tvCrossedPrice'", TextView.class);
        target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
        target.tvSellNumber = Utils.findRequiredViewAsType(source, R.id.tv_sell_number, "field 'tvSellNumber'", TextView.class);
        target.rlytMsg = Utils.findRequiredViewAsType(source, R.id.rlyt_msg, "field 'rlytMsg'", RelativeLayout.class);
        // The collect icon is both a field and a click target, handled the same way as the back
        // control.
        view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
        target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
        imgCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
        target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
        target.tvPeopleName = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'tvPeopleName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBar.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.flexlayoutPhoto = Utils.findRequiredViewAsType(source, R.id.flexlayout_photo, "field 'flexlayoutPhoto'", FlexboxLayout.class);
        target.llytComment = Utils.findRequiredViewAsType(source, R.id.llyt_comment, "field 'llytComment'", LinearLayout.class);
        // The comment row is the third view that is both a field and a click target.
        view = Utils.findRequiredView(source, R.id.rlyt_comment, "field 'rlytComment' and method 'onViewClicked'");
        target.rlytComment = Utils.castView(view, R.id.rlyt_comment, "field 'rlytComment'", RelativeLayout.class);
        rlytCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDetailIntro = Utils.findRequiredViewAsType(source, R.id.tv_detail_intro, "field 'tvDetailIntro'", TextView.class);
        target.llytDetailImgs = Utils.findRequiredViewAsType(source, R.id.llyt_detail_imgs, "field 'llytDetailImgs'", LinearLayout.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        // The field ivCar is filled from the id img_cart. Because the names differ, search by id
        // when changing the layout.
        target.ivCar = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'ivCar'", ImageView.class);
        target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
        // viewSku is stored as a plain View, so no type check is done for it.
        target.viewSku = Utils.findRequiredView(source, R.id.view_sku, "field 'viewSku'");
        // The sku row is the last of the four views that are both fields and click targets.
        view = Utils.findRequiredView(source, R.id.rlyt_sku, "field 'rlytSku' and method 'onViewClicked'");
        target.rlytSku = Utils.castView(view, R.id.rlyt_sku, "field 'rlytSku'", RelativeLayout.class);
        rlytSkuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The six views from here on are bound only for their clicks. The activity has no field
        // for them, so these private references are unbind's only way to reach them.
        view = Utils.findRequiredView(source, R.id.llyt_discount, "method 'onViewClicked'");
        llytDiscountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_shop, "method 'onViewClicked'");
        llytShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ctryt_cart is a separate click target from the img_cart view bound above, which gets no
        // listener.
        view = Utils.findRequiredView(source, R.id.ctryt_cart, "method 'onViewClicked'");
        ctrytCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onViewClicked'");
        tvAddCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onViewClicked'");
        tvBuyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llyt_chat, "method 'onViewClicked'");
        llytChatView = view;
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
        // Copies target into a local before clearing the member, so the nulling below still has
        // the activity to work on.
        CommodityDetailActivity target = this.target;
        // A second call finds target already null and throws, so unbind must be called only once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 29 view fields assigned in the constructor. Any activity code that reads them
        // after unbind gets null, and any binding added to the constructor needs a matching line
        // here.
        target.rlBack = null;
        target.tabCategory = null;
        target.scrollRoot = null;
        target.banner = null;
        target.tvDistributionFee = null;
        target.tvGuaranteeContent = null;
        target.tvCommodityName = null;
        target.tvPrice = null;
        target.tvCrossedPrice = null;
        target.tvCommentNumber = null;
        target.tvSellNumber = null;
        target.rlytMsg = null;
        target.imgCollect = null;
        target.imgHead = null;
        target.tvKey = null;
        target.tvPeopleName = null;
        target.tvTime = null;
        target.starBar = null;
        target.tvComment = null;
        target.flexlayoutPhoto = null;
        target.llytComment = null;
        target.rlytComment = null;
        target.tvDetailIntro = null;
        target.llytDetailImgs = null;
        target.tvDetail = null;
        target.ivCar = null;
        target.tvCartCount = null;
        target.viewSku = null;
        target.rlytSku = null;

        // Each listener captured the activity as its target, so it is removed before the reference
        // is dropped; this breaks the link from the view back to the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        llytDiscountView.setOnClickListener(null);
        llytDiscountView = null;
        llytShopView.setOnClickListener(null);
        llytShopView = null;
        ctrytCartView.setOnClickListener(null);
        ctrytCartView = null;
        imgCollectView.setOnClickListener(null);
        imgCollectView = null;
        tvAddCartView.setOnClickListener(null);
        tvAddCartView = null;
        tvBuyNowView.setOnClickListener(null);
        tvBuyNowView = null;
        rlytCommentView.setOnClickListener(null);
        rlytCommentView = null;
        rlytSkuView.setOnClickListener(null);
        rlytSkuView = null;
        llytChatView.setOnClickListener(null);
        llytChatView = null;
    }
}
