/*
 * One goods item listed in a live room: id, name, price, thumbnail, postage and an explain-state
 * code, all kept as strings.
 */
package com.ixvera.boshalilive.bean;

/**
 * 直播间商品
 */
public class CommodityBean {
    private String id;
    private String name;
    private String market_price;
    private String thumb;
    private String postage;
    /**
     * Compare by string value. "1" and "2" mark the two states in the note, and null or any other
     * value matches neither.
     */
    private String is_explain; // "1" 可求讲解，"2" 讲解中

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

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getIs_explain() {
        return is_explain;
    }

    public void setIs_explain(String is_explain) {
        this.is_explain = is_explain;
    }
}
