/*
 * One goods category as an id and a name, both strings. MallCategoryAdapter shows the name.
 */
package com.ixvera.boshalilive.bean;

/**
 * 商城商品分类（GET_SHOP_TYPE）
 */
public class Classify {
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
