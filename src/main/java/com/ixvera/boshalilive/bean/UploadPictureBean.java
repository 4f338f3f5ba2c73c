/*
 * Carries the id returned for an uploaded picture.
 */
package com.ixvera.boshalilive.bean;

/**
 * 图片上传结果
 */
public class UploadPictureBean {
    private String id;

    /**
     * Leaves id null until it is set.
     */
    public UploadPictureBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
