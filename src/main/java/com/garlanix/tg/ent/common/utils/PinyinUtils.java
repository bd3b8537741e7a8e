package com.garlanix.tg.ent.common.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Index letters of names, for lists grouped A-Z: the pinyin initial of a Chinese character.
 */
public class PinyinUtils {

    /** The upper-case letter a name is filed under: its first letter, or its first character's pinyin initial; "#" otherwise. */
    public static String getFirstChar(String text) {
        if (text == null || text.trim().isEmpty()) {
            return "#";
        }
        char c = text.trim().charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) {
            c = pinyin[0].charAt(0);
        }
        c = Character.toUpperCase(c);
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
