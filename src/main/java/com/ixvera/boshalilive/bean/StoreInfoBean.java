/*
 * Holds a merchant's verification record: the bind status, the contact person and phone, the shop
 * name and category fields, the address, and several document fields. Each document is kept as a
 * value plus a matching _url string. All fields are strings filled from the server data and
 * exposed through plain getters and setters.
 */
package com.ixvera.boshalilive.bean;

/**
 * 商家认证信息（GET_USER_STATUS 的 data）
 */
public class StoreInfoBean {
    /**
     * A string, so compare it with equals against "-1", "0", "1" or "2"; null means the field was
     * absent and matches none of them.
     */
    private String bind_status; // "-1" 未认证，"0" 审核中，"1" 通过，"2" 驳回
    private String name; // 负责人
    private String phone;
    private String shop_name;
    /**
     * shop_cid and fenlei_name are separate strings, and nothing in this class keeps them in step
     * with each other.
     */
    private String shop_cid;
    private String fenlei_name;
    private String address;
    /**
     * From here on the fields come in pairs, a value and its _url twin, each set on its own, so
     * one can be present while the other is null.
     */
    private String jzinfo;
    private String jzinfo_url;
    private String idzheng;
    private String idzheng_url;
    private String idfan;
    private String idfan_url;
    private String trademark;
    private String trademark_url;
    private String licence;
    private String licence_url;

    public String getBind_status() {
        return bind_status;
    }

    public void setBind_status(String bind_status) {
        this.bind_status = bind_status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_cid() {
        return shop_cid;
    }

    public void setShop_cid(String shop_cid) {
        this.shop_cid = shop_cid;
    }

    public String getFenlei_name() {
        return fenlei_name;
    }

    public void setFenlei_name(String fenlei_name) {
        this.fenlei_name = fenlei_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getJzinfo() {
        return jzinfo;
    }

    public void setJzinfo(String jzinfo) {
        this.jzinfo = jzinfo;
    }

    public String getJzinfo_url() {
        return jzinfo_url;
    }

    public void setJzinfo_url(String jzinfo_url) {
        this.jzinfo_url = jzinfo_url;
    }

    public String getIdzheng() {
        return idzheng;
    }

    public void setIdzheng(String idzheng) {
        this.idzheng = idzheng;
    }

    public String getIdzheng_url() {
        return idzheng_url;
    }

    public void setIdzheng_url(String idzheng_url) {
        this.idzheng_url = idzheng_url;
    }

    public String getIdfan() {
        return idfan;
    }

    public void setIdfan(String idfan) {
        this.idfan = idfan;
    }

    public String getIdfan_url() {
        return idfan_url;
    }

    public void setIdfan_url(String idfan_url) {
        this.idfan_url = idfan_url;
    }

    public String getTrademark() {
        return trademark;
    }

    public void setTrademark(String trademark) {
        this.trademark = trademark;
    }

    public String getTrademark_url() {
        return trademark_url;
    }

    public void setTrademark_url(String trademark_url) {
        this.trademark_url = trademark_url;
    }

    public String getLicence() {
        return licence;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public String getLicence_url() {
        return licence_url;
    }

    public void setLicence_url(String licence_url) {
        this.licence_url = licence_url;
    }
}
