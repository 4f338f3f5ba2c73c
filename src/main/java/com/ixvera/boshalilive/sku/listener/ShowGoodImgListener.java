/*
 * Callback through which the spec picker loads a product image into a view.
 */
package com.ixvera.boshalilive.sku.listener;

import android.widget.ImageView;

/**
 * 规格选择框中商品图片的加载
 */
public interface ShowGoodImgListener {
    void displayImg(ImageView imageView, String path);
}
