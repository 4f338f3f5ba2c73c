/*
 * Holds one entry of a product list: an id, a name, a market price and a thumbnail, each a String
 * with plain getters and setters and no checks. Every field stays null until set.
 */
package com.ixvera.boshalilive.bean;

/**
 * 商品列表项
 */
public class CommoditySimpleBean {
    private String id;
    private String name;
    /**
     * The price is text. A caller must parse it before any arithmetic and must allow for null.
     */
    private String market_price;
    private String thumb;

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

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
