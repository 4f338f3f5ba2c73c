package com.ixvera.boshalilive.sku.bean;

import java.util.List;

/**
 * 规格选择框的数据：商品信息、规格组和规格组合
 */
public class SpecBean {
    private GoodsInfoBean goods_info;
    private List<AttrsBean> attrs;
    private List<CombsBean> combs;

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(GoodsInfoBean goods_info) {
        this.goods_info = goods_info;
    }

    public List<AttrsBean> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<AttrsBean> attrs) {
        this.attrs = attrs;
    }

    public List<CombsBean> getCombs() {
        return combs;
    }

    public void setCombs(List<CombsBean> combs) {
        this.combs = combs;
    }

    public static class GoodsInfoBean {
        private String thumb;
        private String market_price;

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

    /**
     * 规格组，如“颜色”及其可选值
     */
    public static class AttrsBean {
        private String name;
        private List<ValueBean> values;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ValueBean> getValues() {
            return values;
        }

        public void setValues(List<ValueBean> values) {
            this.values = values;
        }

        public static class ValueBean {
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
     * 规格组合：comb 为各组所选值的 id 以 "," 连接，up_price 为在商品价格上的加价
     */
    public static class CombsBean {
        private String comb;
        private String desc;
        private String up_price;
        private int stock;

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

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }
}
