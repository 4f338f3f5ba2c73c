/*
 * Carries one shipping address as plain strings. Because it is Serializable and holds only String
 * fields, a whole instance can be placed in an Intent or Bundle to pass between screens.
 */
package com.ixvera.boshalilive.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressBean implements Serializable {
    private String id;
    private String user_name;
    private String user_phone;
    private String user_address;
    /**
     * The flag is text, so checks compare strings. "1".equals(getIs_default()) also copes with a
     * null value.
     */
    private String is_default; // "1" 为默认地址

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
