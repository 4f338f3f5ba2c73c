/*
 * Looks up eighteen views of the mall fragment's layout, among them a SmartRefreshLayout, two
 * Banner widgets, a TabLayout, RecyclerViews and plain views, and assigns each to the fragment's
 * field of the same name. No listeners are attached, so unbind only has to clear the fragment's
 * fields and drop its own reference. Binding runs on the UI thread, after the layout is inflated.
 */
package com.ixvera.boshalilive.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.widget.CustomRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainShoppingMallFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the fragment; null marks that the bindings were already
     * cleared.
     */
    private MainShoppingMallFragment target;

    @UiThread
    public MainShoppingMallFragment_ViewBinding(MainShoppingMallFragment target, View source) {
        this.target = target;

        // Each required lookup fails with an exception naming the field when the id is absent from
        // the layout or the view has another type, so a layout edit breaks binding at once rather
        // than later.
        target.stfLayout = Utils.findRequiredViewAsType(source, R.id.stf_layout, "field 'stfLayout'", SmartRefreshLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.llytBannerDot = Utils.findRequiredViewAsType(source, R.id.llyt_banner_dot, "field 'llytBannerDot'", LinearLayout.class);
        target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        target.rlvAd = Utils.findRequiredViewAsType(source, R.id.rlv_ad, "field 'rlvAd'", CustomRecyclerView.class);
        target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tab_category, "field 'tabCategory'", TabLayout.class);
        target.cardCenter = Utils.findRequiredViewAsType(source, R.id.card_center, "field 'cardCenter'", CardView.class);
        // These plain views are bound as View with no cast, so any widget type in the layout fits
        // them.
        target.viewGrey = Utils.findRequiredView(source, R.id.view_grey, "field 'viewGrey'");
        target.viewWhite = Utils.findRequiredView(source, R.id.view_white, "field 'viewWhite'");
        target.rlvCenter = Utils.findRequiredViewAsType(source, R.id.rlv_center, "field 'rlvCenter'", RecyclerView.class);
        target.bannerAdvert = Utils.findRequiredViewAsType(source, R.id.banner_advert, "field 'bannerAdvert'", Banner.class);
        target.viewCenter = Utils.findRequiredView(source, R.id.view_center, "field 'viewCenter'");
        target.llytSearch = Utils.findRequiredViewAsType(source, R.id.llyt_search, "field 'llytSearch'", LinearLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
        target.flytBanner = Utils.findRequiredViewAsType(source, R.id.flyt_banner, "field 'flytBanner'", FrameLayout.class);
        target.viewCustomStatusBar = Utils.findRequiredView(source, R.id.view_custom_status_bar, "field 'viewCustomStatusBar'");
        target.rlytCenter = Utils.findRequiredViewAsType(source, R.id.rlyt_center, "field 'rlytCenter'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainShoppingMallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw rather than clear an already cleared
        // fragment.
        this.target = null;

        // Dropping every field lets the fragment outlive its views without holding them, and any
        // use of a field after unbind meets null.
        target.stfLayout = null;
        target.banner = null;
        target.llytBannerDot = null;
        target.ivShop = null;
        target.rlvAd = null;
        target.tabCategory = null;
        target.cardCenter = null;
        target.viewGrey = null;
        target.viewWhite = null;
        target.rlvCenter = null;
        target.bannerAdvert = null;
        target.viewCenter = null;
        target.llytSearch = null;
        target.tvSearch = null;
        target.cvBanner = null;
        target.flytBanner = null;
        target.viewCustomStatusBar = null;
        target.rlytCenter = null;
    }
}
