/*
 * Builds a bottom-sheet dialog from a ProductModel made out of the SpecBean: one row of tappable
 * values per attribute group, a price line, a spec summary and a quantity stepper. Each tap
 * updates mPicked and calls refreshUI, which repaints value styles, price, summary and count from
 * that state; findComb matches the picked value ids against the SpecBean combinations. submit
 * checks that every group has a value and, when combinations exist, that one of them matches. It
 * then passes comb, count and picks to the submit listener and closes. Data and listeners live
 * only in fields set before the view is built, so a recreated instance closes itself.
 */
package com.ixvera.boshalilive.sku;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.boshalilive.R;
import com.ixvera.boshalilive.sku.bean.SpecBean;
import com.ixvera.boshalilive.sku.listener.ShowGoodImgListener;
import com.ixvera.boshalilive.sku.listener.SubmitSpecCombListener;
import com.ixvera.boshalilive.sku.sku.ProductModel;
import com.ixvera.boshalilive.utils.Arith;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 商品规格选择框（底部弹出）：每组规格选一个值，显示所选组合的价格，选择数量后加入购物车或立即购买。
 * SpecBean 为 null 时只选数量。
 */
public class SpecSelectFragment extends DialogFragment {
    public static final String TAG = "SpecSelectFragment";

    private String mImgUrl;
    private SpecBean mSpecBean;
    private ProductModel mProductModel;
    private ShowGoodImgListener mShowGoodImgListener;
    private SubmitSpecCombListener mSubmitSpecCombListener;

    private ImageView ivGoods;
    private TextView tvPrice;
    private TextView tvSpec;
    private TextView tvNum;
    // 每组规格值对应的控件
    private List<List<TextView>> mValueViews = new ArrayList<>();
    // 每组选中的规格值，未选为 null
    private ProductModel.AttributesEntity.AttributeMembersEntity[] mPicked;
    private int mCount = 1;

    /**
     * Data is set straight on the fields rather than in arguments, and the add is committed
     * allowing state loss. Because the commit runs later, listeners set on the returned fragment
     * right away are in place before initView runs.
     */
    public static SpecSelectFragment showDialog(FragmentActivity activity, String imgUrl, SpecBean specBean) {
        SpecSelectFragment fragment = new SpecSelectFragment();
        fragment.mImgUrl = imgUrl;
        fragment.mSpecBean = specBean;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        return fragment;
    }

    /**
     * Returns this so the image listener can be chained after showDialog; it must be set before
     * the view is built, or no image is shown.
     */
    public SpecSelectFragment setShowGoodImgListener(ShowGoodImgListener showGoodImgListener) {
        mShowGoodImgListener = showGoodImgListener;
        return this;
    }

