/*
 * Shows a card with an anchor's profile fields over a transparent dialog window. builder()
 * inflates the card, caches its views and creates the Dialog, so it must be called before the
 * setters or show. show() copies each field from the bean into its view, showing null text as
 * empty, then displays the dialog. The close view dismisses it.
 */
package com.ixvera.boshalilive.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.bean.AnchorInfoBean;
import com.ixvera.commoncore.utils.ImageUtils;

/**
 * 主播信息卡片：头像、名称、等级、粉丝、销量、评分、所在地、简介，“关闭”关闭。
 */
public class AnchorInfoDialog {
    private final Activity mActivity;
    private Dialog mDialog;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvLevel;
    private TextView tvFans;
    private TextView tvSales;
    private TextView tvScore;
    private TextView tvArea;
    private TextView tvIntro;

    public AnchorInfoDialog(Activity activity) {
        mActivity = activity;
    }

    public AnchorInfoDialog builder() {
        // Inflates against a throwaway FrameLayout without attaching. The root's layout_width and
        // layout_height are then kept as LayoutParams, which setContentView receives below.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.widget_anchor_info_dialog, new FrameLayout(mActivity), false);
        ivHead = view.findViewById(R.id.iv_anchor_head);
        tvName = view.findViewById(R.id.tv_anchor_name);
        tvLevel = view.findViewById(R.id.tv_anchor_level);
        tvFans = view.findViewById(R.id.tv_anchor_fans);
        tvSales = view.findViewById(R.id.tv_anchor_sales);
        tvScore = view.findViewById(R.id.tv_anchor_score);
        tvArea = view.findViewById(R.id.tv_anchor_area);
        tvIntro = view.findViewById(R.id.tv_anchor_intro);
        view.findViewById(R.id.tv_anchor_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mDialog is assigned further down in builder. A click can only come after show,
                // so it is set by then.
                mDialog.dismiss();
            }
        });
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing the inflated params keeps the card's declared size instead of the dialog's
        // default.
        mDialog.setContentView(view, view.getLayoutParams());
        // Transparent so the card's own background is what appears.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    public AnchorInfoDialog setCancelable(boolean cancel) {
        mDialog.setCancelable(cancel);
        return this;
    }

    public AnchorInfoDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show(AnchorInfoBean anchorInfoBean) {
        ImageUtils.getPic(anchorInfoBean.getHeadUrl(), ivHead, mActivity);
        tvName.setText(text(anchorInfoBean.getName()));
        // Example: level "5" shows "等级：5" and a null level shows "等级：".
        tvLevel.setText("等级：" + text(anchorInfoBean.getLevel()));
        tvFans.setText("粉丝 " + text(anchorInfoBean.getFans()));
        tvSales.setText("销量 " + text(anchorInfoBean.getSales()));
        tvScore.setText("评分 " + text(anchorInfoBean.getScore()));
        tvArea.setText("所在地：" + text(anchorInfoBean.getArea()));
        tvIntro.setText("简介：" + text(anchorInfoBean.getIntro()));
        mDialog.show();
    }

    /**
     * Maps null to "" because string concatenation would otherwise print "null", as in "等级：null".
     */
    private String text(String value) {
        return value == null ? "" : value;
    }
}
