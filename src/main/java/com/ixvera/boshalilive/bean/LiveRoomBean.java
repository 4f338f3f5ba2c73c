/*
 * Carries what the client receives on entering a live room: the streamer's id, nickname and
 * avatar, the stream, viewer and heart counts, the number of recommended goods, the follow flag, a
 * socket address and its connection values, and the pull settings. SocketHandleBean groups the
 * values the socket connection needs. PullBean holds the rtmp play address. The two counts are
 * ints here, unlike the String count in LiveInfoBean, so they read 0 when unset.
 */
package com.ixvera.boshalilive.bean;

/**
 * 进入直播间（ENTER_LIVE_ROOM）
 */
public class LiveRoomBean {
    private String user_id;
    private String stream;
    private String nickname;
    private String avatar;
    private int nums; // 观看人数
    private int heart_num; // 心动数
    /**
     * A count kept as a String, unlike the int counts above. Parse it before numeric use.
     */
    private String recommend_goods_num;
    /**
     * A String flag, while FollowResultBean gives the follow state as an int. Compare against the
     * matching type: "0" is not equal to 0.
     */
    private String is_follow; // "0" 未关注
    /**
     * Socket address for the room, used together with socket_handle, which supplies the connection
     * values.
     */
    private String socket_url;
    /**
     * Connection values for socket_url. Null if the reply lacks them, so check before reading any
     * member.
     */
    private SocketHandleBean socket_handle;
    /**
     * Null when absent, so guard before calling getRtmp().
     */
    private PullBean pull;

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

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getHeart_num() {
        return heart_num;
    }

    public void setHeart_num(int heart_num) {
        this.heart_num = heart_num;
    }

    public String getRecommend_goods_num() {
        return recommend_goods_num;
    }

    public void setRecommend_goods_num(String recommend_goods_num) {
        this.recommend_goods_num = recommend_goods_num;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public String getSocket_url() {
        return socket_url;
    }

    public void setSocket_url(String socket_url) {
        this.socket_url = socket_url;
    }

    public SocketHandleBean getSocket_handle() {
        return socket_handle;
    }

    public void setSocket_handle(SocketHandleBean socket_handle) {
        this.socket_handle = socket_handle;
    }

    public PullBean getPull() {
        return pull;
    }

    public void setPull(PullBean pull) {
        this.pull = pull;
    }

    /**
     * socket 连接参数，整体作为 "conn" 发送
     */
    public static class SocketHandleBean {
        /**
         * uid, token and roomnum identify the viewer and the room to the socket. token is a
         * credential, so keep it out of logs.
         */
        private String uid;
        private String token;
        private String roomnum;
        /**
         * stream and nickname repeat values that also sit on the outer bean. They are repeated
         * here so this object carries everything the connection needs by itself.
         */
        private String stream;
        private String nickname;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getRoomnum() {
            return roomnum;
        }

        public void setRoomnum(String roomnum) {
            this.roomnum = roomnum;
        }

        public String getStream() {
            return stream;
        }

        public void setStream(String stream) {
            this.stream = stream;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    public static class PullBean {
        /**
         * rtmp address the player pulls the stream from.
         */
        private String rtmp;

        public String getRtmp() {
            return rtmp;
        }

        public void setRtmp(String rtmp) {
            this.rtmp = rtmp;
        }
    }
}