    public void setSubmitSpecCombListener(SubmitSpecCombListener submitSpecCombListener) {
        mSubmitSpecCombListener = submitSpecCombListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 重建时（如旋转屏幕）规格数据和回调已经没有了，直接关闭
        if (savedInstanceState != null) {
            // Turning off showsDialog keeps the fragment from building a dialog with no data while
            // it is being dismissed.
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(initView());
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A transparent background and bottom gravity let the layout's own shape sit at the
            // foot of the screen.
            window.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // Width is set in onStart, when the dialog window exists, so the sheet spans the
            // screen while its height follows the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View initView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.dialog_spec_select, null);
        ivGoods = view.findViewById(R.id.iv_goods);
        tvPrice = view.findViewById(R.id.tv_price);
        tvSpec = view.findViewById(R.id.tv_spec);
        tvNum = view.findViewById(R.id.tv_num);
        LinearLayout llytSpecContainer = view.findViewById(R.id.llyt_spec_container);

        if (mShowGoodImgListener != null) {
            mShowGoodImgListener.displayImg(ivGoods, mImgUrl);
        }

        mProductModel = new ProductModel(mSpecBean);
        List<ProductModel.AttributesEntity> groups = mProductModel.getAttributes();
        // One slot per group, indexed by the group's position in getAttributes, all null at first.
        mPicked = new ProductModel.AttributesEntity.AttributeMembersEntity[groups.size()];
        for (ProductModel.AttributesEntity group : groups) {
            View groupView = inflater.inflate(R.layout.item_spec_group, llytSpecContainer, false);
            TextView tvGroupName = groupView.findViewById(R.id.tv_group_name);
            tvGroupName.setText(group.getName());
            ViewGroup flexValues = groupView.findViewById(R.id.flex_values);
            List<TextView> views = new ArrayList<>();
            for (final ProductModel.AttributesEntity.AttributeMembersEntity member : group.getAttributeMembers()) {
                TextView tvValue = (TextView) inflater.inflate(R.layout.item_spec_value, flexValues, false);
                tvValue.setText(member.getName());
                tvValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pick(member);
                    }
                });
                flexValues.addView(tvValue);
                views.add(tvValue);
            }
            // mValueViews runs parallel to the groups: mValueViews.get(g).get(i) is the view of
            // the i-th value of group g, which refreshUI relies on.
            mValueViews.add(views);
            llytSpecContainer.addView(groupView);
        }

        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never drops below 1; tv_add has no upper limit.
                if (mCount > 1) {
                    mCount--;
                    refreshUI();
                }
            }
        });
        view.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCount++;
                refreshUI();
            }
        });
        view.findViewById(R.id.tv_add_cart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(true);
            }
        });
        view.findViewById(R.id.tv_buy_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(false);
            }
        });
        // Painting once here sets the first price, summary and count before anything is picked.
        refreshUI();
        return view;
    }

    /**
     * 选中一个规格值，再点一次取消
     */
    private void pick(ProductModel.AttributesEntity.AttributeMembersEntity member) {
        // The member's group id is used as the index into mPicked, so group ids must run from 0 to
        // n-1 in the order of getAttributes. Tapping red in a colour group stores red, tapping red
        // again clears the slot, and tapping blue replaces red.
        int group = member.getAttributeGroupId();
        mPicked[group] = mPicked[group] == member ? null : member;
        refreshUI();
    }

    private void refreshUI() {
        List<ProductModel.AttributesEntity> groups = mProductModel.getAttributes();
        StringBuilder picked = new StringBuilder();
        StringBuilder unpicked = new StringBuilder();
        for (int g = 0; g < groups.size(); g++) {
            List<ProductModel.AttributesEntity.AttributeMembersEntity> members = groups.get(g).getAttributeMembers();
            for (int i = 0; i < members.size(); i++) {
                ProductModel.AttributesEntity.AttributeMembersEntity member = members.get(i);
                TextView tvValue = mValueViews.get(g).get(i);
                // Comparison is by identity, matching the member objects that pick stored.
                if (mPicked[g] == member) {
                    tvValue.setBackgroundResource(R.drawable.shape_25radius_theme);
                    tvValue.setTextColor(Color.WHITE);
                } else {
                    tvValue.setBackgroundResource(R.drawable.shape_gray_20radius_f5f5f5);
                    tvValue.setTextColor(Color.parseColor("#333333"));
                }
            }
            if (mPicked[g] != null) {
                picked.append(mPicked[g].getName()).append(" ");
            } else {
                unpicked.append(groups.get(g).getName()).append(" ");
            }
        }

        String marketPrice = mSpecBean == null || mSpecBean.getGoods_info() == null ? null : mSpecBean.getGoods_info().getMarket_price();
        SpecBean.CombsBean comb = findComb();
        if (comb != null) {
            // With a full match the price is Arith.add of the market price and the combination's
            // up_price, printed with two decimals in the default locale.
            tvPrice.setText(String.format(Locale.getDefault(), "¥%.2f", Arith.add(marketPrice, comb.getUp_price())));
        } else {
            // Otherwise the plain market price is shown, or nothing when it is empty.
            tvPrice.setText(StringUtils.isEmpty(marketPrice) ? "" : "¥" + marketPrice);
        }
        // Unpicked groups win over picks: with Colour and Size groups and only red picked, the
        // line reads 请选择 Size. Picks are listed only when every group has a value.
        if (unpicked.length() > 0) {
            tvSpec.setText("请选择 " + unpicked.toString().trim());
        } else if (picked.length() > 0) {
            tvSpec.setText("已选：" + picked.toString().trim());
        } else {
            tvSpec.setText("");
        }
        tvNum.setText(String.valueOf(mCount));
    }

    /**
     * 每组都选了值时，返回对应的组合，否则返回 null
     */
    private SpecBean.CombsBean findComb() {
        if (mSpecBean == null || mSpecBean.getCombs() == null) {
            return null;
        }
        Set<String> pickedIds = new HashSet<>();
        // Any empty slot ends the search with null. With no groups the set stays empty and matches
        // a combination whose key is null or blank.
        for (ProductModel.AttributesEntity.AttributeMembersEntity member : mPicked) {
            if (member == null) {
                return null;
            }
            pickedIds.add(member.getAttributeMemberId());
        }
        for (SpecBean.CombsBean comb : mSpecBean.getCombs()) {
            // Set equality ignores order, so the key "34,12" matches picks with ids 12 and 34.
            if (getCombIds(comb).equals(pickedIds)) {
                return comb;
            }
        }
        return null;
    }

    private Set<String> getCombIds(SpecBean.CombsBean comb) {
        Set<String> ids = new HashSet<>();
        if (comb.getComb() == null) {
            return ids;
        }
        // Blank pieces are skipped and spaces trimmed: " 12, ,34" gives {12, 34}.
        for (String id : comb.getComb().split(",")) {
            if (id.trim().length() > 0) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /**
     * @param isAddCart true 加入购物车，false 立即购买
     */
    private void submit(boolean isAddCart) {
        List<ProductModel.AttributesEntity> groups = mProductModel.getAttributes();
        List<ProductModel.AttributesEntity.AttributeMembersEntity> members = new ArrayList<>();
        for (int g = 0; g < groups.size(); g++) {
            // Groups are checked in order, and the toast names the first group that is still
            // empty.
            if (mPicked[g] == null) {
                ToastUtils.show(getActivity(), "请选择" + groups.get(g).getName());
                return;
            }
            members.add(mPicked[g]);
        }
        SpecBean.CombsBean comb = findComb();
        // The picks must match a combination only when the SpecBean lists any; with none, the
        // listener gets a null comb together with the picks.
        if (mSpecBean != null && mSpecBean.getCombs() != null && !mSpecBean.getCombs().isEmpty()) {
            if (comb == null) {
                ToastUtils.show(getActivity(), "暂无该规格");
                return;
            }
        }
        // Without a listener the dialog still closes and the choice is dropped.
        if (mSubmitSpecCombListener != null) {
            if (isAddCart) {
                mSubmitSpecCombListener.onAddCart(comb, mCount, members);
            } else {
                mSubmitSpecCombListener.onSubmit(comb, mCount, members);
            }
        }
        dismissAllowingStateLoss();
    }
}
