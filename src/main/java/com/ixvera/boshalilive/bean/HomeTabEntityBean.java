/*
 * Gives FlycoTabLayout a text-only tab through CustomTabEntity. The title becomes the tab text,
 * and both icon getters return 0.
 */
package com.ixvera.boshalilive.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 文字 tab
 */
public class HomeTabEntityBean implements CustomTabEntity {
    private String title;

    public HomeTabEntityBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // 0 is not a valid resource id, so neither the selected nor the unselected state gets an
        // icon.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
