/*
 * Lists the kinds of event a message event can carry: anchor followed or not followed, a page
 * switch and a payment success.
 */
package com.ixvera.boshalilive.bean;

/**
 * MessageEvent 的事件类型
 */
public enum StateMessage {
    HAS_ATTENTION_ANCHOR,
    NOT_ATTENTION_ANCHOR,
    SWITCH_PAGE,
    PAY_SUCCESS
}
