/*
 * Models a product's spec reply in three parts: spec groups, each with a name and its values; the
 * spec combinations, typed as SpecBean.CombsBean; and a short goods summary. beanToSpecBean turns
 * such a reply into a SpecBean for the spec picker. It maps spec_lists to attrs, sku to combs and
 * goods_info across. Any of the three that is null is replaced by an empty object, so the SpecBean
 * never gets null for them from this path.
 */
package com.ixvera.boshalilive.bean;

import com.ixvera.boshalilive.sku.bean.SpecBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格（GET_COMMODITY_ATTR）
 */
public class CommoditySkuBean {
    /**
     * Spec groups, each a name with its list of values. Null here becomes an empty list during
     * conversion.
     */
    private List<SpecListsBean> spec_lists;
    /**
     * Combinations already have the type SpecBean expects, so conversion passes them on without
     * building new objects.
     */
    private List<SpecBean.CombsBean> sku;
    /**
     * Goods summary. Null here becomes an empty GoodsInfoBean during conversion.
     */
    private GoodsInfoBean goods_info;

    public List<SpecListsBean> getSpec_lists() {
        return spec_lists;
    }

    public void setSpec_lists(List<SpecListsBean> spec_lists) {
        this.spec_lists = spec_lists;
    }

    public List<SpecBean.CombsBean> getSku() {
        return sku;
    }

    public void setSku(List<SpecBean.CombsBean> sku) {
        this.sku = sku;
    }

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * 转成规格选择框用的 SpecBean：spec_lists 为规格组，sku 为规格组合
     */
    public SpecBean beanToSpecBean(CommoditySkuBean bean) {
        // Reads only from the bean argument and never from this instance. A null argument throws
        // NullPointerException at the first getter call.
        SpecBean specBean = new SpecBean();
        // Each of these three lines calls the getter twice and puts an empty object in place of
        // null. For example, a reply with spec_lists null and two sku entries gives empty attrs
        // and combs holding those two entries.
        specBean.setGoods_info(bean.getGoods_info() == null ? new GoodsInfoBean() : bean.getGoods_info());
        specBean.setAttrs(bean.getSpec_lists() == null ? new ArrayList<SpecListsBean>() : bean.getSpec_lists());
        specBean.setCombs(bean.getSku() == null ? new ArrayList<SpecBean.CombsBean>() : bean.getSku());
        return specBean;
    }

    /**
     * 规格组
     */
    public static class SpecListsBean {
        private String name; // 规格名
        /**
         * Values of this group. Conversion does not null-check this inner list; it guards only the
         * outer ones.
         */
        private List<ValuesBean> values;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public void setValues(List<ValuesBean> values) {
            this.values = values;
        }

        /**
         * 规格值
         */
        public static class ValuesBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Goods summary sent along with the specs. All four fields are Strings, including
     * market_price.
     */
    public static class GoodsInfoBean {
        private String id;
        private String name;
        private String thumb;
        private String market_price;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }
    }
}
