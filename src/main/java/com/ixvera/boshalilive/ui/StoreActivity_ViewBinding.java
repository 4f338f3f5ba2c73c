/*
 * Connects StoreActivity to views in its layout: the constructor fills seventeen activity fields
 * by id and gives eight of those views a listener that forwards to target.onViewClicked, while
 * unbind clears the fields and then detaches the listeners. The clickable views are held here as
 * well, since unbind releases them after the activity's references are gone. Field names and ids
 * do not line up in two cases, so the id passed in each lookup is the one that counts. One unbind
 * per instance; a second throws.
 */
package com.ixvera.boshalilive.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.boshalilive.R;

public class StoreActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is caught.
     */
    private StoreActivity target;

    /**
     * Views kept only so unbind can remove their listeners; all eight also have an activity field.
     */
    private View rlBackView;
    private View tvStoreCategoryView;
    private View ivIdCardFanView;
    private View ivIdCardZhengView;
    private View ivStoreLicenseView;
    private View ivZhucezhengView;
    private View ivXukezhengView;
    private View btnSubmitView;

    /**
     * Searches the whole window from the decor view, so the activity's layout must be in place
     * before this runs.
     */
    @UiThread
    public StoreActivity_ViewBinding(StoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of another class makes the library throw
     * IllegalStateException quoting the description string, so construction stops at the first
     * view that is absent or of the wrong class.
     */
    @UiThread
    public StoreActivity_ViewBinding(final StoreActivity target, View source) {
        this.target = target;

        View view;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        // No class is given, so viewCustomStatusBar is held as a plain View with no type check.
        target.viewCustomStatusBar = Utils.findRequiredView(source, R.id.view_custom_status_bar, "field 'viewCustomStatusBar'");
        target.llytRoot = Utils.findRequiredViewAsType(source, R.id.llyt_root, "field 'llytRoot'", LinearLayout.class);
        // The field tvStoreCategory is filled from the view with id tv_store_province; renaming
        // either side must keep this pairing.
        view = Utils.findRequiredView(source, R.id.tv_store_province, "field 'tvStoreCategory' and method 'onViewClicked'");
        target.tvStoreCategory = Utils.castView(view, R.id.tv_store_province, "field 'tvStoreCategory'", TextView.class);
        tvStoreCategoryView = view;
        // Debouncing drops clicks that come in while an earlier click is still being handled, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Likewise edtStoreAddress takes the view with id edt_store_id.
        target.edtStoreAddress = Utils.findRequiredViewAsType(source, R.id.edt_store_id, "field 'edtStoreAddress'", EditText.class);
        target.edtStoreName = Utils.findRequiredViewAsType(source, R.id.edt_store_name, "field 'edtStoreName'", EditText.class);
        // The five image views that follow are all clickable and all reach the same onViewClicked,
        // which must tell them apart by id.
        view = Utils.findRequiredView(source, R.id.iv_store_license, "field 'ivStoreLicense' and method 'onViewClicked'");
        target.ivStoreLicense = Utils.castView(view, R.id.iv_store_license, "field 'ivStoreLicense'", ImageView.class);
        ivStoreLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xukezheng, "field 'ivXukezheng' and method 'onViewClicked'");
        target.ivXukezheng = Utils.castView(view, R.id.iv_xukezheng, "field 'ivXukezheng'", ImageView.class);
        ivXukezhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zhucezheng, "field 'ivZhucezheng' and method 'onViewClicked'");
        target.ivZhucezheng = Utils.castView(view, R.id.iv_zhucezheng, "field 'ivZhucezheng'", ImageView.class);
        ivZhucezhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_zheng, "field 'ivIdCardZheng' and method 'onViewClicked'");
        target.ivIdCardZheng = Utils.castView(view, R.id.iv_id_card_zheng, "field 'ivIdCardZheng'", ImageView.class);
        ivIdCardZhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_fan, "field 'ivIdCardFan' and method 'onViewClicked'");
        target.ivIdCardFan = Utils.castView(view, R.id.iv_id_card_fan, "field 'ivIdCardFan'", ImageView.class);
        ivIdCardFanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // edtFuzerenName and edtPhone are plain text inputs with no listener.
        target.edtFuzerenName = Utils.findRequiredViewAsType(source, R.id.edt_fuzeren_name, "field 'edtFuzerenName'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlBack is bound last here, after the form; the order of lookups has no effect beyond
        // which missing view is reported first.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the seventeen activity fields, then detaches and drops the eight clicked views. target
     * is read and cleared first so a second call throws rather than running on released views.
     */
    @Override
    @CallSuper
    public void unbind() {
        StoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.viewCustomStatusBar = null;
        target.llytRoot = null;
        target.tvStoreCategory = null;
        target.edtStoreAddress = null;
        target.edtStoreName = null;
        target.ivStoreLicense = null;
        target.ivXukezheng = null;
        target.ivZhucezheng = null;
        target.ivIdCardZheng = null;
        target.ivIdCardFan = null;
        target.edtFuzerenName = null;
        target.edtPhone = null;
        target.btnSubmit = null;
        target.rlBack = null;

        // Each anonymous listener holds target, so clearing listeners stops the views from keeping
        // the activity reachable.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvStoreCategoryView.setOnClickListener(null);
        tvStoreCategoryView = null;
        ivIdCardFanView.setOnClickListener(null);
        ivIdCardFanView = null;
        ivIdCardZhengView.setOnClickListener(null);
        ivIdCardZhengView = null;
        ivStoreLicenseView.setOnClickListener(null);
        ivStoreLicenseView = null;
        ivZhucezhengView.setOnClickListener(null);
        ivZhucezhengView = null;
        ivXukezhengView.setOnClickListener(null);
        ivXukezhengView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
