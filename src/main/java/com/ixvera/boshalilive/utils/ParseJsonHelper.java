/*
 * Converts JSON text into a bean, or a list of beans, chosen by the JSON's top-level shape.
 */
package com.ixvera.boshalilive.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixvera.commoncore.utils.JSONUtils;

/**
 * JSON 对象解析为 cls 的实例，JSON 数组解析为 cls 的 List；解析不了时为 null。
 */
public class ParseJsonHelper {

    @SuppressWarnings("unchecked")
    public static <T> T getEntity(String json, Class<?> cls) {
        try {
            // The text is parsed once here only to learn whether it is an array or an object.
            // JSONUtils then parses it again.
            JsonElement element = new JsonParser().parse(json);
            if (element.isJsonArray()) {
                return (T) JSONUtils.jsonString2Beans(json, cls);
            }
            if (element.isJsonObject()) {
                return (T) JSONUtils.jsonString2Bean(json, cls);
            }
        } catch (RuntimeException e) {
            // Malformed JSON or any RuntimeException from the conversion gives null. A top-level
            // primitive or null literal falls through and also gives null.
            return null;
        }
        return null;
    }
}
