/*
 * Maps the anchor shop response into a small tree of beans. ShopInfoBean holds the shop profile, a
 * list of GoodsTypeBean holds its goods categories, and PlayBackBean wraps past broadcasts. A
 * background image URL sits at the top level. Nested objects and lists stay null until set, so
 * callers check them before reading or iterating.
 */
package com.ixvera.boshalilive.bean;

import java.util.List;

/**
 * 主播店铺信息（ANCHOR_SHOP_INFO）
 */
public class AnchorShopInfoBean {
    private ShopInfoBean shop_info;
    /**
     * A list that stays null until set. Its order is the order in which it was filled.
     */
    private List<GoodsTypeBean> goods_type;
    /**
     * Broadcasts are wrapped in their own object rather than held directly. Reaching the entries
     * takes getPlay_back().getLists(), with a null check at both levels.
     */
    private PlayBackBean play_back;
    private String thumb; // 店铺背景图

    public ShopInfoBean getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoBean shop_info) {
        this.shop_info = shop_info;
    }

    public List<GoodsTypeBean> getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(List<GoodsTypeBean> goods_type) {
        this.goods_type = goods_type;
    }

    public PlayBackBean getPlay_back() {
        return play_back;
    }

    public void setPlay_back(PlayBackBean play_back) {
        this.play_back = play_back;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Static, so it can be created without an enclosing AnchorShopInfoBean. Numeric-looking values
     * such as volume, grades, fans and comment counts are strings, and only is_focus is an int.
     */
    public static class ShopInfoBean {
        private String id;
        private String avatar;
        private String name;
        private String volume; // 销量
        private String store_grade; // 店铺评分
        private String grade; // 等级
        private String description;
        private String fans_number;
        private String city;
        private String comment_number;
        /**
         * Being an int, it defaults to 0 when never set. Per its note, 0 means not followed, so a
         * missing value reads as not following.
         */
        private int is_focus; // 0 未关注

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getStore_grade() {
            return store_grade;
        }

        public void setStore_grade(String store_grade) {
            this.store_grade = store_grade;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFans_number() {
            return fans_number;
        }

        public void setFans_number(String fans_number) {
            this.fans_number = fans_number;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getComment_number() {
            return comment_number;
        }

        public void setComment_number(String comment_number) {
            this.comment_number = comment_number;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }
    }

    /**
     * A category id and name pair. The explicit no-argument constructor allows creating it empty
     * and filling it later.
     */
    public static class GoodsTypeBean {
        private String id;
        private String name;

        public GoodsTypeBean() {
        }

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

    /**
     * Only a wrapper around the broadcast list. It holds no paging or count data of its own.
     */
    public static class PlayBackBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * One past broadcast: owner user id, stream, title, start-time text, view and goods counts
         * as strings, and a cover image.
         */
        public static class ListsBean {
            private String user_id;
            private String stream;
            private String title;
            private String start_time_text;
            private String view_number;
            private String goods_number;
            private String thumb;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getStream() {
                return stream;
            }

            public void setStream(String stream) {
                this.stream = stream;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getStart_time_text() {
                return start_time_text;
            }

            public void setStart_time_text(String start_time_text) {
                this.start_time_text = start_time_text;
            }

            public String getView_number() {
                return view_number;
            }

            public void setView_number(String view_number) {
                this.view_number = view_number;
            }

            public String getGoods_number() {
                return goods_number;
            }

            public void setGoods_number(String goods_number) {
                this.goods_number = goods_number;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
