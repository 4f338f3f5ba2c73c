/*
 * Pairs a StateMessage with an untyped Object payload, both null until set. Receivers must cast
 * the payload themselves, and a wrong cast throws ClassCastException.
 */
package com.ixvera.boshalilive.bean;

/**
 * EventBus 事件
 */
public class MessageEvent {
    private StateMessage stateMessage;
    private Object object;

    public MessageEvent() {
    }

    public StateMessage getStateMessage() {
        return stateMessage;
    }

    public void setStateMessage(StateMessage stateMessage) {
        this.stateMessage = stateMessage;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
