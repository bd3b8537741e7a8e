/*
 * Rates a password as weak, medium or strong in one pass over its characters. Fewer than eight
 * characters, three identical characters in a row, three characters whose codes step by one in the
 * same direction, or the lack of either a letter or a digit all give LEVEL_WEAK. Past those
 * checks, a password holding some character that is neither letter nor digit is LEVEL_STRONG, and
 * one made only of letters and digits is LEVEL_MEDIUM.
 */
package com.garlanix.tg.ent.common.utils;

/**
 * 密码强度检测工具
 */
public final class PasswordStrengthChecker {

    private PasswordStrengthChecker() {
    }

    public static final int LEVEL_WEAK = 1;

    public static final int LEVEL_MEDIUM = 2;

    public static final int LEVEL_STRONG = 3;

    /**
     * The two differences must be equal and of size one: ('a','b','c') and ('3','2','1') qualify,
     * while ('a','c','e') and ('a','a','a') do not.
     */
    public static boolean isConsecutive(char first, char second, char third) {
        int diff1 = second - first;
        int diff2 = third - second;
        return diff1 == diff2 && Math.abs(diff1) == 1;
    }

    private static boolean isAlphanumericChar(char c) {
        return (c > 'a' && c < 'z') || (c > 'A' && c < 'Z') || (c > '0' && c < '9');
    }

    /**
     * 检测密码的强度
     */
    public static int checkPasswordStrength(String password) {
        int level = LEVEL_WEAK;

        if (StringUtils.isEmpty(password) || password.length() < 8) {
            return level;
        }

        boolean contains_continuous_char = false;  //存在连续字符
        boolean contains_repeated_char = false;  //存在重复字符
        boolean contains_alphabet_char = false;  //存在字母
        boolean contains_number_char = false;  //存在数字
        boolean contains_other_char = false;  //存在其他字符

        char[] password_chars = password.toCharArray();

        for (int i = 0; i < password_chars.length; ++i) {
            // Only interior positions have both neighbours, so each triple is examined once,
            // centred on i.
            if (i > 0 && i < password_chars.length - 1) {
                if (password_chars[i] == password_chars[i - 1]
                        && password_chars[i] == password_chars[i + 1]) {
                    contains_repeated_char = true;
                } else if (isAlphanumericChar(password_chars[i])
                        && isConsecutive(password_chars[i - 1], password_chars[i], password_chars[i + 1])) {
                    contains_continuous_char = true;
                }
            }

            // Character.isLetter also accepts non-Latin letters, so those count as letters rather
            // than as other characters.
            if (Character.isLetter(password_chars[i])) {
                contains_alphabet_char = true;
            } else if (Character.isDigit(password_chars[i])) {
                contains_number_char = true;
            } else {
                contains_other_char = true;
            }
        }

        if (contains_continuous_char || contains_repeated_char
                || !contains_alphabet_char || !contains_number_char) {
            return level;
        }

        // "Abcd1234" is already weak because of the run "bcd"; "Pa55word" reaches LEVEL_MEDIUM,
        // and "Pa55word!" reaches LEVEL_STRONG through the "!".
        if (!contains_other_char) {
            level = LEVEL_MEDIUM;
        } else {
            level = LEVEL_STRONG;
        }

        return level;
    }
}
