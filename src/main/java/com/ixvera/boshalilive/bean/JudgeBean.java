/*
 * Holds a list of the user's reviews. Each entry has the reviewer's nickname and avatar, a time,
 * the text, a star rating, the reviewed goods' name and image, and a list of attached image
 * strings. Each entry also has a checked flag that starts false and is changed only through
 * setChecked. id has a getter but no setter, so code here can read it but never assign it.
 */
package com.ixvera.boshalilive.bean;

import java.util.List;

/**
 * 我的评价
 */
public class JudgeBean {
    private List<ListsBean> lists;

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    public static class ListsBean {
        /**
         * No setter exists for this field. It is filled only by whatever builds the object without
         * going through this class's setters.
         */
        private String id;
        private String nickname;
        private String avatar;
        private String create_time;
        private String content;
        /**
         * Star rating as text. Parse it before numeric use; a null or non-numeric value makes
         * Integer.parseInt throw.
         */
        private String star;
        private String goods_name;
        /**
         * A single goods image, unlike thumb below, which is a list of strings.
         */
        private String thumb_goods;
        /**
         * Attached images. May be null or empty, so check before indexing.
         */
        private List<String> thumb;
        private boolean checked; // 本地选中状态

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getThumb_goods() {
            return thumb_goods;
        }

        public void setThumb_goods(String thumb_goods) {
            this.thumb_goods = thumb_goods;
        }

        public List<String> getThumb() {
            return thumb;
        }

        public void setThumb(List<String> thumb) {
            this.thumb = thumb;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * Read-only: no matching setter exists.
         */
        public String getId() {
            return id;
        }
    }
}
