/*
 * Describes one gift that can be sent: id, name, thumbnail, price and the two zip fields for its
 * animation, all as strings.
 */
package com.ixvera.boshalilive.bean.socket;

/**
 * 礼物
 */
public class GiftInfoBean {
    private String id;
    private String name;
    private String thumb;
    /**
     * The price is a string, so checking it against a balance means parsing it first; it is null
     * if absent.
     */
    private String money;
    private String zip_addr;
    /**
     * The name of the folder under the gift directory in SystemDir where this gift's animation is
     * unpacked.
     */
    private String zip_name;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getZip_addr() {
        return zip_addr;
    }

    public void setZip_addr(String zip_addr) {
        this.zip_addr = zip_addr;
    }

    public String getZip_name() {
        return zip_name;
    }

    public void setZip_name(String zip_name) {
        this.zip_name = zip_name;
    }
}
