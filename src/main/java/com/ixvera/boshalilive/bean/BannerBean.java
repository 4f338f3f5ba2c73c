/*
 * Describes one banner: an image, a link target, a name and a link-type code. The type is a
 * string, so checks compare text, and this class defines no meaning for values other than "1".
 */
package com.ixvera.boshalilive.bean;

/**
 * 广告/轮播图（GET_MALL_AD）
 */
public class BannerBean {
    private String thumb;
    private String href;
    private String name;
    private String href_type; // "1" 跳优惠券

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHref_type() {
        return href_type;
    }

    public void setHref_type(String href_type) {
        this.href_type = href_type;
    }
}
