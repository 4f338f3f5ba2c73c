package com.ixvera.boshalilive.sku.listener;

import com.ixvera.boshalilive.sku.bean.SpecBean;
import com.ixvera.boshalilive.sku.sku.ProductModel;

import java.util.List;

/**
 * 规格选择框的提交。comb 为所选的规格组合，商品没有规格时为 null；members 为每组所选的规格值。
 */
public interface SubmitSpecCombListener {

    /**
     * 立即购买
     */
    void onSubmit(SpecBean.CombsBean comb, int count, List<ProductModel.AttributesEntity.AttributeMembersEntity> members);

    /**
     * 加入购物车
     */
    void onAddCart(SpecBean.CombsBean comb, int count, List<ProductModel.AttributesEntity.AttributeMembersEntity> members);
}
