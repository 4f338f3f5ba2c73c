/*
 * Holds the eight strings shown by the anchor-info dialog: avatar URL, name, sales, score, level,
 * intro, fans and area. Even the numeric ones are text, so any sorting or arithmetic needs parsing
 * first.
 */
package com.ixvera.boshalilive.bean;

/**
 * 主播信息弹窗（AnchorInfoDialog）的数据，由 AnchorShopInfoBean.ShopInfoBean 填充，非接口返回
 */
public class AnchorInfoBean {
    private String headUrl;
    private String name;
    private String sales;
    private String score;
    private String level;
    private String intro;
    private String fans;
    private String area;

    /**
     * The explicit empty constructor keeps a no-argument constructor, so the bean can be created
     * empty and filled through its setters.
     */
    public AnchorInfoBean() {
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
