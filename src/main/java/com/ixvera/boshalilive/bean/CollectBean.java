/*
 * Represents one favourite. Shop avatar and grade sit beside the goods image and price in the same
 * class, so a given entry may leave some of them null.
 */
package com.ixvera.boshalilive.bean;

/**
 * 收藏的商品/店铺
 */
public class CollectBean {
    private String id;
    private String uid;
    private String name;
    private String avatar; // 店铺头像
    private String thumb; // 商品图
    private String grade; // 店铺评分
    private String shop_price;
    /**
     * Local only and false by default. Beans created from fresh data therefore start unselected.
     */
    private boolean select; // 本地选中状态

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * id and uid have getters but no setters, so only this class or reflection can assign them.
     */
    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }
}
