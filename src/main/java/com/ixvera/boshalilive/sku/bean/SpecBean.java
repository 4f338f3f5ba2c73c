/*
 * Gson fills these fields from the answer's JSON by field name, except where SerializedName
 * renames them. A field absent from the JSON stays null, which SpecSelectFragment allows for
 * goods_info and combs.
 */
package com.ixvera.boshalilive.sku.bean;

import com.google.gson.annotations.SerializedName;
import com.ixvera.boshalilive.bean.CommoditySkuBean;

import java.util.List;

/**
 * 规格选择框的数据：商品信息、规格组和规格组合
 */
public class SpecBean {
    private CommoditySkuBean.GoodsInfoBean goods_info;
    private List<CommoditySkuBean.SpecListsBean> attrs;
    /**
     * May be null or empty; either way SpecSelectFragment finds no combination and skips the match
     * check on submit.
     */
    private List<CombsBean> combs;

    public CommoditySkuBean.GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(CommoditySkuBean.GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    public List<CommoditySkuBean.SpecListsBean> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<CommoditySkuBean.SpecListsBean> attrs) {
        this.attrs = attrs;
    }

    public List<CombsBean> getCombs() {
        return combs;
    }

    public void setCombs(List<CombsBean> combs) {
        this.combs = combs;
    }

    /**
     * 规格组合（GET_COMMODITY_ATTR 的 sku）：comb 为各组所选值的 id 以 "," 连接，up_price 为在商品价格上的加价
     */
    public static class CombsBean {
        /**
         * The JSON names key and price are mapped onto comb and up_price, so the getters keep the
         * Java names while the server uses other names.
         */
        @SerializedName("key")
        private String comb;
        private String desc;
        @SerializedName("price")
        private String up_price;

        public String getComb() {
            return comb;
        }

        public void setComb(String comb) {
            this.comb = comb;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUp_price() {
            return up_price;
        }

        public void setUp_price(String up_price) {
            this.up_price = up_price;
        }
    }
}
