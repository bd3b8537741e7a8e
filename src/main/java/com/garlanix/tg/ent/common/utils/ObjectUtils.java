package com.garlanix.tg.ent.common.utils;

/**
 * 对象工具类
 */
public class ObjectUtils {

    /**
     * 检查指定的对象引用不为{@code null}
     *
     * @param obj 要检查的对象引用
     * @return {@code non-null}对象引用
     * @throws NullPointerException 如果{@code obj == null}
     */
    public static <T> T requireNonNull(T obj) {
        // The exception carries no message.
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }

    /**
     * 如果指定的对象引用为{@code null} 返回{@code defaultObj},否则返回{@code obj}
     *
     * @param <T>        - 对象内容的类型
     * @param obj        - 要测是否为 {@code null} 的对象引用
     * @param defaultObj - 要默认的对象引用，可为null
     * @return {@code obj} 如果不为 {@code null}, 否则 {@code defaultObj}
     */
    public static <T> T defaultIfNull(T obj, T defaultObj) {
        // defaultObj is returned as is, even when it is null too.
        return obj == null ? defaultObj : obj;
    }
}
