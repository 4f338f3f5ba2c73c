/*
 * Two overloads load a URL into an ImageView through Glide. Both skip the request when
 * StringUtils.isEmpty rejects the URL, which includes the text null.
 */
package com.ixvera.commoncore.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 用 Glide 加载网络图片；地址为空时只显示占位图。
 */
public class ImageUtils {

    public static void getPic(String url, ImageView imageView, Context context, int placeholder) {
        if (StringUtils.isEmpty(url)) {
            imageView.setImageResource(placeholder);
            return;
        }
        // The application context ties the request to the app rather than to one activity; the
        // placeholder also covers load errors.
        Glide.with(context.getApplicationContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void getPic(String url, ImageView imageView, Context context) {
        if (StringUtils.isEmpty(url)) {
            // With no placeholder, an empty URL leaves the view as it was, so recycled views must
            // be cleared by the caller.
            return;
        }
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
    }
}
