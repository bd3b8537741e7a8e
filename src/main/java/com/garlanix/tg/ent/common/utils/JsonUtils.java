/*
 * Wraps Gson for converting objects to and from JSON strings, lists, maps and JsonElements. All
 * static methods share one Gson instance; parseJsonArray builds its own Gson for each call. The
 * parse methods catch only JsonSyntaxException, print it and return null. getTypeArgument reads
 * the first generic argument of a class's superclass, which can then be passed as the Type to
 * fromJsonListType or fromJsonElement.
 */
package com.garlanix.tg.ent.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 本工具类主要用于通用的数据类型转换功能
 */

public class JsonUtils {

    /**
     * The one shared instance, never reassigned in this class, so the null checks below always
     * take the Gson branch.
     */
    private static Gson gson = new Gson();

    private JsonUtils() {

    }

    public static String toJson(Object obj) {

        try {
            // Any exception during serialization is printed and turned into a null return.
            return gson != null ? gson.toJson(obj) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromJson(String jsonStr, Class<T> clazz) {

        try {
            // Only JsonSyntaxException is caught. Other exceptions Gson throws still reach the
            // caller.
            return gson != null ? gson.fromJson(jsonStr, clazz) : null;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> List<T> fromJsonList(String jsonStr, Class<T> clazz) {

        try {
            // 用元素类型构造List类型，保证元素按clazz解析
            Type listType = $Gson$Types.newParameterizedTypeWithOwner(null, List.class, clazz);
            return gson != null ? (List<T>) gson.fromJson(jsonStr, listType) : null;

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T parseJson(String jsonStr, Class<T> clazz) {

        try {
            // Same behaviour as fromJson.
            return gson != null ? gson.fromJson(jsonStr, clazz) : null;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toJsonSafe(Object obj) {

        try {
            // Same behaviour as toJson.
            return gson != null ? gson.toJson(obj) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * An instance method, unlike the rest, so it needs a JsonUtils object. The class's own private
     * constructor allows that only inside JsonUtils.
     */
    public <T> List<T> parseJsonArray(String jsonStr, Class<T> clazz) {
        try {
            Gson gson = new Gson();
            List<T> mList = new ArrayList<>();
            // Parses the whole string into a tree, then converts each element separately.
            // getAsJsonArray throws IllegalStateException for a non-array root, and that exception
            // is not caught here.
            JsonArray array = new JsonParser().parse(jsonStr).getAsJsonArray();
            for (final JsonElement elem : array) {
                mList.add(gson.fromJson(elem, clazz));
            }
            return mList;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Map<String, Object> parseMap(String jsonString) {
        Map<String, Object> retMap = null;
        try {
            // The anonymous TypeToken subclass keeps Map<String, Object> past erasure. Gson then
            // builds nested maps and lists, with numbers as Double.
            Type type = new TypeToken<Map<String, Object>>() {
            }.getType();

            retMap = gson != null ? gson.fromJson(jsonString, type) : null;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return retMap;
    }

    public static <T> List<T> fromJsonListType(String jsonStr, Type type) {
        try {
            // The caller's Type must describe a List, for example one from a TypeToken, because
            // the result is assumed to be one.
            return gson != null ? gson.fromJson(jsonStr, type) : null;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T fromJsonElement(JsonElement jsonElement, Type type) {
        try {
            return gson != null ? gson.fromJson(jsonElement, type) : null;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Type getTypeArgument(Class<?> subclass) {
        // For class X extends Base<Foo>, this returns Foo in Gson's canonical form. A superclass
        // with no type arguments is a plain Class and throws. Only the first argument is read when
        // there are several.
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class<?>) {
            throw new RuntimeException("Missing type parameter.");
        }
        return $Gson$Types.canonicalize(
                ((ParameterizedType) superclass).getActualTypeArguments()[0]);
    }
}
