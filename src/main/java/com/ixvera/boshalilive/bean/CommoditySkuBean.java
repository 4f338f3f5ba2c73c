package com.ixvera.boshalilive.bean;

import com.ixvera.boshalilive.sku.bean.SpecBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格（GET_COMMODITY_ATTR）
 */
public class CommoditySkuBean {
    private List<SpecListsBean> spec_lists;
    private List<SkuBean> sku;
    private GoodsInfoBean goods_info;

    public List<SpecListsBean> getSpec_lists() {
        return spec_lists;
    }

    public void setSpec_lists(List<SpecListsBean> spec_lists) {
        this.spec_lists = spec_lists;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * 转成规格选择框用的 SpecBean：spec_lists 为规格组，sku 为规格组合（key 为组合，price 为加价）
     */
    public SpecBean beanToSpecBean(CommoditySkuBean bean) {
        SpecBean specBean = new SpecBean();
        SpecBean.GoodsInfoBean goodsInfo = new SpecBean.GoodsInfoBean();
        if (bean.getGoods_info() != null) {
            goodsInfo.setThumb(bean.getGoods_info().getThumb());
            goodsInfo.setMarket_price(bean.getGoods_info().getMarket_price());
        }
        specBean.setGoods_info(goodsInfo);

        specBean.setAttrs(bean.getSpec_lists() == null ? new ArrayList<SpecListsBean>() : bean.getSpec_lists());

        List<SpecBean.CombsBean> combs = new ArrayList<>();
        if (bean.getSku() != null) {
            for (SkuBean sku : bean.getSku()) {
                SpecBean.CombsBean comb = new SpecBean.CombsBean();
                comb.setComb(sku.getKey());
                comb.setDesc(sku.getDesc());
                comb.setUp_price(sku.getPrice());
                combs.add(comb);
            }
        }
        specBean.setCombs(combs);
        return specBean;
    }

    /**
     * 规格组
     */
    public static class SpecListsBean {
        private String name; // 规格名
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
     * 规格组合
     */
    public static class SkuBean {
        private String key; // 组合：所选规格值 id 以 "," 连接
        private String desc;
        private String price; // 加价（up_price）

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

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
