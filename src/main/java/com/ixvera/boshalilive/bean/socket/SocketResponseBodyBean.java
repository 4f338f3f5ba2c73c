/*
 * Models one entry of a socket broadcast's msg array: the method name, action, message type, ct
 * content and the sender's id, name, head, avatar and level. Gson fills it by field name, and ct
 * goes through a custom deserializer so that it ends up as a string whether the server sent text
 * or an object. The bean is Serializable, so it can be stored as a whole.
 */
package com.ixvera.boshalilive.bean.socket;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * socket 广播消息体
 */
public class SocketResponseBodyBean implements Serializable {
    /**
     * Field names match the JSON keys exactly, including the underscores in _method_.
     */
    private String _method_;
    private String action;
    private String msgtype;
    // 文字，或 JSON 对象（进房、礼物、红包），对象保存为它的 JSON 文本
    @JsonAdapter(CtDeserializer.class)
    private String ct;
    private String uid;
    private String uname;
    private String uhead;
    private String avatar;
    private String level;

    public String get_method_() {
        return _method_;
    }

    public void set_method_(String _method_) {
        this._method_ = _method_;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getUhead() {
        return uhead;
    }

    public void setUhead(String uhead) {
        this.uhead = uhead;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Gson hands this the raw ct element. A primitive yields its string form and anything else
     * yields its JSON text. For example, ct "hi" gives hi, ct 5 gives "5", and ct {"id":"5"} gives
     * the text {"id":"5"}, ready to be parsed into the ct bean.
     */
    static class CtDeserializer implements JsonDeserializer<String> {
        @Override
        public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return json.isJsonPrimitive() ? json.getAsString() : json.toString();
        }
    }
}
