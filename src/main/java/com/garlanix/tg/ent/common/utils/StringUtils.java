/*
 * Null-tolerant text checks, pattern checks for phone numbers and passwords, and formatting of
 * names, index letters and byte sizes. A null argument gets a fixed answer rather than an
 * exception.
 */
package com.garlanix.tg.ent.common.utils;

import java.util.Locale;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Exactly 11 digits, the first of them 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * Printable ASCII without the space, 6 to 16 characters long.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7e]{6,16}$");

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isAnyEmpty(CharSequence... texts) {
        // A null array counts as empty; calling with no arguments gives false.
        if (texts == null) {
            return true;
        }
        for (CharSequence text : texts) {
            if (isEmpty(text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }

    public static int getLength(CharSequence text) {
        return text == null ? 0 : text.length();
    }

    public static String trim(String text) {
        return text == null ? "" : text.trim();
    }

    /** "" for null, else the value as text. */
    public static String valueOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The index letter (A-Z) of a name's first character; "#" for anything else. */
    public static String getFirstLetter(String text) {
        if (isEmpty(text)) {
            return "#";
        }
        // Locale.ROOT keeps upper-casing independent of the device language. A first character
        // outside A-Z, such as a digit or a Chinese character, gives "#".
        String letter = text.substring(0, 1).toUpperCase(Locale.ROOT);
        return letter.matches("[A-Z]") ? letter : "#";
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** 6 to 16 letters, digits or symbols. */
    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** Names longer than maxLength keep head characters, dots dots and the last tail characters. */
    public static String shortenName(String name, int maxLength, int head, int dots, int tail) {
        // Example: "abcdefghij" with maxLength 8, head 3, dots 3 and tail 2 gives "abc...ij".
        if (name == null || name.length() <= maxLength) {
            return name;
        }
        // head and tail must each be at most the name's length, or substring throws.
        StringBuilder builder = new StringBuilder(name.substring(0, head));
        for (int i = 0; i < dots; i++) {
            builder.append('.');
        }
        return builder.append(name.substring(name.length() - tail)).toString();
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Locale.ROOT keeps the decimal point a dot. Example: 1536 gives "1.50KB", while sizes
            // under 1024 print whole, as in "512B".
            return String.format(Locale.ROOT, "%.2fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.ROOT, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.ROOT, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
