/*
 * Wraps one socket broadcast: the msg array, with each entry parsed into a body bean.
 */
package com.ixvera.boshalilive.bean.socket;

import java.util.List;

/**
 * socket 广播消息
 */
public class SocketResponseHeaderBean {
    private List<SocketResponseBodyBean> msg;

    public List<SocketResponseBodyBean> getMsg() {
        return msg;
    }

    public void setMsg(List<SocketResponseBodyBean> msg) {
        this.msg = msg;
    }
}
