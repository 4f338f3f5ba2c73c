/*
 * Wraps one shared Gson instance for converting between JSON text and beans. Parse failures come
 * back as null or an empty string instead of an exception. parserArray chains getNoteJson and
 * jsonString2Beans to read a list stored under one key of an object.
 */
package com.ixvera.commoncore.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 的 JSON 工具。解析不了的文本得到 null。
 */
public class JSONUtils {
    /**
     * Gson instances are thread-safe, so this one serves every call.
     */
    private static final Gson GSON = new Gson();

    public static <T> T jsonString2Bean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> List<T> jsonString2Beans(String json, Class<T> cls) {
        try {
            JsonElement element = new JsonParser().parse(json);
            // A top level that is not an array, e.g. an object, gives null rather than a
            // one-element list.
            if (!element.isJsonArray()) {
                return null;
            }
            List<T> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                // Each element is converted on its own, so a JSON null item becomes a null entry
                // in the list.
                list.add(GSON.fromJson(item, cls));
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * 取 json 对象中 node 节点的内容：字符串原样返回，对象和数组返回其 JSON 文本。
     */
    public static String getNoteJson(String json, String node) {
        try {
            // getAsJsonObject throws for a top level that is not an object, and the catch turns
            // that into an empty string.
            JsonObject object = new JsonParser().parse(json).getAsJsonObject();
            JsonElement element = object.get(node);
            if (element == null || element.isJsonNull()) {
                return "";
            }
            // Numbers and booleans come back as text, e.g. 5 gives "5"; arrays and objects are
            // serialised back to JSON.
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static <T> List<T> parserArray(String json, String node, Class<T> cls) {
        // A missing node gives an empty string, which does not parse as an array, so the result is
        // null.
        return jsonString2Beans(getNoteJson(json, node), cls);
    }

    public static String toJsonString(Object object) {
        return GSON.toJson(object);
    }
}
