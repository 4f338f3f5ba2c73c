/*
 * Holds the full product detail: prices, postage, sales and comment counts, seller and shop data,
 * two image lists and one embedded review. Because it is Serializable, the whole object including
 * the CommentBean can be written out, provided the runtime lists are serializable too. Most counts
 * and prices are strings. is_return_goods and user_goods_type are ints and default to 0 when never
 * set.
 */
package com.ixvera.boshalilive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情（GET_COMMODITY_DETAIL）
 */
public class CommodityDetailBean implements Serializable {
    private String id;
    private String name;
    private String market_price;
    /**
     * Paired with market_price, and both are strings. Comparing them needs parsing, because as
     * text "99.00" sorts above "129.00".
     */
    private String marked_price; // 划线价
    private String thumb;
    private String postage;
    private String ensure;
    /**
     * The cart count is text. Changing it locally means parsing, adjusting and writing the result
     * back through setCart.
     */
    private String cart; // 购物车数量
    private String body;
    private String sales_sum;
    private String comment_count;
    /**
     * An int flag that defaults to 0. This class defines none of its values.
     */
    private int is_return_goods;
    /**
     * Defaults to 0 when never set, which reads as not collected. Only 1 means collected, per the
     * note.
     */
    private int user_goods_type; // 1 已收藏
    private String store_id;
    /**
     * Identifies the seller as a user. store_id separately identifies the shop.
     */
    private String uid; // 卖家用户 id
    private String shop_name;
    private String avatar;
    /**
     * images and detail_images are separate URL lists. Either may be null until set.
     */
    private List<String> images;
    private List<String> detail_images;
    /**
     * A single review, not a list. It is null when the detail carries none.
     */
    private CommentBean evaluate;

    /**
     * The explicit no-argument constructor allows creating the bean empty and filling it through
     * setters.
     */
    public CommodityDetailBean() {
    }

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

    public String getMarked_price() {
        return marked_price;
    }

    public void setMarked_price(String marked_price) {
        this.marked_price = marked_price;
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

    public String getEnsure() {
        return ensure;
    }

    public void setEnsure(String ensure) {
        this.ensure = ensure;
    }

    public String getCart() {
        return cart;
    }

    public void setCart(String cart) {
        this.cart = cart;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(String sales_sum) {
        this.sales_sum = sales_sum;
    }

    public String getComment_count() {
        return comment_count;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public int getIs_return_goods() {
        return is_return_goods;
    }

    public void setIs_return_goods(int is_return_goods) {
        this.is_return_goods = is_return_goods;
    }

    public int getUser_goods_type() {
        return user_goods_type;
    }

    public void setUser_goods_type(int user_goods_type) {
        this.user_goods_type = user_goods_type;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getDetail_images() {
        return detail_images;
    }

    public void setDetail_images(List<String> detail_images) {
        this.detail_images = detail_images;
    }

    public CommentBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(CommentBean evaluate) {
        this.evaluate = evaluate;
    }
}
